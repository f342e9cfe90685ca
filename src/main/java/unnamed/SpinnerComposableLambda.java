/*
 * Two-argument composable callback that stores a size, a modifier, two long color values and two
 * int masks, then calls one of five composables again with them plus the Composer and int it
 * receives. All five targets take the same eight arguments in the same order, so the cases differ
 * only in which function runs. The general constructor takes caseIndex explicitly; the other three
 * fix it at 0, 1 or 4 and differ only in parameter order.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.CircularColorsViewKt;
import com.stripe.android.link.ui.LinkSpinnerKt;

import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt;

import kotlin.jvm.functions.Function2;

public final class SpinnerComposableLambda implements Function2 {

    public final int caseIndex;
    public final float size;
    public final Modifier modifier;
    public final long color1;
    public final long color2;
    public final int mask1;
    public final int mask2;

    /**
     * The only way to reach cases 2 and 3; a caseIndex outside 0 to 3 falls to the default branch.
     */
    public SpinnerComposableLambda(float size, int mask1, int mask2, int caseIndex, long color1, long color2, Modifier modifier) {
        this.caseIndex = caseIndex;
        this.size = size;
        this.modifier = modifier;
        this.color1 = color1;
        this.color2 = color2;
        this.mask1 = mask1;
        this.mask2 = mask2;
    }

    /**
     * Fixed at 0, CircularColorsViewKt; color1 comes first here and size third.
     */
    public SpinnerComposableLambda(long color1, Modifier modifier, float size, long color2, int mask1, int mask2) {
        this.caseIndex = 0;
        this.color1 = color1;
        this.modifier = modifier;
        this.size = size;
        this.color2 = color2;
        this.mask1 = mask1;
        this.mask2 = mask2;
    }

    /**
     * Fixed at 1, LinkSpinnerKt; both colors come before size.
     */
    public SpinnerComposableLambda(Modifier modifier, long color1, long color2, float size, int mask1, int mask2) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.color1 = color1;
        this.color2 = color2;
        this.size = size;
        this.mask1 = mask1;
        this.mask2 = mask2;
    }

    /**
     * Fixed at 4, which the switch handles only through default. Its list differs from the
     * caseIndex 1 form only by size and color2 swapping places, which Java tells apart by type.
     */
    public SpinnerComposableLambda(Modifier modifier, long color1, float size, long color2, int mask1, int mask2) {
        this.caseIndex = 4;
        this.modifier = modifier;
        this.color1 = color1;
        this.size = size;
        this.color2 = color2;
        this.mask1 = mask1;
        this.mask2 = mask2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Every branch passes size, modifier, color1, color2, mask1 and mask2, then the Composer
        // from obj and obj2 unboxed from Integer, which must not be null.
        switch (this.caseIndex) {
            case 0:
                return CircularColorsViewKt.recomposeCircularColorsView(
                    this.size,
                    this.modifier,
                    this.color1,
                    this.color2,
                    this.mask1,
                    this.mask2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            case 1:
                return LinkSpinnerKt.c(
                    this.size,
                    this.modifier,
                    this.color1,
                    this.color2,
                    this.mask1,
                    this.mask2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            case 2:
                return ProgressIndicatorKt.b(
                    this.size,
                    this.modifier,
                    this.color1,
                    this.color2,
                    this.mask1,
                    this.mask2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            case 3:
                // Fully qualified because the material ProgressIndicatorKt imported for case 2 has
                // the same simple name.
                return androidx.compose.material3.ProgressIndicatorKt.k(
                    this.size,
                    this.modifier,
                    this.color1,
                    this.color2,
                    this.mask1,
                    this.mask2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            // Reached by caseIndex 4 and by any index other than 0 to 3 given to the general
            // constructor.
            default:
                return StarRatingKt.d(
                    this.size,
                    this.modifier,
                    this.color1,
                    this.color2,
                    this.mask1,
                    this.mask2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
        }
    }
}
