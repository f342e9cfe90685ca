/*
 * Forwards Android click events to one of thirty fixed static handlers, picked by an id given at
 * construction together with a target object. On each click, onClick casts the stored target to
 * the type the chosen handler expects and passes it along with the clicked view. Handlers return
 * nothing, so the listener has no result of its own. A single listener class can thus stand in for
 * many distinct click callbacks, each bound to its own target. Ids 0 to 28 each have a branch, and
 * any other id reaches the default handler.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.bellenor.bellenor.databinding.ViewClosableTipsCyanBinding;
import com.bellenor.view.activities.MessageInviteesActivity;
import com.bellenor.view.activities.PayByPaymentCardActivity;
import com.bellenor.view.activities.PaymentPaidSummaryActivity;
import com.bellenor.view.activities.PostAttachmentEditActivity;
import com.bellenor.view.activities.PostCommentThreadActivity;
import com.bellenor.view.activities.ReportPostStep3Activity;
import com.bellenor.view.activities.ScheduleEventsActivity;
import com.bellenor.view.activities.SelectGroupRecipientsActivity;
import com.bellenor.view.activities.SelectMemberFromEventResponseActivity;
import com.bellenor.view.activities.SelectPaymentAccountsActivity;
import com.bellenor.view.activities.SelectPaymentProductsActivity;
import com.bellenor.view.activities.SelectBellenorTaskAssigneesActivity;
import com.bellenor.view.activities.SeriesCreatedDialog;
import com.bellenor.view.activities.SeriesEditActivity;
import com.bellenor.view.adapters.groupmember.MemberNeedProcessingAdapter;
import com.bellenor.view.adapters.spondpage.ScheduledAdapter;
import com.bellenor.view.adapters.spondpage.SendEmailToHostAdapter;
import com.bellenor.view.dialogs.PromoCodeActivatedDialog;
import com.bellenor.view.dialogs.RegistrationFeeRequiredDialog;
import com.bellenor.view.dialogs.SelectTaskTemplateDialog;
import com.bellenor.view.widgets.MemberFieldsView;
import com.bellenor.view.widgets.PaymentProductPickerView;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.view.widgets.PostPagePaymentView;
import com.bellenor.view.widgets.PostPagePlainView;
import com.bellenor.view.widgets.PostPagePollView;
import com.bellenor.view.widgets.PreferenceView;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

/**
 * Both fields are final, so a listener's handler and target cannot change after construction.
 */
public final class DispatchingOnClickListener implements View.OnClickListener {

    /**
     * Selects which handler onClick calls. Values outside 0 to 28 route to the default branch.
     */
    public final int id;
    /**
     * Passed as the first argument of the handler on every click. Its runtime type must match the
     * cast in the branch for the chosen id, or onClick throws a ClassCastException.
     */
    public final Object target;

    /**
     * The arguments come in the order (target, id), the reverse of the field declarations, so
     * callers must pass the target first.
     */
    public DispatchingOnClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * The clicked view is always passed as the second argument, after the stored target. With id
     * 4, for instance, the target must be a PayByPaymentCardActivity, and the call becomes
     * PayByPaymentCardActivity.onRememberCardRowClicked(target, view).
     */
    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // Every case returns right after its call, so no branch falls through into the next
            // handler.
            case 0:
                MemberFieldsView.dispatchItemEditClick((MemberFieldsView) this.target, view);
                return;
            case 1:
                MemberNeedProcessingAdapter.onReviewClick((MemberNeedProcessingAdapter) this.target, view);
                return;
            case 2:
                MessageInviteesActivity.showBypassInfoDialog((MessageInviteesActivity) this.target, view);
                return;
            // For this id the target is a NavDirections object rather than a screen or view, and
            // the clicked view is handed to the Navigation helper with it.
            case 3:
                Navigation.c((NavDirections) this.target, view);
                return;
            case 4:
                PayByPaymentCardActivity.onRememberCardRowClicked((PayByPaymentCardActivity) this.target, view);
                return;
            case 5:
                PaymentPaidSummaryActivity.onAddProductsClick((PaymentPaidSummaryActivity) this.target, view);
                return;
            case 6:
                PaymentProductPickerView.forwardItemClick((PaymentProductPickerView) this.target, view);
                return;
            case 7:
                PersonItemView.onInternalOptionClick((PersonItemView) this.target, view);
                return;
            case 8:
                PlayerControlView.c((PlayerControlView) this.target, view);
                return;
            case 9:
                PostAttachmentEditActivity.handleViewClick((PostAttachmentEditActivity) this.target, view);
                return;
            case 10:
                PostCommentThreadActivity.onViewPostClicked((PostCommentThreadActivity) this.target, view);
                return;
            case 11:
                PostPagePaymentView.invokeMissPayoutAccountClick((PostPagePaymentView) this.target, view);
                return;
            case 12:
                PostPagePlainView.forwardPicturesClick((PostPagePlainView) this.target, view);
                return;
            case 13:
                PostPagePollView.forwardReminderClick((PostPagePollView) this.target, view);
                return;
            case 14:
                PreferenceView.handleRowClick((PreferenceView) this.target, view);
                return;
            // For this id the target is a PrimaryButton.UIState, not the button itself.
            case 15:
                PrimaryButton.a((PrimaryButton.UIState) this.target, view);
                return;
            case 16:
                PromoCodeActivatedDialog.onOkClick((PromoCodeActivatedDialog) this.target, view);
                return;
            case 17:
                RegistrationFeeRequiredDialog.onCloseClick((RegistrationFeeRequiredDialog) this.target, view);
                return;
            case 18:
                ReportPostStep3Activity.onRadioClicked((ReportPostStep3Activity) this.target, view);
                return;
            case 19:
                ScheduleEventsActivity.onSendClicked((ScheduleEventsActivity) this.target, view);
                return;
            case 20:
                ScheduledAdapter.handleSendButtonClick((ScheduledAdapter) this.target, view);
                return;
            case 21:
                SelectGroupRecipientsActivity.dispatchSelectionBarClick((SelectGroupRecipientsActivity) this.target, view);
                return;
            case 22:
                SelectMemberFromEventResponseActivity.onReviewClick((SelectMemberFromEventResponseActivity) this.target, view);
                return;
            case 23:
                SelectPaymentAccountsActivity.forwardNewAccountClick((SelectPaymentAccountsActivity) this.target, view);
                return;
            case 24:
                SelectPaymentProductsActivity.handleViewClick((SelectPaymentProductsActivity) this.target, view);
                return;
            // Here the target is a ViewClosableTipsCyanBinding, not the activity that owns the
            // handler, so the binding must be stored at construction.
            case 25:
                SelectBellenorTaskAssigneesActivity.hideTipsAndMarkShown((ViewClosableTipsCyanBinding) this.target, view);
                return;
            case 26:
                SelectTaskTemplateDialog.handleViewClick((SelectTaskTemplateDialog) this.target, view);
                return;
            case 27:
                SendEmailToHostAdapter.handleSendEmailClick((SendEmailToHostAdapter) this.target, view);
                return;
            case 28:
                SeriesCreatedDialog.handleViewClick((SeriesCreatedDialog) this.target, view);
                return;
            // Handles id 29 and any unlisted id. Since it is the last branch, the method simply
            // ends after the call.
            default:
                SeriesEditActivity.onShowAllSettingsClick((SeriesEditActivity) this.target, view);
        }
    }
}
