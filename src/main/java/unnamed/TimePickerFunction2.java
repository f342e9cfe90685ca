/*
 * Stores a TimePickerState, Modifier, TimePickerColors and three ints so that a later invoke with
 * a Composer and an Integer can pass them all to one of two single-letter TimePickerKt methods.
 * The constructor used fixes which one: the overload taking Modifier first sets mode 0, the
 * overload taking TimePickerState first sets mode 1.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerFunction2 implements Function2 {
    public final int mode;
    public final TimePickerState state;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final int layoutType;
    public final int changedFlags;
    public final int defaultFlags;

    public TimePickerFunction2(Modifier modifier, int layoutType, TimePickerState timePickerState, int changedFlags, TimePickerColors timePickerColors, int defaultFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.layoutType = layoutType;
        this.state = timePickerState;
        this.changedFlags = changedFlags;
        this.colors = timePickerColors;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing means a null second argument throws NullPointerException, and a non-Integer
        // throws ClassCastException.
        int intValue = (Integer) obj2;
        switch (this.mode) {
            case 0:
                return TimePickerKt.v(state, modifier, colors, layoutType, changedFlags, defaultFlags, composer, intValue);
            // Only mode 1 reaches here, because mode is final and each constructor writes either 0
            // or 1.
            default:
                return TimePickerKt.p(state, modifier, colors, layoutType, changedFlags, defaultFlags, composer, intValue);
        }
    }

    public TimePickerFunction2(TimePickerState timePickerState, Modifier modifier, TimePickerColors timePickerColors, int layoutType, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.state = timePickerState;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.layoutType = layoutType;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
