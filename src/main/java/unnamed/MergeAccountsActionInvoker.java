/*
 * A no-argument callback that forwards to one of the activity's static click handlers by mode: 0
 * to merge, 1 to cancel, 2 to back, 3 to continue and any other value to dismiss. The handler's
 * return value is passed back unchanged.
 */
package unnamed;

import com.bellenor.view.activities.MergeAccountsActivity;

import kotlin.jvm.functions.Function0;

public final class MergeAccountsActionInvoker implements Function0 {

    public final int mode;
    public final MergeAccountsActivity activity;

    public MergeAccountsActionInvoker(MergeAccountsActivity mergeAccountsActivity, int mode) {
        this.mode = mode;
        this.activity = mergeAccountsActivity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MergeAccountsActivity mergeAccountsActivity = this.activity;
        switch (mode) {
            default: {
                return MergeAccountsActivity.onDismissClick(mergeAccountsActivity);
            }
            case 3: {
                return MergeAccountsActivity.onContinueClick(mergeAccountsActivity);
            }
            case 2: {
                return MergeAccountsActivity.onBackClick(mergeAccountsActivity);
            }
            case 1: {
                return MergeAccountsActivity.onCancelClick(mergeAccountsActivity);
            }
            // Mode 0 has no body here, so it leaves the switch and reaches onMergeClick below.
            case 0: 
        }
        return MergeAccountsActivity.onMergeClick(mergeAccountsActivity);
    }
}
