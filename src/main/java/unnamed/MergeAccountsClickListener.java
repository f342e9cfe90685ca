/*
 * Serves as the click listener for two MergeAccountsActivity actions: index 0 forwards the
 * captured activity and the clicked view to onCancelClicked$lambda$2, and any other index,
 * negatives included, to onMergeClicked$lambda$3.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.MergeAccountsActivity;

public final class MergeAccountsClickListener implements View.OnClickListener {
    public final int index;
    public final MergeAccountsActivity activity;

    public MergeAccountsClickListener(MergeAccountsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MergeAccountsActivity.onCancelClicked$lambda$2(this.activity, view);
                return;
            default:
                MergeAccountsActivity.onMergeClicked$lambda$3(this.activity, view);
                return;
        }
    }
}
