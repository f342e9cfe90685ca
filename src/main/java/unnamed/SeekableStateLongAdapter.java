/*
 * Forwards a Long, together with the captured transition state, to one of two static
 * SeekableTransitionState members: selector 0 chooses c, and any other value chooses b.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

import kotlin.jvm.functions.Function1;

public final class SeekableStateLongAdapter implements Function1 {
    public final int selector;
    public final SeekableTransitionState transitionState;

    public SeekableStateLongAdapter(SeekableTransitionState seekableTransitionState, int i) {
        this.selector = i;
        this.transitionState = seekableTransitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        SeekableTransitionState seekableTransitionState = this.transitionState;
        // The argument is cast rather than unboxed, so a null stays null and reaches the target,
        // while a non-Long throws ClassCastException.
        Long l = (Long) obj;
        switch (i) {
            case 0:
                return SeekableTransitionState.c(seekableTransitionState, l);
            default:
                return SeekableTransitionState.b(seekableTransitionState, l);
        }
    }
}
