/*
 * Lets one Observer class stand in for thirty LiveData callbacks across activities and fragments.
 * Each instance pairs a screen object with a case number, and onChanged casts both the screen and
 * the emitted value before calling that screen's static handler. Cases 0 through 28 are explicit
 * and every other number reaches SubgroupsActivity.applyGroupSummary. The value type differs by
 * case (a List, Post, Bellenor, either of two Group classes, payout accounts, an ArrayList, a Map
 * or a MainGroupSummary), so pairing a case number with the wrong LiveData fails with
 * ClassCastException on its first non-null value.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.model.entities.Group;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.ui.model.UiAvailablePayoutAccounts;
import com.bellenor.view.activities.MessageCampaignInviteesFlow2Activity;
import com.bellenor.view.activities.MessagePaymentInviteesFlow2Activity;
import com.bellenor.view.activities.MessageBellenorInviteesFlow2Activity;
import com.bellenor.view.activities.MessageTaskInviteesFlow2Activity;
import com.bellenor.view.activities.PaymentPaidSummaryActivity;
import com.bellenor.view.activities.PaymentPostEditActivity;
import com.bellenor.view.activities.PickTimePollActivity;
import com.bellenor.view.activities.PollPostEditActivity;
import com.bellenor.view.activities.ReportPostStep1Activity;
import com.bellenor.view.activities.ReviewNewMembersActivity;
import com.bellenor.view.activities.SelectGroupPeopleActivity;
import com.bellenor.view.activities.SelectGroupRecipientsActivity;
import com.bellenor.view.activities.SelectGroupRolesActivity;
import com.bellenor.view.activities.SelectGroupSpondsActivity;
import com.bellenor.view.activities.SelectGuardianFromGroupActivity;
import com.bellenor.view.activities.SelectMainOrSubgroupsActivity;
import com.bellenor.view.activities.SelectMemberFromEventResponseActivity;
import com.bellenor.view.activities.SelectMembershipFromGroupActivity;
import com.bellenor.view.activities.SelectPaymentAccountsActivity;
import com.bellenor.view.activities.SelectPaymentMembersActivity;
import com.bellenor.view.activities.SeriesEditActivity;
import com.bellenor.view.activities.BellenorAttendanceHistoryActivity;
import com.bellenor.view.activities.BellenorHostsActivity;
import com.bellenor.view.activities.BellenorInviteesActivity;
import com.bellenor.view.activities.BellenorOpenTasksActivity;
import com.bellenor.view.activities.BellenorReminderActivity;
import com.bellenor.view.activities.SubgroupsActivity;
import com.bellenor.view.fragments.PostAttachmentsFragment;
import com.bellenor.view.fragments.ShareMatchResultsFragment;
import com.bellenor.view.fragments.BellenorAttachmentsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// A single "proxy observer" that dispatches LiveData changes to different target types based on a type code
public final class ObserverDispatcher implements Observer {

    /**
     * Numbers below 0 or above 28 are not rejected; they all take the SubgroupsActivity branch.
     */
    public final int type;  // what kind of object to dispatch to
    /**
     * Referenced by this observer for as long as the observer itself is registered; its runtime
     * class must match the case picked by type.
     */
    public final Object target; // the actual object to forward results to

    /**
     * Arguments come as (target, type), the reverse of the field order.
     */
    public ObserverDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    // Forward the notification to the appropriate target based on type
    public final void onChanged(Object arg) {
        // arg is not checked for null: a null value passes every cast and reaches the handler as
        // null.
        switch (type) {
            // Raw List: element types are not checked here, only where the handler uses them.
            case 0:  MessageCampaignInviteesFlow2Activity.onMembershipsLoaded((MessageCampaignInviteesFlow2Activity) target, (List) arg);     break;
            // Cases 1, 4, 6, 8, 9 and 20 expect a Post; cases 2, 3, 7, 17, 22, 23, 25, 26 and 27
            // expect a Bellenor.
            case 1:  MessagePaymentInviteesFlow2Activity.notifyPostUpdated((MessagePaymentInviteesFlow2Activity) target, (Post) arg);      break;
            case 2:  MessageBellenorInviteesFlow2Activity.onBellenorChanged((MessageBellenorInviteesFlow2Activity) target, (Bellenor) arg);           break;
            case 3:  MessageTaskInviteesFlow2Activity.handleBellenorUpdate((MessageTaskInviteesFlow2Activity) target, (Bellenor) arg);          break;
            case 4:  PaymentPaidSummaryActivity.invokeOnPostLoaded((PaymentPaidSummaryActivity) target, (Post) arg);                       break;
            case 5:  PaymentPostEditActivity.onAvailablePayoutAccounts((PaymentPostEditActivity) target, (UiAvailablePayoutAccounts) arg); break;
            case 6:  PickTimePollActivity.handlePostLoaded((PickTimePollActivity) target, (Post) arg);                                   break;
            case 7:  PollPostEditActivity.onBellenorLoaded((PollPostEditActivity) target, (Bellenor) arg);                                     break;
            case 8:  PostAttachmentsFragment.onPostChanged((PostAttachmentsFragment) target, (Post) arg);                                break;
            case 9:  ReportPostStep1Activity.handlePostLoaded((ReportPostStep1Activity) target, (Post) arg);                             break;
            // Cases 10, 11, 12, 15 and 18 expect com.bellenor.model.entities.Group, while 13, 14,
            // 16 and 24 expect the SDK domain Group; the two share a simple name, so the full name
            // marks which one a case needs.
            case 10: ReviewNewMembersActivity.notifyGroupLoaded((ReviewNewMembersActivity) target, (Group) arg);                         break;
            case 11: SelectGroupPeopleActivity.dispatchGroupLoaded((SelectGroupPeopleActivity) target, (Group) arg);                     break;
            case 12: SelectGroupRecipientsActivity.dispatchGroupLoaded((SelectGroupRecipientsActivity) target, (Group) arg);             break;
            case 13: SelectGroupRolesActivity.dispatchGroupLoaded((SelectGroupRolesActivity) target, (com.bellenor.sdk.domain.model.group.Group) arg); break;
            case 14: SelectGroupSpondsActivity.onGroupUpdated((SelectGroupSpondsActivity) target, (com.bellenor.sdk.domain.model.group.Group) arg); break;
            case 15: SelectGuardianFromGroupActivity.dispatchGroupLoaded((SelectGuardianFromGroupActivity) target, (Group) arg);         break;
            case 16: SelectMainOrSubgroupsActivity.onGroupLoaded((SelectMainOrSubgroupsActivity) target, (com.bellenor.sdk.domain.model.group.Group) arg); break;
            case 17: SelectMemberFromEventResponseActivity.onBellenorLoaded((SelectMemberFromEventResponseActivity) target, (Bellenor) arg);   break;
            case 18: SelectMembershipFromGroupActivity.forwardGroupLoaded((SelectMembershipFromGroupActivity) target, (Group) arg);       break;
            // Cast to ArrayList, not List, so a LiveData emitting any other List implementation
            // fails here.
            case 19: SelectPaymentAccountsActivity.forwardAccountsUpdate((SelectPaymentAccountsActivity) target, (ArrayList) arg);        break;
            case 20: SelectPaymentMembersActivity.notifyPostLoaded((SelectPaymentMembersActivity) target, (Post) arg);                    break;
            // Shares its MainGroupSummary value type with the default branch.
            case 21: SeriesEditActivity.onGroupSummaryUpdated((SeriesEditActivity) target, (MainGroupSummary) arg);                       break;
            case 22: ShareMatchResultsFragment.onBellenorUpdated((ShareMatchResultsFragment) target, (Bellenor) arg);                           break;
            case 23: BellenorAttachmentsFragment.applyBellenor((BellenorAttachmentsFragment) target, (Bellenor) arg);                                break;
            case 24: BellenorAttendanceHistoryActivity.handleGroupLoaded((BellenorAttendanceHistoryActivity) target, (com.bellenor.sdk.domain.model.group.Group) arg); break;
            case 25: BellenorHostsActivity.onBellenorLoaded((BellenorHostsActivity) target, (Bellenor) arg);                                         break;
            case 26: BellenorInviteesActivity.onBellenorLoaded((BellenorInviteesActivity) target, (Bellenor) arg);                                   break;
            case 27: BellenorOpenTasksActivity.handleBellenorUpdate((BellenorOpenTasksActivity) target, (Bellenor) arg);                             break;
            // Raw Map: key and value types are left to the handler.
            case 28: BellenorReminderActivity.applyGuardianFor((BellenorReminderActivity) target, (Map) arg);                                   break;
            default: SubgroupsActivity.applyGroupSummary((SubgroupsActivity) target, (MainGroupSummary) arg);                             break;
        }
    }
}
