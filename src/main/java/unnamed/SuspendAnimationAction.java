/*
 * Binds one AnimationState; invoke passes it to SuspendAnimationKt.d when kind is 0 and to
 * SuspendAnimationKt.j otherwise, returning that result.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.jvm.functions.Function0;

public final class SuspendAnimationAction implements Function0 {
    public final int kind;
    public final AnimationState animationState;

    /**
     * Here kind comes before the state, whereas the other multi-argument wrappers in this package
     * take kind last.
     */
    public SuspendAnimationAction(int kind, AnimationState animationState) {
        this.kind = kind;
        this.animationState = animationState;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> SuspendAnimationKt.d(animationState);
            default -> SuspendAnimationKt.j(animationState);
        };
    }
}
