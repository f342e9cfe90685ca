/*
 * Builds a slider's draggable content as a Compose Function3 that takes a Modifier, a Composer and
 * an Integer. The constructor fixes the drag state, interaction source, track width, enabled and
 * reverse flags, and three states. invoke unboxes the Integer and passes all eight stored values,
 * then the three arguments, to SliderKt.c.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class SliderDraggableContentFunction implements Function3 {
    public final MutableInteractionSource interactionSource;
    public final boolean reverse;
    public final boolean enabled;
    public final float trackWidth;
    public final DraggableState dragState;
    public final MutableState valueState;
    public final State startState;
    public final State endState;

    /**
     * The constructor takes the start and end State before the MutableState, but the call passes
     * valueState first, then start, then end, so keep that mapping when editing either side.
     */
    public SliderDraggableContentFunction(DraggableState draggableState, MutableInteractionSource mutableInteractionSource, float f, boolean z, State state, State state2, MutableState mutableState, boolean z2) {
        this.enabled = z;
        this.dragState = draggableState;
        this.interactionSource = mutableInteractionSource;
        this.trackWidth = f;
        this.reverse = z2;
        this.valueState = mutableState;
        this.startState = state;
        this.endState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        return SliderKt.c(this.enabled, this.dragState, this.interactionSource, this.trackWidth, this.reverse, this.valueState, this.startState, this.endState, modifier, composer, intValue);
    }
}
