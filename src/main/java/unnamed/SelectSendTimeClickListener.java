/*
 * Routes clicks into a SelectSendTimeActivity: onClick hands the captured activity and the clicked
 * view to one of two static handlers, picked by the constructor's index.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectSendTimeActivity;

public final class SelectSendTimeClickListener implements View.OnClickListener {

    public final SelectSendTimeActivity activity;

    public final int index;

    public SelectSendTimeClickListener(SelectSendTimeActivity selectSendTimeActivity, int index) {
        this.index = index;
        this.activity = selectSendTimeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SelectSendTimeActivity.handleFirstClick(this.activity, view);
                return;
            // Index 0 alone picks the first handler; all other values, negatives too, pick the
            // second.
            default:
                SelectSendTimeActivity.handleSecondClick(this.activity, view);
                return;
        }
    }
}
