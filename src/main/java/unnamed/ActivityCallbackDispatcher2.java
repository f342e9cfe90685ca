/*
 * Routes many single-method listener callbacks to static handler methods on activities, adapters,
 * views and library classes, so one object type can act as whichever listener a caller needs. Each
 * instance pairs an untyped target with an integer kind, both fixed at construction. Each callback
 * casts the target, and usually its argument, to the types its handler expects and passes them on.
 * invoke(Object), onFinished, onHighlightClick and invoke(Throwable) switch on kind to choose a
 * handler, and any kind they do not list goes to their default branch. Every other callback
 * ignores kind and assumes one fixed target type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.bellenor.feature.mention.core.MentionClickListener;
import com.bellenor.feature.payout.onboarding.AccountOnboardingActivity;
import com.bellenor.model.entities.Group;
import com.bellenor.model.orm.query.SingleQueryListener;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.mention.Mention;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.AsyncAction;
import com.bellenor.view.activities.ARChildEventAddRecipientsFromARActivity;
import com.bellenor.view.activities.ARChildEventPickPeopleActivity;
import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.activities.AddMemberGuardianActivity;
import com.bellenor.view.activities.AddSeriesHostsActivity;
import com.bellenor.view.activities.AddBellenorHostsActivity;
import com.bellenor.view.activities.CancelReasonActivity;
import com.bellenor.view.activities.ChatAddGroupPeopleActivity;
import com.bellenor.view.activities.ChatMessagingActivity;
import com.bellenor.view.activities.ChatSettingsActivity;
import com.bellenor.view.activities.ChatSettingsGroupActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCompletedListActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowSelectTopLevelGroupActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2UKActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep3Activity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignRemoveParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignTipSelectGroupActivity;
import com.bellenor.view.adapters.BaseInviteesAdapter;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.bellenor.view.adapters.fundraising.campaign.CampaignsPagingAdapter;
import com.bellenor.view.adapters.spondpage.BehalfOfResponseAdapter;
import com.bellenor.view.dialogs.BaseEmojiBottomSheetDialog;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.AutoLinkTextView;
import com.bellenor.view.widgets.BehalfOfResponseView;
import com.bellenor.view.widgets.ChatParticipantsView;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.TextListLinearLayoutView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignTemplatesView;
import com.stripe.android.connect.StripeComponentController;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;
import com.vanniktech.emoji.EmojiPickerView;

import kotlin.Unit;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * One class implements all these interfaces, so a caller can register the same instance type as
 * any of these listeners. The target handed to the constructor decides which callback can run
 * without a cast failure. ListenerSet.Event's single method takes the listener as an Object, which
 * is why the invoke(Object) switch carries the preload cases.
 */
public final class ActivityCallbackDispatcher2 implements CatchingHandle.SuccessCallback, SectionChoiceRecyclerAdapter.OnStatesChangedListener, OnApplyWindowInsetsListener, OnSuccessListener, StripeComponentController.OnDismissListener, BetterLinkMovementMethod.OnLinkLongClickListener, EmojiPickerView.OnEmojiClickListener, ListSectionHeaderView.OnCheckClickListener, ListenerSet.Event, BehalfOfResponseView.OnBehalfHeaderClickListener, AccessibilityViewCommand, SwipeRefreshLayout.OnRefreshListener, AsyncAction.Callback, CatchingHandle.FailureCallback, TextHelper.OnHighlightClickListener, TextListLinearLayoutView.OnItemClickListener, SingleQueryListener, ThreeDS2WebViewClient.OnHtmlSubmitListener, MentionClickListener, ChatParticipantsView.OnItemClickListener, ChatParticipantsView.OnItemOptionClickListener {
    /**
     * Chooses the branch in the switching callbacks. It must agree with the runtime type of
     * target, because every branch casts target. A mismatch throws ClassCastException when the
     * callback fires, not when the instance is built.
     */
    public final int kind;
    /**
     * Passed as the first argument of every handler. Its required type depends on which callback
     * fires and, for the switching callbacks, on kind.
     */
    public final Object target;

    /**
     * Parameters come in target-then-kind order. Nothing is validated, so any int is accepted, and
     * values no switch lists later reach the default branches.
     */
    public ActivityCallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles success values and player listener events by kind. Kinds 0, 6, 7 and 24 expect a
     * Unit value, and kind 5 expects a Membership. For example, kind 5 with an
     * AddMemberGuardianActivity target passes the added Membership to onMemberAdded.
     */
    @Override
    public void invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ARChildEventAddRecipientsFromARActivity.onAddRecipientsSucceeded((ARChildEventAddRecipientsFromARActivity) target, (Unit) value);
                return;
            case 5:
                AddMemberGuardianActivity.onMemberAdded((AddMemberGuardianActivity) target, (Membership) value);
                return;
            case 6:
                AddSeriesHostsActivity.onAddSucceeded((AddSeriesHostsActivity) target, (Unit) value);
                return;
            case 7:
                AddBellenorHostsActivity.onAddSucceeded((AddBellenorHostsActivity) target, (Unit) value);
                return;
            case 11:
                // Kinds 11 and 12 reverse the usual roles: target is the captured MediaSource or
                // PreloadException, and value is the PreloadManagerListener. ListenerSet invokes
                // an Event once per registered listener, so each listener receives the same
                // captured object.
                BasePreloadManager.e((MediaSource) target, (PreloadManagerListener) value);
                return;
            case 12:
                BasePreloadManager.d((PreloadException) target, (PreloadManagerListener) value);
                return;
            case 24:
                CancelReasonActivity.onCancelSuccess((CancelReasonActivity) target, (Unit) value);
                return;
            // Any kind not listed above, for example 1 or 25, lands here. The target must then be
            // a ChatAddGroupPeopleActivity and the value must cast to Unit.
            default:
                ChatAddGroupPeopleActivity.finishAfterFabClick((ChatAddGroupPeopleActivity) target, (Unit) value);
                return;
        }
    }

    /**
     * target must be an AbstractBellenorActivity. The returned insets come from that helper
     * unchanged, so whether insets are consumed is decided there.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return AbstractBellenorActivity.applyEdgeToEdgeInsets((AbstractBellenorActivity) this.target, view, windowInsetsCompat);
    }

    /**
     * Ignores kind; the target must be a BehalfOfResponseAdapter, and the clicked respondent is
     * passed on unchanged.
     */
    @Override // com.bellenor.view.widgets.BehalfOfResponseView.OnBehalfHeaderClickListener
    public void onBehalfHeaderClick(BellenorRespondent bellenorRespondent) {
        BehalfOfResponseAdapter.onBehalfHeaderClick((BehalfOfResponseAdapter) this.target, bellenorRespondent);
    }

    /**
     * Ignores kind; the target must be a ChatMessagingActivity, which receives the tapped Mention.
     */
    @Override // com.bellenor.feature.mention.core.MentionClickListener
    public void onClick(Mention mention) {
        ChatMessagingActivity.onMentionClicked((ChatMessagingActivity) this.target, mention);
    }

    /**
     * Takes no argument and ignores kind, so any dismissal of the controller calls exitOnboarding
     * on the AccountOnboardingActivity target.
     */
    @Override // com.stripe.android.connect.StripeComponentController.OnDismissListener
    public void onDismiss() {
        AccountOnboardingActivity.exitOnboarding((AccountOnboardingActivity) this.target);
    }

    /**
     * The emoji string is passed on unchanged to the dialog target's click handler.
     */
    @Override // com.vanniktech.emoji.EmojiPickerView.OnEmojiClickListener
    public void onEmojiClick(String emoji) {
        BaseEmojiBottomSheetDialog.handleEmojiClick((BaseEmojiBottomSheetDialog) this.target, emoji);
    }

    /**
     * Kind 16 sends the finished result to the top-level group picker. Every other kind, for
     * example 19, goes to CampaignTipSelectGroupActivity. In both branches the result must cast to
     * Intent.
     */
    @Override // com.bellenor.view.actions.AsyncAction.Callback
    public void onFinished(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 16:
                CampaignCreateFlowSelectTopLevelGroupActivity.launchTipFlow((CampaignCreateFlowSelectTopLevelGroupActivity) target, (Intent) result);
                return;
            default:
                CampaignTipSelectGroupActivity.startFlowFromGroup((CampaignTipSelectGroupActivity) target, (Intent) result);
                return;
        }
    }

    /**
     * index is passed on unchanged. Kind 18 routes it to the terms-text handler of the UK step-2
     * activity, and any other kind routes it to CampaignTemplatesView.
     */
    @Override // com.bellenor.view.helper.TextHelper.OnHighlightClickListener
    public void onHighlightClick(int index) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 18:
                CampaignCreateFlowStep2UKActivity.handleTermsTextClick((CampaignCreateFlowStep2UKActivity) target, index);
                return;
            default:
                CampaignTemplatesView.handleProfileSettingClick((CampaignTemplatesView) target, index);
                return;
        }
    }

    /**
     * Forwards the submitted string unchanged to ChallengeZoneWebView.a with the target cast to
     * ChallengeZoneWebView.
     */
    @Override // com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient.OnHtmlSubmitListener
    public void onHtmlSubmit(String html) {
        ChallengeZoneWebView.a((ChallengeZoneWebView) this.target, html);
    }

    /**
     * This overload and the later onItemClick(Object) differ only in parameter type, so each
     * interface binds to its own method. This one needs a ChatSettingsActivity target.
     */
    @Override // com.bellenor.view.widgets.ChatParticipantsView.OnItemClickListener
    public void onItemClick(Profile profile) {
        ChatSettingsActivity.forwardProfileClick((ChatSettingsActivity) this.target, profile);
    }

    /**
     * Ignores kind; the participant's Profile goes to the group chat settings activity target.
     */
    @Override // com.bellenor.view.widgets.ChatParticipantsView.OnItemOptionClickListener
    public void onItemOptionClick(Profile profile) {
        ChatSettingsGroupActivity.onParticipantOptionClick((ChatSettingsGroupActivity) this.target, profile);
    }

    /**
     * Returns the handler's boolean unchanged, so the AutoLinkTextView handler decides whether the
     * long click counts as consumed.
     */
    @Override // me.saket.bettermovementmethod.BetterLinkMovementMethod.OnLinkLongClickListener
    public boolean onLongClick(TextView textView, String url) {
        return AutoLinkTextView.handleLinkLongClick((AutoLinkTextView) this.target, textView, url);
    }

    /**
     * The query result is cast to Group before the handler runs, so this listener must only be
     * attached to queries that yield a Group.
     */
    @Override // com.bellenor.model.orm.query.SingleQueryListener
    public void onQueried(Object result) {
        CampaignRemoveParticipantsActivity.handleGroupLoaded((CampaignRemoveParticipantsActivity) this.target, (Group) result);
    }

    /**
     * Here the target is a CampaignsPagingAdapter, not an activity. The static handler lives on
     * CampaignCompletedListActivity but receives only the adapter.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        CampaignCompletedListActivity.refreshAdapter((CampaignsPagingAdapter) this.target);
    }

    /**
     * Unlike the other callbacks, this one calls an instance method directly on the
     * BaseInviteesAdapter target and passes the section key unchanged.
     */
    @Override // com.bellenor.view.widgets.ListSectionHeaderView.OnCheckClickListener
    public void onSectionCheckClick(String sectionKey) {
        ((BaseInviteesAdapter) this.target).toggleSectionSelection(sectionKey);
    }

    /**
     * Takes no arguments, so the ARChildEventPickPeopleActivity target must work out the new
     * selection states itself.
     */
    @Override // com.bellenor.view.adapters.SectionChoiceRecyclerAdapter.OnStatesChangedListener
    public void onStateChanged() {
        ARChildEventPickPeopleActivity.onPeopleAdapterStatesChanged((ARChildEventPickPeopleActivity) this.target);
    }

    /**
     * Serves the Tasks OnSuccessListener. The target is an ObjectDispatchLambda, and the result is
     * passed on uncast, whatever type the Task produced.
     */
    @Override
    public void onSuccess(Object result) {
        AbstractBellenorActivity.invokeCallback((ObjectDispatchLambda) this.target, result);
    }

    /**
     * Returns the handler's boolean as the AccessibilityViewCommand result, which tells the
     * framework whether the command was performed.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    /**
     * Serves TextListLinearLayoutView, passing the item uncast to the CampaignPageActivity target.
     */
    @Override // com.bellenor.view.widgets.TextListLinearLayoutView.OnItemClickListener
    public void onItemClick(Object item) {
        CampaignPageActivity.yourSalesClick((CampaignPageActivity) this.target, item);
    }

    /**
     * This failure overload is separate from the success invoke(Object). Kind 17 reports the error
     * to the step-2 activity, and every other kind goes to the step-3 chat send error handler.
     */
    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 17:
                CampaignCreateFlowStep2Activity.sendGroupMessageFailure((CampaignCreateFlowStep2Activity) target, error);
                return;
            default:
                CampaignCreateFlowStep3Activity.showChatSendError((CampaignCreateFlowStep3Activity) target, error);
                return;
        }
    }
}
