/*
 * Routes clicks on a SelectMainOrSubgroupsActivity's views back into the activity: onClick passes
 * the captured activity and the clicked view to one of two static handlers, chosen by the index
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectMainOrSubgroupsActivity;

public final class SelectMainOrSubgroupsClickListener implements View.OnClickListener {

    public final SelectMainOrSubgroupsActivity activity;

    public final int index;

    public SelectMainOrSubgroupsClickListener(SelectMainOrSubgroupsActivity selectMainOrSubgroupsActivity, int index) {
        this.index = index;
        this.activity = selectMainOrSubgroupsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SelectMainOrSubgroupsActivity.handleFirstClick(this.activity, view);
                return;
            // Every index other than 0 uses the second handler.
            default:
                SelectMainOrSubgroupsActivity.handleSecondClick(this.activity, view);
                return;
        }
    }
}
