/*
 * Adapts one attendance-filter activity to a single-argument Kotlin function, where the selector
 * fixed at construction picks which of three static handlers receives the argument together with
 * the activity; the handler's return value is passed straight back to the caller.
 */
package unnamed;

import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;

import kotlin.jvm.functions.Function1;

public final class AttendanceFilterCallback
implements Function1 {
    /**
     * Selectors 0 and 1 expect a Long argument; every other value routes to createViewModel, which
     * expects a String, so a mismatched argument throws ClassCastException.
     */
    public final int selector;
    public final BellenorAttendanceHistoryFilterActivity activity;

    public AttendanceFilterCallback(BellenorAttendanceHistoryFilterActivity bellenorAttendanceHistoryFilterActivity, int selector) {
        this.selector = selector;
        this.activity = bellenorAttendanceHistoryFilterActivity;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.selector) {
            case 0: {
                return BellenorAttendanceHistoryFilterActivity.onFilterDateSelected(this.activity, (Long)argument);
            }
            case 1: {
                return BellenorAttendanceHistoryFilterActivity.forwardCustomDateFromSet(this.activity, (Long)argument);
            }
            default: {
                return BellenorAttendanceHistoryFilterActivity.createViewModel(this.activity, (String)argument);
            }
        }
    }
}
