/*
 * Adapts the attendance history filter activity's two attendance-choice handlers to a
 * three-argument function, and the int given at construction chooses which handler every call
 * reaches. Kind 0 asks whether a choice is checked and returns the boxed boolean; any other kind
 * forwards to the choice-changed handler and returns its result.
 */
package unnamed;

import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance;
import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;

import kotlin.jvm.functions.Function3;

public final class AttendanceFilterPredicate
implements Function3 {
    public final int kind;
    public final BellenorAttendanceHistoryFilterActivity activity;

    public AttendanceFilterPredicate(BellenorAttendanceHistoryFilterActivity bellenorAttendanceHistoryFilterActivity, int n) {
        this.kind = n;
        this.activity = bellenorAttendanceHistoryFilterActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.kind;
        BellenorAttendanceHistoryFilterActivity bellenorAttendanceHistoryFilterActivity = this.activity;
        // All three arguments are cast before the switch, so a wrong argument type throws
        // ClassCastException whatever the kind is.
        String string = (String)object;
        BellenorAttendance bellenorAttendance = (BellenorAttendance)object2;
        SectionChoiceRecyclerAdapter.ChoiceState choiceState = (SectionChoiceRecyclerAdapter.ChoiceState)object3;
        boolean bl;
        switch (n) {
            default: {
                return BellenorAttendanceHistoryFilterActivity.onAttendanceChoiceChanged(bellenorAttendanceHistoryFilterActivity, string, bellenorAttendance, choiceState);
            }
            // Kind 0 has no body, so it drops out of the switch to the checked query below.
            case 0: 
        }
        bl = BellenorAttendanceHistoryFilterActivity.isAttendanceChoiceChecked(bellenorAttendanceHistoryFilterActivity, string, bellenorAttendance, choiceState);
        return bl;
    }
}
