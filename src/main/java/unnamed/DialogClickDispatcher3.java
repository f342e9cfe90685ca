/*
 * Routes a dialog button click to one of six static handlers chosen by an index fixed at
 * construction. The three captured objects are cast to the types the chosen handler expects and
 * forwarded with the dialog and the clicked button. The caller must pair the index with objects of
 * those types, since the casts are checked only when a click arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.model.pojo.GroupFolder;
import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment;
import com.bellenor.view.activities.GroupFolderActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;
import com.bellenor.view.fragments.GroupResourcesFragment;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.bellenor.view.widgets.AttachmentUploadItemView;
import com.bellenor.view.widgets.AttachmentsUploadView;

import java.util.ArrayList;

public final class DialogClickDispatcher3 implements DialogInterface.OnClickListener {
    /**
     * Compared only in onClick; the constructor accepts any int without checking it.
     */
    public final int index;
    /**
     * Untyped context for the handler; first is a list, activity or fragment and third varies from
     * a view to a Runnable, a String, a visibility value or a payment, depending on the index.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * index is the second parameter, between first and the other two objects, so argument order at
     * the call site differs from field order.
     */
    public DialogClickDispatcher3(Object first, int index, Object second, Object third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Indexes 0 to 4 are explicit. Any other value runs the edit-bellenor confirmation. The
        // dialog and the button index are always forwarded, so each handler decides what a given
        // button means.
        switch (this.index) {
            case 0:
                // Example: with index 0, first must be an ArrayList, second the
                // AttachmentsUploadView and third an AttachmentUploadItemView; a mismatched
                // pairing throws ClassCastException on click, not at construction.
                AttachmentsUploadView.onAttachmentOptionSelected((ArrayList) this.first, (AttachmentsUploadView) this.second, (AttachmentUploadItemView) this.third, dialogInterface, which);
                return;
            case 1:
                CampaignPageActivity.onActivateSalesLinkConfirmed((CampaignPageActivity) this.first, (Campaign.SalesInfo) this.second, (Runnable) this.third, dialogInterface, which);
                return;
            case 2:
                GroupFolderActivity.onConfirmMoveResources((GroupFolderActivity) this.first, (GroupFolder) this.second, (String) this.third, dialogInterface, which);
                return;
            case 3:
                GroupResourcesFragment.onApplyResourceVisibility((GroupResourcesFragment) this.first, (GroupFolder) this.second, (GroupFolder.Visibility) this.third, dialogInterface, which);
                return;
            case 4:
                BellenorPageFragment.onJoinOrPayChosen((BellenorPageFragment) this.first, (String) this.second, (BellenorRequiredPayment) this.third, dialogInterface, which);
                return;
            default:
                BellenorPageFragment.onEditBellenorConfirmed((BellenorPageFragment) this.first, (Bellenor) this.second, (String) this.third, dialogInterface, which);
                return;
        }
    }
}
