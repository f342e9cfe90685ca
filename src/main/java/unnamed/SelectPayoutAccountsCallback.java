/*
 * Exposes four lookups on SelectPayoutAccountsActivity as no-argument Function0 values. classId 0
 * resolves the accounts, 1 the selected accounts, 2 the group key, and any other id the title.
 * Each invoke re-runs the lookup on the stored activity and returns its result unchanged.
 */
package unnamed;

import com.bellenor.view.activities.SelectPayoutAccountsActivity;

import kotlin.jvm.functions.Function0;

public final class SelectPayoutAccountsCallback implements Function0 {
    public final int classId;
    public final SelectPayoutAccountsActivity activity;

    /**
     * classId is not range checked, so any value outside 0 to 2 resolves the title.
     */
    public SelectPayoutAccountsCallback(SelectPayoutAccountsActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SelectPayoutAccountsActivity.resolveAccounts(this.activity);
            case 1:
                return SelectPayoutAccountsActivity.resolveSelectedAccounts(this.activity);
            case 2:
                return SelectPayoutAccountsActivity.resolveGroupKey(this.activity);
            default:
                return SelectPayoutAccountsActivity.resolveTitle(this.activity);
        }
    }
}
