/*
 * Forwards LiveData emissions to static handler methods on activities and fragments, one observer
 * instance per screen and value type. The constructor only stores a target and a variant number.
 * onChanged switches on the variant, casts the target to the screen class paired with it and the
 * emitted value to the type that handler accepts, then calls the handler. Nothing is kept between
 * emissions, so each change is forwarded on its own and the handler sees only the value just
 * emitted. Because no cast happens at construction, a wrong pairing shows up as ClassCastException
 * at the first emission.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.payment.PaymentSubscription;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.domain.model.series.Series;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.activities.ARChildEventPickHostsActivity;
import com.bellenor.view.activities.AddMemberGuardianActivity;
import com.bellenor.view.activities.AddSeriesHostsActivity;
import com.bellenor.view.activities.ChatSettingsActivity;
import com.bellenor.view.activities.CloneBellenorFlowSelectRecipientsActivity;
import com.bellenor.view.activities.ClubPaymentPickProductsActivity;
import com.bellenor.view.activities.ClubPaymentReviewOrderActivity;
import com.bellenor.view.activities.ComposeProfileActivity;
import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity;
import com.bellenor.view.activities.CreateEventFromPollSelectRecipientsActivity;
import com.bellenor.view.activities.CreateGroupResourceActivity;
import com.bellenor.view.activities.EditBellenorCommentActivity;
import com.bellenor.view.activities.GroupFolderActivity;
import com.bellenor.view.activities.GroupMembersActivity;
import com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity;
import com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectContactsActivity;
import com.bellenor.view.activities.MatchPollWinnerActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPickPrizeActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPrizesActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSuperDrawPrizesActivity;
import com.bellenor.view.activities.subscription.BaseInstalmentActivity;
import com.bellenor.view.fragments.BaseTaskEditFragment;
import com.bellenor.view.fragments.GroupResourcesFragment;
import com.bellenor.view.fragments.GroupBellenorPagingFragment;
import com.bellenor.view.fragments.GroupTaskTemplatesFragment;
import com.bellenor.view.fragments.HomePostPagingPollFragment;
import com.bellenor.view.fragments.fundraising.campaign.GroupNewFundraisingFragment;

import java.util.List;
import java.util.Map;

public final class ActivityResultObserver implements Observer {

    /**
     * Picks the handler in onChanged and decides which target class and value type the casts
     * expect. It must agree with the object passed as target.
     */
    public final int variant;
    /**
     * Cast again on every emission and never replaced, so the observer keeps the screen it was
     * built for reachable while it stays registered.
     */
    public final Object target;

    public ActivityResultObserver(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.variant) {
            case 0:
                // Variants 0 and 10 receive a raw Map, and 23 receives a raw List. Element types
                // are not checked here, so a wrong element type fails later, inside the handler.
                ARChildEventPickHostsActivity.onChildHostSelectionChanged((ARChildEventPickHostsActivity) obj2, (Map) obj);
                return;
            case 1:
                AddMemberGuardianActivity.onGroupLoaded((AddMemberGuardianActivity) obj2, (Group) obj);
                return;
            case 2:
                AddSeriesHostsActivity.handleSeriesLoaded((AddSeriesHostsActivity) obj2, (Series) obj);
                return;
            case 3:
                BaseInstalmentActivity.handleSubscriptionLoaded((BaseInstalmentActivity) obj2, (PaymentSubscription) obj);
                return;
            case 4:
                BaseTaskEditFragment.applyLoadedGroup((BaseTaskEditFragment) obj2, (Group) obj);
                return;
            case 5:
                CampaignComposeSettingsActivity.notifyGroupLoaded((CampaignComposeSettingsActivity) obj2, (Group) obj);
                return;
            case 6:
                CampaignPickPrizeActivity.onGroupLoaded((CampaignPickPrizeActivity) obj2, (Group) obj);
                return;
            case 7:
                CampaignPrizesActivity.showExtendedFabIfManager((CampaignPrizesActivity) obj2, (Group) obj);
                return;
            case 8:
                CampaignSuperDrawPrizesActivity.showExtendedFabIfManageable((CampaignSuperDrawPrizesActivity) obj2, (Group) obj);
                return;
            case 9:
                ChatSettingsActivity.forwardGroupUpdate((ChatSettingsActivity) obj2, (Group) obj);
                return;
            case 10:
                CloneBellenorFlowSelectRecipientsActivity.forwardGuardianUpdates((CloneBellenorFlowSelectRecipientsActivity) obj2, (Map) obj);
                return;
            case 11:
                ClubPaymentPickProductsActivity.dispatchPostLoaded((ClubPaymentPickProductsActivity) obj2, (Post) obj);
                return;
            case 12:
                ClubPaymentReviewOrderActivity.handlePostLoaded((ClubPaymentReviewOrderActivity) obj2, (Post) obj);
                return;
            case 13:
                // Two Group types are in use here. Cases 13 and 19 expect
                // com.bellenor.model.entities.Group, while the other group cases expect the sdk
                // domain Group. Feeding the wrong one throws ClassCastException.
                ComposeProfileActivity.applyGroup((ComposeProfileActivity) obj2, (com.bellenor.model.entities.Group) obj);
                return;
            case 14:
                CreateEventFlowSelectBellenorTypeActivity.handleGroupChanged((CreateEventFlowSelectBellenorTypeActivity) obj2, (Group) obj);
                return;
            case 15:
                CreateEventFromPollSelectRecipientsActivity.forwardPostLoaded((CreateEventFromPollSelectRecipientsActivity) obj2, (Post) obj);
                return;
            case 16:
                CreateGroupResourceActivity.onGroupObserved((CreateGroupResourceActivity) obj2, (Group) obj);
                return;
            case 17:
                EditBellenorCommentActivity.applyBellenorToCandidates((EditBellenorCommentActivity) obj2, (Bellenor) obj);
                return;
            case 18:
                GroupFolderActivity.forwardGroupLoaded((GroupFolderActivity) obj2, (Group) obj);
                return;
            case 19:
                GroupMembersActivity.handleGroupUpdate((GroupMembersActivity) obj2, (com.bellenor.model.entities.Group) obj);
                return;
            case 20:
                GroupNewFundraisingFragment.notifyGroupLoaded((GroupNewFundraisingFragment) obj2, (Group) obj);
                return;
            case 21:
                GroupResourcesFragment.onGroupObserved((GroupResourcesFragment) obj2, (Group) obj);
                return;
            case 22:
                // Unlike the nearby group cases, this one expects a MainGroupSummary rather than a
                // Group.
                GroupBellenorPagingFragment.handleGroupLoaded((GroupBellenorPagingFragment) obj2, (MainGroupSummary) obj);
                return;
            case 23:
                GroupTaskTemplatesFragment.onTemplatesReceived((GroupTaskTemplatesFragment) obj2, (List) obj);
                return;
            case 24:
                // The value is passed on as a boxed Integer; it is not unboxed here, so a null
                // count is not rejected at this point.
                HomePostPagingPollFragment.setUnengagedCount((HomePostPagingPollFragment) obj2, (Integer) obj);
                return;
            case 25:
                InvitePaymentFlowSelectMembersActivity.handlePostLoaded((InvitePaymentFlowSelectMembersActivity) obj2, (Post) obj);
                return;
            case 26:
                InviteSeriesFlowSelectSubgroupsActivity.onSeriesObserved((InviteSeriesFlowSelectSubgroupsActivity) obj2, (Series) obj);
                return;
            case 27:
                InviteBellenorFlowSelectContactsActivity.assignBellenor((InviteBellenorFlowSelectContactsActivity) obj2, (Bellenor) obj);
                return;
            case 28:
                // The only case whose target is not a screen: the target is cast to MutableState,
                // and the emitted value is passed on without a cast.
                LiveDataAdapterKt.a((MutableState) obj2, obj);
                return;
            // Any variant outside 0 to 28 lands here and assumes a MatchPollWinnerActivity target
            // with a Bellenor value.
            default:
                MatchPollWinnerActivity.notifyBellenorLoaded((MatchPollWinnerActivity) obj2, (Bellenor) obj);
                return;
        }
    }
}
