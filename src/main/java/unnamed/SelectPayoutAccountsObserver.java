/*
 * Delivers observed values to SelectPayoutAccountsActivity. Selector 0 treats each value as a
 * Group and calls M, while every other selector treats it as UiAvailablePayoutAccounts and calls
 * N. Pairing a selector with a source of the wrong type makes the cast throw ClassCastException on
 * the first emission.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.ui.model.UiAvailablePayoutAccounts;
import com.bellenor.view.activities.SelectPayoutAccountsActivity;

public final class SelectPayoutAccountsObserver implements Observer {
    public final int switching_field;
    public final SelectPayoutAccountsActivity activity;

    public SelectPayoutAccountsObserver(SelectPayoutAccountsActivity selectPayoutAccountsActivity, int i) {
        this.switching_field = i;
        this.activity = selectPayoutAccountsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                SelectPayoutAccountsActivity.M(this.activity, (Group) obj);
                return;
            default:
                SelectPayoutAccountsActivity.N(this.activity, (UiAvailablePayoutAccounts) obj);
                return;
        }
    }
}
