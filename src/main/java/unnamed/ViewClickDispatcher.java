/*
 * Implements one View.OnClickListener that calls one of thirty static click handlers, chosen by
 * kind, and gives each handler the target object and the clicked view. Kind and target are fixed
 * at construction, so one listener class serves views owned by activities, fragments, dialogs,
 * adapters and custom widgets. Kinds 0 to 28 each name a handler, and any other value falls to the
 * receipts view handler.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.activities.AddMemberGuardianActivity;
import com.bellenor.view.activities.BaseEventEditActivity;
import com.bellenor.view.activities.BaseSelectPayoutAccountsActivity;
import com.bellenor.view.activities.ChatSettingsDmActivity;
import com.bellenor.view.activities.ClubMessageActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCustomiseThanksEmailActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPickPrizeActivity;
import com.bellenor.view.adapters.chat.ChatThreadsAdapter;
import com.bellenor.view.adapters.fundraising.campaign.CampaignBoxAdapter;
import com.bellenor.view.adapters.fundraising.campaign.CampaignTabNotInRegionAdapter;
import com.bellenor.view.adapters.fundraising.campaign.CampaignViewCompletedAdapter;
import com.bellenor.view.adapters.fundraising.campaign.CampaignViewCreateButtonAdapter;
import com.bellenor.view.adapters.spondpage.CancelledAdapter;
import com.bellenor.view.adapters.spondpage.comment.AdInCommentAdapter;
import com.bellenor.view.adapters.spondpage.task.AllTasksFooterAdapter;
import com.bellenor.view.dialogs.AdInfoDialog;
import com.bellenor.view.dialogs.CampaignApprovalDialog;
import com.bellenor.view.fragments.BaseFragment;
import com.bellenor.view.fragments.BaseTasksFragment;
import com.bellenor.view.widgets.AttachmentsUploadView;
import com.bellenor.view.widgets.ChatAttachmentsView;
import com.bellenor.view.widgets.ChatMessageImagesView;
import com.bellenor.view.widgets.ChatParticipantItemView;
import com.bellenor.view.widgets.ChatParticipantsView;
import com.bellenor.view.widgets.ClubPaymentInstalmentsView;
import com.bellenor.view.widgets.ClubPaymentProductsView;
import com.bellenor.view.widgets.ClubPaymentReceiptsView;
import com.stripe.android.view.CardBrandView;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the handler. The target must have the type that branch casts to, otherwise
     * ClassCastException is thrown when the click arrives, not when the listener is built.
     */
    public final int kind;
    /**
     * Its expected type varies by kind: an activity, fragment, dialog, adapter or widget, and for
     * kind 11 a RecyclerView.ViewHolder.
     */
    public final Object target;

    /**
     * Parameter order is target then kind. Nothing is validated, so a mismatched pair is only
     * detected at click time.
     */
    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // For example, kind 14 with a CampaignPickPrizeActivity target calls onPercentRadioClick
        // with the clicked view. The view is passed unchanged in every branch.
        switch (kind) {
            // Kinds 0 and 7 both handle extended FAB clicks, one with an activity target and one
            // with a fragment target, so pick the kind that matches the owner.
            case 0:
                AbstractBellenorActivity.dispatchExtendedFabClick((AbstractBellenorActivity) target, view);
                return;
            case 1:
                AdInCommentAdapter.handleInfoClick((AdInCommentAdapter) target, view);
                return;
            case 2:
                AdInfoDialog.onCloseClick((AdInfoDialog) target, view);
                return;
            case 3:
                AddMemberGuardianActivity.onSelectFromContactsClicked((AddMemberGuardianActivity) target, view);
                return;
            case 4:
                AllTasksFooterAdapter.onManageTasksClick((AllTasksFooterAdapter) target, view);
                return;
            case 5:
                AttachmentsUploadView.onAttachmentClicked((AttachmentsUploadView) target, view);
                return;
            case 6:
                BaseEventEditActivity.onPlaceRemoveClicked((BaseEventEditActivity) target, view);
                return;
            case 7:
                BaseFragment.dispatchExtendedFabClick((BaseFragment) target, view);
                return;
            case 8:
                BaseSelectPayoutAccountsActivity.handleNewPayoutAccountClick((BaseSelectPayoutAccountsActivity) target, view);
                return;
            case 9:
                BaseTasksFragment.handleFabClick((BaseTasksFragment) target, view);
                return;
            case 10:
                CampaignApprovalDialog.onOkClick((CampaignApprovalDialog) target, view);
                return;
            // Kind 11 differs from its neighbours: the handler lives on CampaignBoxAdapter, but
            // the target is a view holder, not the adapter.
            case 11:
                CampaignBoxAdapter.invokeMuteClick((RecyclerView.ViewHolder) target, view);
                return;
            case 12:
                CampaignCustomiseThanksEmailActivity.handleViewClick((CampaignCustomiseThanksEmailActivity) target, view);
                return;
            case 13:
                CampaignNonAdminSelectParticipantsActivity.dispatchReviewClick((CampaignNonAdminSelectParticipantsActivity) target, view);
                return;
            case 14:
                CampaignPickPrizeActivity.onPercentRadioClick((CampaignPickPrizeActivity) target, view);
                return;
            case 15:
                CampaignTabNotInRegionAdapter.onLearnMoreClick((CampaignTabNotInRegionAdapter) target, view);
                return;
            case 16:
                CampaignViewCompletedAdapter.handleViewCompletedClick((CampaignViewCompletedAdapter) target, view);
                return;
            case 17:
                CampaignViewCreateButtonAdapter.handleCreateButtonClick((CampaignViewCreateButtonAdapter) target, view);
                return;
            case 18:
                CancelledAdapter.handleHideCancelledClick((CancelledAdapter) target, view);
                return;
            // Forwards to CardBrandView.b with the target cast to CardBrandView.
            case 19:
                CardBrandView.b((CardBrandView) target, view);
                return;
            case 20:
                ChatAttachmentsView.handleItemClick((ChatAttachmentsView) target, view);
                return;
            case 21:
                ChatMessageImagesView.onInternalImageClick((ChatMessageImagesView) target, view);
                return;
            case 22:
                ChatParticipantItemView.handleOptionClick((ChatParticipantItemView) target, view);
                return;
            case 23:
                ChatParticipantsView.handleItemClick((ChatParticipantsView) target, view);
                return;
            case 24:
                ChatSettingsDmActivity.onProfileClick2((ChatSettingsDmActivity) target, view);
                return;
            case 25:
                ChatThreadsAdapter.showAdInfoDialog((ChatThreadsAdapter) target, view);
                return;
            case 26:
                ClubMessageActivity.forwardReplyClick((ClubMessageActivity) target, view);
                return;
            // Kinds 27, 28 and the default share the handler name onItemViewClick, but each
            // targets a different payment view class.
            case 27:
                ClubPaymentInstalmentsView.onItemViewClick((ClubPaymentInstalmentsView) target, view);
                return;
            case 28:
                ClubPaymentProductsView.onItemViewClick((ClubPaymentProductsView) target, view);
                return;
            // Kind 29 and any unlisted value, such as -1 or 35, end here, so the target must then
            // be a ClubPaymentReceiptsView.
            default:
                ClubPaymentReceiptsView.onItemViewClick((ClubPaymentReceiptsView) target, view);
                return;
        }
    }
}
