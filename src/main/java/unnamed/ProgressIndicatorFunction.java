/*
 * Captures every argument of a progress-indicator composable so the call can run later as a
 * function of a Composer and an Integer change value. The variant picks one of six static methods
 * spread across the Stripe UI core, material3 and material packages. Each of them gets the same
 * seven stored values in the same order, plus the composer and the unboxed change value.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.ui.core.CircularProgressIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorFunction
implements Function2 {
    /**
     * 0 to 4 select named branches; any other value, including 5 or a negative, reaches
     * material3's ProgressIndicatorKt.d.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Both colors are stored as raw long values and passed on without any conversion.
     */
    public final long color;
    public final long trackColor;
    /**
     * Field names do not constrain the called methods: every branch passes sizeDp, strokeDp and
     * stepCount positionally as its fifth to seventh arguments.
     */
    public final int sizeDp;
    public final float progress;
    public final int strokeDp;
    public final int stepCount;

    /**
     * Always sets variant 1, the material3 ProgressIndicatorKt.g branch, regardless of the other
     * arguments.
     */
    public ProgressIndicatorFunction(float progress, int sizeDp, int strokeDp, int stepCount, long color, long trackColor, Modifier modifier) {
        this.variant = 1;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.sizeDp = sizeDp;
        this.progress = progress;
        this.strokeDp = strokeDp;
        this.stepCount = stepCount;
    }

    /**
     * This and the next constructor store the same fields and differ only in parameter order; both
     * keep the variant exactly as given.
     */
    public ProgressIndicatorFunction(float progress, Modifier modifier, long color, long trackColor, int sizeDp, int strokeDp, int stepCount, int variant) {
        this.variant = variant;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.sizeDp = sizeDp;
        this.strokeDp = strokeDp;
        this.stepCount = stepCount;
    }

    public ProgressIndicatorFunction(Modifier modifier, long color, float progress, long trackColor, int sizeDp, int strokeDp, int stepCount, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.sizeDp = sizeDp;
        this.strokeDp = strokeDp;
        this.stepCount = stepCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return CircularProgressIndicatorKt.a(this.progress, this.modifier, this.color, this.trackColor, this.sizeDp, this.strokeDp, this.stepCount, composer, changed);
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ProgressIndicatorKt.g(this.progress, this.modifier, this.color, this.trackColor, this.sizeDp, this.strokeDp, this.stepCount, composer, changed);
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ProgressIndicatorKt.i(this.progress, this.modifier, this.color, this.trackColor, this.sizeDp, this.strokeDp, this.stepCount, composer, changed);
            }
            case 3: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // Fully qualified because material's ProgressIndicatorKt shares its simple name
                // with the material3 class imported above.
                return androidx.compose.material.ProgressIndicatorKt.h(this.progress, this.modifier, this.color, this.trackColor, this.sizeDp, this.strokeDp, this.stepCount, composer, changed);
            }
            case 4: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return androidx.compose.material.ProgressIndicatorKt.k(this.progress, this.modifier, this.color, this.trackColor, this.sizeDp, this.strokeDp, this.stepCount, composer, changed);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ProgressIndicatorKt.d(this.progress, this.modifier, this.color, this.trackColor, this.sizeDp, this.strokeDp, this.stepCount, composer, changed);
            }
        }
    }
}
