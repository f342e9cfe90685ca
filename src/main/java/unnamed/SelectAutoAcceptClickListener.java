/*
 * Routes a click to one of two SelectAutoAcceptActivity handlers, with the activity and index
 * fixed at construction. A caseIndex of 0 calls handleAutoAcceptFalseClick, and every other value,
 * negative ones included, reaches handleAutoAcceptTrueClick.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectAutoAcceptActivity;

public final class SelectAutoAcceptClickListener implements View.OnClickListener {
    public final SelectAutoAcceptActivity activity;
    public final int caseIndex;

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                SelectAutoAcceptActivity.handleAutoAcceptFalseClick(activity, view);
                break;
            default:
                SelectAutoAcceptActivity.handleAutoAcceptTrueClick(activity, view);
        }
    }

    public SelectAutoAcceptClickListener(SelectAutoAcceptActivity activity, int n) {
        this.caseIndex = n;
        this.activity = activity;
    }
}
