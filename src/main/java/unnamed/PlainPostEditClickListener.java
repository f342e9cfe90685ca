/*
 * Routes a click in the post editor to one of four static handlers on PlainPostEditActivity,
 * passing the captured activity and the clicked view. The variant fixed at construction decides
 * which control this listener serves.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PlainPostEditActivity;

public final class PlainPostEditClickListener implements View.OnClickListener {
    public final int variant;
    public final PlainPostEditActivity activity;

    public PlainPostEditClickListener(PlainPostEditActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Variants 0 to 2 select the visibility, comments and media handlers; every other value,
        // not just 3, goes to the attachment handler.
        switch (this.variant) {
            case 0:
                PlainPostEditActivity.handleVisibilityClick(this.activity, view);
                return;
            case 1:
                PlainPostEditActivity.handleCommentsClick(this.activity, view);
                return;
            case 2:
                PlainPostEditActivity.handleMediaClick(this.activity, view);
                return;
            default:
                PlainPostEditActivity.handleAttachmentClick(this.activity, view);
                return;
        }
    }
}
