/*
 * Wraps one of two static calls on the attendance history activity as a no-argument Kotlin
 * function, with the call chosen by a kind code fixed at construction.
 */
package unnamed;

import com.bellenor.view.activities.BellenorAttendanceHistoryActivity;

import kotlin.jvm.functions.Function0;

public final class AttendanceHistoryAction implements Function0 {
    public final int kind;
    public final BellenorAttendanceHistoryActivity activity;

    public AttendanceHistoryAction(BellenorAttendanceHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BellenorAttendanceHistoryActivity activity = this.activity;
        // Kind 0 calls readGroupGid; every other value, not only 1, falls through to
        // fetchGroupGid, so an unexpected code still runs the fetch path.
        switch (kind) {
            case 0:
                return BellenorAttendanceHistoryActivity.readGroupGid(activity);
            default:
                return BellenorAttendanceHistoryActivity.fetchGroupGid(activity);
        }
    }
}
