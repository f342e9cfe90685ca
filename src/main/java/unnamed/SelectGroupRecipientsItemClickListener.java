/*
 * Forwards list item clicks to SelectGroupRecipientsActivity, passing the adapter view, clicked
 * view, position and row id unchanged. Selector 0 goes to K, 1 to O and any other value to M, so
 * one class backs three item-click behaviours, each fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bellenor.view.activities.SelectGroupRecipientsActivity;

public final class SelectGroupRecipientsItemClickListener implements AdapterView.OnItemClickListener {
    public final int switching_field;
    public final SelectGroupRecipientsActivity activity;

    public SelectGroupRecipientsItemClickListener(SelectGroupRecipientsActivity selectGroupRecipientsActivity, int i) {
        this.switching_field = i;
        this.activity = selectGroupRecipientsActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.switching_field) {
            case 0:
                SelectGroupRecipientsActivity.K(this.activity, adapterView, view, i, j);
                return;
            case 1:
                SelectGroupRecipientsActivity.O(this.activity, adapterView, view, i, j);
                return;
            default:
                SelectGroupRecipientsActivity.M(this.activity, adapterView, view, i, j);
                return;
        }
    }
}
