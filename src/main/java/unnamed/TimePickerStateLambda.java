/*
 * Binds a TimePickerState to one of four TimePickerKt functions, f, b, j or F, chosen by kind, and
 * returns that function's result on each invocation.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function0;

public final class TimePickerStateLambda implements Function0 {
    public final int kind;
    public final TimePickerState state;

    /**
     * The first argument is the kind; any value other than 0, 1 or 2 selects TimePickerKt.F.
     */
    public TimePickerStateLambda(int netProfilerTagInt, TimePickerState timePickerEducationTooltipSeen) {
        this.kind = netProfilerTagInt;
        this.state = timePickerEducationTooltipSeen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TimePickerKt.f(this.state);
            case 1:
                return TimePickerKt.b(this.state);
            case 2:
                return TimePickerKt.j(this.state);
            default:
                return TimePickerKt.F(this.state);
        }
    }
}
