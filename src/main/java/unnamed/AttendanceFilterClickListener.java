/*
 * Routes clicks from views on the attendance history filter screen to one of seven static handlers
 * on the activity. The handler is chosen by the integer fixed at construction. One class serves
 * every button, so each listener must be built with the selector that matches the view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;

public final class AttendanceFilterClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 each pick a fixed handler. Any other value, including negatives, falls through
     * to the selected-view handler.
     */
    public final int selector;
    public final BellenorAttendanceHistoryFilterActivity activity;

    public AttendanceFilterClickListener(BellenorAttendanceHistoryFilterActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BellenorAttendanceHistoryFilterActivity activity = this.activity;
        // Every branch returns straight after forwarding, so no two handlers run for one click.
        switch (selector) {
            case 0:
                BellenorAttendanceHistoryFilterActivity.forwardClearSearchClick(activity, view);
                return;
            case 1:
                BellenorAttendanceHistoryFilterActivity.forwardYtdFilterClick(activity, view);
                return;
            case 2:
                BellenorAttendanceHistoryFilterActivity.forwardFilterAllClick(activity, view);
                return;
            case 3:
                BellenorAttendanceHistoryFilterActivity.forwardCustomFilterClick(activity, view);
                return;
            case 4:
                BellenorAttendanceHistoryFilterActivity.forwardPickCustomFromDate(activity, view);
                return;
            case 5:
                BellenorAttendanceHistoryFilterActivity.forwardPickCustomToDate(activity, view);
                return;
            default:
                BellenorAttendanceHistoryFilterActivity.forwardViewSelectedClick(activity, view);
                return;
        }
    }
}
