/*
 * Relays each value received by a lifecycle Observer to the subgroup settings activity. Kind 0
 * treats the value as a loaded MainGroupSummary, and every other kind treats it as a
 * PushSettingsChain. The value is cast before the call, so each observer must be attached to a
 * source that emits the matching type.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.view.activities.SubgroupSettingsActivity;
import com.bellenor.vm.PushSettingsChain;

public final class SubgroupSettingsObserver implements Observer {
    // Selects which update handler this instance calls.
    public final int kind;
    public final SubgroupSettingsActivity activity;

    public SubgroupSettingsObserver(SubgroupSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SubgroupSettingsActivity.handleGroupLoaded(this.activity, (MainGroupSummary) obj);
                return;
            default:
                SubgroupSettingsActivity.handlePushSettingsChain(this.activity, (PushSettingsChain) obj);
                return;
        }
    }
}
