/*
 * Captures every setting of a swipeable modifier and applies them when Compose invokes it as a
 * Function3 with a base Modifier, a Composer and a change mask. It has a single target,
 * SwipeableKt.e, so there is no mode field. The constructor order differs from the call order:
 * state comes before anchors on the way in and after them on the way out.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ResistanceConfig;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwipeableLambda implements Function3 {
    public final Map anchors;
    public final SwipeableState state;
    public final ResistanceConfig resistance;
    public final Function2 thresholds;
    public final float velocityThreshold;
    public final Orientation orientation;
    public final boolean enabled;

    public final MutableInteractionSource interactionSource;
    public final boolean reverseDirection;

    /**
     * Parameters arrive in a different order than SwipeableKt.e takes them, and invoke reorders
     * them, so adding a setting means updating both lists.
     */
    public SwipeableLambda(SwipeableState state, Map anchors, Orientation orientation, boolean enabled, boolean reverseDirection, MutableInteractionSource interactionSource, Function2 thresholds, ResistanceConfig resistance, float velocityThreshold) {
        this.state = state;
        this.anchors = anchors;
        this.orientation = orientation;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
        this.interactionSource = interactionSource;
        this.thresholds = thresholds;
        this.resistance = resistance;
        this.velocityThreshold = velocityThreshold;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        // p3 is the change mask boxed as an Integer; unboxing throws if it is null.
        int changed = ((Integer) p3).intValue();
        return SwipeableKt.e(this.anchors, this.state, this.resistance, this.thresholds, this.velocityThreshold, this.orientation, this.enabled, this.interactionSource, this.reverseDirection, modifier, composer, changed);
    }
}
