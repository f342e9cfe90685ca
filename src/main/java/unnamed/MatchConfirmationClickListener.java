/*
 * Routes clicks to one of three static handlers of MatchConfirmationPreviewActivity. A single
 * listener class can therefore be attached to several views of that activity, each with its own
 * selector.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.MatchConfirmationPreviewActivity;

public final class MatchConfirmationClickListener implements View.OnClickListener {

    public final int selector;
    public final MatchConfirmationPreviewActivity activity;

    public MatchConfirmationClickListener(MatchConfirmationPreviewActivity matchConfirmationPreviewActivity, int i) {
        this.selector = i;
        this.activity = matchConfirmationPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        MatchConfirmationPreviewActivity matchConfirmationPreviewActivity = this.activity;
        // Selectors 0 and 1 reach onPrimaryClick and onSecondaryClick; every other value,
        // including negatives, goes to onTertiaryClick. The clicked view is passed along with the
        // activity.
        switch (i) {
            case 0:
                MatchConfirmationPreviewActivity.onPrimaryClick(matchConfirmationPreviewActivity, view);
                return;
            case 1:
                MatchConfirmationPreviewActivity.onSecondaryClick(matchConfirmationPreviewActivity, view);
                return;
            default:
                MatchConfirmationPreviewActivity.onTertiaryClick(matchConfirmationPreviewActivity, view);
                return;
        }
    }
}
