/*
 * Holds a target, a color long, a dimension and the Compose change and default masks, and replays
 * one of six composable calls when Compose invokes it with a Composer and a change int. Ids 0 to 4
 * treat the target as a Modifier and call a Material 3 divider or a Material or Material 3
 * progress indicator with modifier, dimension, color; the default treats it as an Avatar and
 * passes color before dimension. The two constructors differ in parameter order but fill the same
 * fields.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Object target;
    /**
     * Passed as a raw long to every target; no conversion happens here.
     */
    public final long color;
    public final float dimension;
    public final int defaultMask;

    /**
     * Takes color before dimension, the order the default case forwards them; the other
     * constructor takes dimension first. Neither checks the target's type against classId.
     */
    public ComposableDispatchLambda(Object target, long color, float dimension, int changed, int defaultMask, int classId) {
        this.classId = classId;
        this.changed = changed;
        this.target = target;
        this.color = color;
        this.dimension = dimension;
        this.defaultMask = defaultMask;
    }

    public ComposableDispatchLambda(Modifier modifier, float dimension, long color, int changed, int defaultMask, int classId) {
        this.classId = classId;
        this.changed = changed;
        this.target = modifier;
        this.dimension = dimension;
        this.color = color;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // The target's type is checked only here: a Modifier built with the default id, or an
        // Avatar with ids 0 to 4, throws ClassCastException on invoke rather than at construction.
        switch (this.classId) {
            case 0:
                Modifier modifier = (Modifier) this.target;
                float dimension = this.dimension;
                long color = this.color;
                return DividerKt.e(modifier, dimension, color, this.changed, this.defaultMask, (Composer) composer, ((Integer) changedArg).intValue());
            case 1:
                Modifier modifier2 = (Modifier) this.target;
                float dimension2 = this.dimension;
                long color2 = this.color;
                return DividerKt.a(modifier2, dimension2, color2, this.changed, this.defaultMask, (Composer) composer, ((Integer) changedArg).intValue());
            case 2:
                Modifier modifier3 = (Modifier) this.target;
                float dimension3 = this.dimension;
                long color3 = this.color;
                return DividerKt.b(modifier3, dimension3, color3, this.changed, this.defaultMask, (Composer) composer, ((Integer) changedArg).intValue());
            case 3:
                Modifier modifier4 = (Modifier) this.target;
                float dimension4 = this.dimension;
                long color4 = this.color;
                return ProgressIndicatorKt.s(modifier4, dimension4, color4, this.changed, this.defaultMask, (Composer) composer, ((Integer) changedArg).intValue());
            case 4:
                Modifier modifier5 = (Modifier) this.target;
                float dimension5 = this.dimension;
                long color5 = this.color;
                return androidx.compose.material3.ProgressIndicatorKt.t(modifier5, dimension5, color5, this.changed, this.defaultMask, (Composer) composer, ((Integer) changedArg).intValue());
            default:
                Avatar avatar = (Avatar) this.target;
                long color6 = this.color;
                float dimension6 = this.dimension;
                return CircularAvatarComponentKt.d(avatar, color6, dimension6, this.changed, this.defaultMask, (Composer) composer, ((Integer) changedArg).intValue());
        }
    }
}
