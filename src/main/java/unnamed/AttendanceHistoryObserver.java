/*
 * Routes the three values that BellenorAttendanceHistoryFilterActivity observes to its matching
 * static handler, chosen by a caseIndex fixed at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.util.DataState;
import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;

public final class AttendanceHistoryObserver implements Observer {

    public final int caseIndex;
    public final BellenorAttendanceHistoryFilterActivity activity;

    public AttendanceHistoryObserver(BellenorAttendanceHistoryFilterActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // caseIndex fixes the cast: 0 expects a DataState, 1 a Boolean, any other value a
        // Throwable, so a mismatched pairing throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                BellenorAttendanceHistoryFilterActivity.onDataStateChanged(this.activity, (DataState) obj);
                break;
            case 1:
                BellenorAttendanceHistoryFilterActivity.onLoadingChanged(this.activity, (Boolean) obj);
                break;
            default:
                BellenorAttendanceHistoryFilterActivity.onErrorReceived(this.activity, (Throwable) obj);
                break;
        }
    }
}
