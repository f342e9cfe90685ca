/*
 * Turns a TimePickerState and TimePickerColors, plus an extra int, into a two-argument function
 * that takes a Composer and an int. It forwards them to one of three TimePickerKt functions: 0
 * calls t, 1 calls H, and any other value calls o.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    public final int kind;
    public final TimePickerColors colors;
    public final TimePickerState state;
    /**
     * Passed unchanged as the third argument of every target, ahead of the Composer.
     */
    public final int flags;

    /**
     * The extra int comes before kind in the parameter list, so flags is the third argument and
     * kind the fourth.
     */
    public TimePickerLambda(TimePickerState timePickerState, TimePickerColors timePickerColors, int i, int i2) {
        this.kind = i2;
        this.state = timePickerState;
        this.colors = timePickerColors;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        TimePickerState timePickerState = this.state;
        TimePickerColors timePickerColors = this.colors;
        int i2 = this.flags;
        Composer composer = (Composer) obj;
        // A null or non-Integer second argument fails here, before any case runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return TimePickerKt.t(timePickerState, timePickerColors, i2, composer, intValue);
            case 1:
                return TimePickerKt.H(timePickerState, timePickerColors, i2, composer, intValue);
            default:
                return TimePickerKt.o(timePickerState, timePickerColors, i2, composer, intValue);
        }
    }
}
