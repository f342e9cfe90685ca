/*
 * Adapts a two-date callback into a Function1 of one Long date. invoke passes the callback, the
 * stored other end of the range and the new date to DateRangeInputKt.c for selector 0, or to
 * DateRangeInputKt.a otherwise.
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeFunction implements Function1 {
    public final int selector;
    public final Function2 onDatesChange;
    /**
     * Both dates stay boxed Long values, so a null date is handed to the called function without
     * being unboxed here.
     */
    public final Long otherDate;

    public DateRangeFunction(Function2 onDatesChange, Long otherDate, int selector) {
        this.selector = selector;
        this.onDatesChange = onDatesChange;
        this.otherDate = otherDate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        Long otherDate = this.otherDate;
        Long date = (Long) obj;
        switch (selector) {
            case 0:
                return DateRangeInputKt.c(this.onDatesChange, otherDate, date);
            default:
                return DateRangeInputKt.a(this.onDatesChange, otherDate, date);
        }
    }
}
