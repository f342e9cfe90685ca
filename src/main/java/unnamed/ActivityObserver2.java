/*
 * Forwards each observed value, with the stored activity, to one of two static handlers on
 * BaseEventEditActivity: kind 0 casts it to available payout accounts, and any other kind casts it
 * to a Map.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.ui.model.UiAvailablePayoutAccounts;
import com.bellenor.view.activities.BaseEventEditActivity;

import java.util.Map;

public final class ActivityObserver2 implements Observer {
    public final int kind;
    public final BaseEventEditActivity activity;

    public ActivityObserver2(BaseEventEditActivity baseEventEditActivity, int i) {
        this.kind = i;
        this.activity = baseEventEditActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseEventEditActivity baseEventEditActivity = this.activity;
        // An observed value of the wrong type throws ClassCastException at the cast, so the
        // observer must watch a source of the matching type; a kind of 5, for example, takes the
        // Map branch.
        switch (i) {
            case 0:
                BaseEventEditActivity.onAvailablePayoutAccountsChanged(baseEventEditActivity, (UiAvailablePayoutAccounts) obj);
                return;
            default:
                BaseEventEditActivity.onMapChanged(baseEventEditActivity, (Map) obj);
                return;
        }
    }
}
