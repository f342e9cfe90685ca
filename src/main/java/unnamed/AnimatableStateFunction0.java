/*
 * Wraps a captured Animatable as a no-argument Function0 that runs one of two SearchBarKt checks
 * on it and returns the outcome as a boxed Boolean. A caseIndex of 0 selects t, and every other
 * value selects d.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;

import kotlin.jvm.functions.Function0;

public final class AnimatableStateFunction0 implements Function0 {
    public final Animatable animatable;
    public final int caseIndex;

    @Override
    public final Object invoke() {
        boolean z;
        switch (caseIndex) {
            case 0:
                z = SearchBarKt.t(animatable);
                break;
            default:
                z = SearchBarKt.d(animatable);
                break;
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so no new object is made on
        // each call.
        return Boolean.valueOf(z);
    }

    public AnimatableStateFunction0(Animatable animatable, int n) {
        this.caseIndex = n;
        this.animatable = animatable;
    }
}
