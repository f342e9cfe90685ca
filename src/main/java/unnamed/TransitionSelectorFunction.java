/*
 * Exposes one of two static calls on a Compose animation Transition as a no-argument Function0.
 * Number 0 calls Transition.c and any other value calls Transition.d, each with the transition
 * captured at construction.
 */
package unnamed;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function0;

public final class TransitionSelectorFunction implements Function0 {

    public final int number;
    public final Transition transition;


    public TransitionSelectorFunction(Transition transition, int number) {
        this.number = number;
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        switch (this.number) {
            case 0:
                return Transition.c(this.transition);
            default:
                return Transition.d(this.transition);
        }
    }
}
