/*
 * Click listener bound to one AttachmentsCollapsedView that forwards each click, with the clicked
 * view, to either the footer handler or the attachment-item handler, chosen by variant.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.AttachmentsCollapsedView;

public final class AttachmentsClickListener implements View.OnClickListener {
    public final int variant;
    public final AttachmentsCollapsedView collapsedView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AttachmentsCollapsedView.onFooterClick(this.collapsedView, view);
                break;
            // Any variant other than 0, such as 1 or 5, routes to the attachment-item handler.
            default:
                AttachmentsCollapsedView.onAttachmentItemClick(this.collapsedView, view);
                break;
        }
    }

    public AttachmentsClickListener(AttachmentsCollapsedView collapsedView, int variant) {
        this.variant = variant;
        this.collapsedView = collapsedView;
    }
}
