/*
 * Replays one of three time-picker composable calls with a captured state, modifier, colors and
 * change int. Only the Composer and an Integer come from the caller at invoke time.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerLambda2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final TimePickerState state;
    public final int changed;

    /**
     * General constructor in which the caller supplies kind. In invoke, 0 selects K, 1 selects i
     * and anything else selects e.
     */
    public TimePickerLambda2(Modifier modifier, TimePickerState state, TimePickerColors colors, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.changed = changed;
    }

    /**
     * Fixes kind to 1 and takes colors before state. The resulting fields match the general
     * constructor called with kind 1.
     */
    public TimePickerLambda2(Modifier modifier, TimePickerColors colors, TimePickerState state, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.colors = colors;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Each branch passes state, modifier and colors, then the Composer, then the
                // stored changed, then the unboxed Integer.
                return TimePickerKt.K(this.state, this.modifier, this.colors, (Composer) first, this.changed, ((Integer) second).intValue());
            case 1:
                return TimePickerKt.i(this.state, this.modifier, this.colors, (Composer) first, this.changed, ((Integer) second).intValue());
            default:
                return TimePickerKt.e(this.state, this.modifier, this.colors, (Composer) first, this.changed, ((Integer) second).intValue());
        }
    }
}
