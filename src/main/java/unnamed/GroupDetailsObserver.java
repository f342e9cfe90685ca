/*
 * Routes values emitted to an androidx.lifecycle Observer into one of four static update methods
 * of GroupDetailsActivity, picked by the kind given at construction. The same activity instance is
 * passed with every value. Kind 0 expects a MainGroupSummary, 1 an Integer, 2 a Boolean, and any
 * other kind a PushSettingsGroupStatus.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.view.activities.GroupDetailsActivity;
import com.bellenor.vm.PushSettingsGroupStatus;

public final class GroupDetailsObserver implements Observer {
    public final int switching_field;
    public final GroupDetailsActivity activity;

    public GroupDetailsObserver(GroupDetailsActivity activity, int kind) {
        this.switching_field = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.switching_field;
        GroupDetailsActivity activity = this.activity;
        switch (kind) {
            case 0:
                GroupDetailsActivity.onMainGroupSummaryChanged(activity, (MainGroupSummary) value);
                return;
            // The Integer and Boolean are passed boxed, with no unboxing, so a null emission
            // reaches the handler as null rather than failing here.
            case 1:
                GroupDetailsActivity.onCountChanged(activity, (Integer) value);
                return;
            case 2:
                GroupDetailsActivity.onFlagChanged(activity, (Boolean) value);
                return;
            default:
                GroupDetailsActivity.onPushSettingsStatusChanged(activity, (PushSettingsGroupStatus) value);
                return;
        }
    }
}
