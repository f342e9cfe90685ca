/*
 * Acts as a single View.OnClickListener for thirty different click handlers. The constructor
 * stores two objects and a selector; onClick() casts both objects to the types the chosen handler
 * expects and calls it with them and the clicked view. Selectors 0 through 28 are matched
 * explicitly: 0 runs the call after the switch, and any other unlisted value runs the default
 * branch. The order of the two objects differs between handlers, so each instance must be built in
 * the order that its handler's casts require.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bellenor.feature.mention.view.MentionCandidateAdapter;
import com.bellenor.model.pojo.ServerControlledButton;
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate;
import com.bellenor.bellenor.databinding.ListSectionHeaderViewBinding;
import com.bellenor.view.activities.ARChildEventPickPeopleActivity;
import com.bellenor.view.activities.FullscreenAdvertActivity;
import com.bellenor.view.activities.MatchPollsActivity;
import com.bellenor.view.activities.PaymentProductEditActivity;
import com.bellenor.view.activities.PlainPostEditActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;
import com.bellenor.view.adapters.BaseTasksAdapter;
import com.bellenor.view.adapters.GenericViewHolder;
import com.bellenor.view.adapters.PersonItemViewHolder;
import com.bellenor.view.adapters.SectionHeaderChoiceViewHolder;
import com.bellenor.view.adapters.ViewBindingHolder;
import com.bellenor.view.adapters.chat.ChatThreadsAdapter;
import com.bellenor.view.adapters.fundraising.campaign.CampaignItemViewHolder;
import com.bellenor.view.adapters.fundraising.campaign.NewCampaignListAdapter;
import com.bellenor.view.adapters.groupmember.MemberListAdapter;
import com.bellenor.view.adapters.spondpage.task.AllBellenorTaskAdapter;
import com.bellenor.view.dialogs.AdInfoDialog;
import com.bellenor.view.dialogs.AnswerEventAdDialog;
import com.bellenor.view.dialogs.CreateGroupResourceMenuDialog;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.bellenor.view.fragments.HomeFailedPlainPostsFragment;
import com.bellenor.view.popup.ListPopupMenu;
import com.bellenor.view.widgets.CommentItemView;
import com.bellenor.view.widgets.CommentNestedView;
import com.bellenor.view.widgets.FloatingWidgetItemView;
import com.bellenor.view.widgets.FloatingWidgetLayout;
import com.bellenor.view.widgets.MemberFieldItemView;
import com.bellenor.view.widgets.MemberFieldOptionsPickerView;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.vanniktech.emoji.internal.EmojiAdapter;
import com.vanniktech.emoji.search.SearchEmojiResult;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that forwards a click, together with two bound values, to the handler selected by {@code kind}.
 */
public final class ViewClickDispatcher2
implements View.OnClickListener {
    /**
     * Selector. Values 0–28 are listed, and any other value, such as 29 or -1, runs the
     * PlainPostEditActivity media item handler in the default branch.
     */
    public final int kind;
    /**
     * First handler argument. For kinds 24, 26 and 27 it is the owning adapter or activity, and
     * for kinds 5, 11, 25 and 28 it is the view holder, so its type is fixed only by kind.
     */
    public final Object first;
    /**
     * Second handler argument, matched to first. For example, kind 28 needs the MediaAdapter here,
     * while the default branch needs the MediaViewHolder here.
     */
    public final Object second;

    /**
     * Stores the references as given. A mismatch between kind and object types is not detected
     * until a click, when the cast throws ClassCastException.
     */
    public ViewClickDispatcher2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The clicked view is every handler's last argument. onClick returns nothing, so each branch
     * calls its handler and then returns at once.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Example: kind 12 casts first to ChatThreadsFragment and second to a raw Set and calls
        // onUndoArchiveClick, while kind 30 matches no case and goes to the default.
        switch (kind) {
            default: {
                // Every unlisted kind ends here, so first must be a PlainPostEditActivity and
                // second its MediaViewHolder.
                PlainPostEditActivity.MediaViewHolder.handleItemClick((PlainPostEditActivity)first, (PlainPostEditActivity.MediaViewHolder)second, view);
                // Each branch returns right after its call; without the return, execution would
                // fall into the next case label and run a second handler on the same click.
                return;
            }
            case 28: {
                // Uses the same MediaViewHolder type as the default branch, but in the first slot,
                // with the adapter second.
                PlainPostEditActivity.MediaAdapter.handleRemoveClick((PlainPostEditActivity.MediaViewHolder)first, (PlainPostEditActivity.MediaAdapter)second, view);
                return;
            }
            case 27: {
                PaymentProductEditActivity.priceEditorClick((PaymentProductEditActivity)first, (EditText)second, view);
                return;
            }
            case 26: {
                NewCampaignListAdapter.handleItemClick((NewCampaignListAdapter)first, (GenericViewHolder)second, view);
                return;
            }
            case 25: {
                MentionCandidateAdapter.ViewHolder.handleItemClick((MentionCandidateAdapter.ViewHolder)first, (MentionCandidateAdapter)second, view);
                return;
            }
            case 24: {
                MemberListAdapter.onMemberClick((MemberListAdapter)first, (GenericViewHolder)second, view);
                return;
            }
            case 23: {
                MemberFieldOptionsPickerView.OptionsAdapter.handleItemClick((ViewBindingHolder)first, (MemberFieldOptionsPickerView.OptionsAdapter)second, view);
                return;
            }
            case 22: {
                // Kinds 22, 14 and 13 all take a View.OnClickListener in the first slot and their
                // widget in the second.
                MemberFieldItemView.dispatchEditClick((View.OnClickListener)first, (MemberFieldItemView)second, view);
                return;
            }
            case 21: {
                MatchPollsActivity.PlayerSpotlightAdapter.onPollClick((MatchPollsActivity.PlayerSpotlightAdapter)first, (ViewBindingHolder)second, view);
                return;
            }
            case 20: {
                ListPopupMenu.PopUpAdapter.onItemClick((ListPopupMenu.PopUpAdapter)first, (ViewBindingHolder)second, view);
                return;
            }
            case 19: {
                HomeFailedPlainPostsFragment.FailedPostAdapter.onItemClick((HomeFailedPlainPostsFragment.FailedPostAdapter)first, (HomeFailedPlainPostsFragment.FailedPostAdapter.PostItemViewHolder)second, view);
                return;
            }
            case 18: {
                // The ServerControlledButton is fixed at construction, so each button needs its
                // own dispatcher instance.
                FullscreenAdvertActivity.handleButtonClick((FullscreenAdvertActivity)first, (ServerControlledButton)second, view);
                return;
            }
            case 17: {
                FloatingWidgetLayout.handleItemClick((FloatingWidgetItemView)first, (FloatingWidgetLayout)second, view);
                return;
            }
            case 16: {
                EmojiAdapter.a((EmojiAdapter)first, (SearchEmojiResult)second, view);
                return;
            }
            case 15: {
                // The MenuId is bound per instance, so each menu entry needs its own dispatcher.
                CreateGroupResourceMenuDialog.handleMenuClick((CreateGroupResourceMenuDialog)first, (CreateGroupResourceMenuDialog.MenuId)second, view);
                return;
            }
            case 14: {
                CommentNestedView.handleCommentClick((View.OnClickListener)first, (CommentNestedView)second, view);
                return;
            }
            case 13: {
                CommentItemView.handleCommentClick((View.OnClickListener)first, (CommentItemView)second, view);
                return;
            }
            case 12: {
                ChatThreadsFragment.onUndoArchiveClick((ChatThreadsFragment)first, (Set)second, view);
                return;
            }
            case 11: {
                ChatThreadsAdapter.onThreadClick((ChatThreadsAdapter.ChatThreadAndAdViewHolder)first, (ChatThreadsAdapter)second, view);
                return;
            }
            case 10: {
                // The button comes first and the activity second here, the reverse of
                // activity-first kinds such as 27.
                ChallengeActivity.G((ThreeDS2Button)first, (ChallengeActivity)second, view);
                return;
            }
            case 9: {
                CampaignNonAdminSelectParticipantsActivity.MemberAdapter.handleItemClick((ViewBindingHolder)first, (CampaignNonAdminSelectParticipantsActivity.MemberAdapter)second, view);
                return;
            }
            case 8: {
                CampaignNonAdminSelectParticipantsActivity.HeaderAdapter.handleCheckClick((CampaignNonAdminSelectParticipantsActivity.HeaderAdapter)first, (ListSectionHeaderViewBinding)second, view);
                return;
            }
            case 7: {
                CampaignItemViewHolder.onItemClick((CampaignItemViewHolder)first, (Function1)second, view);
                return;
            }
            case 6: {
                CampaignComposeSettingsActivity.onIntroClick((CampaignTemplate.Intro)first, (CampaignComposeSettingsActivity)second, view);
                return;
            }
            case 5: {
                BaseTasksAdapter.onTaskItemClick((BaseTasksAdapter.TasksItemViewHolder)first, (BaseTasksAdapter)second, view);
                return;
            }
            case 4: {
                // Kinds 4 and 2 both bind a Context but in opposite slots: second for
                // AnswerEventAdDialog here, and first for AdInfoDialog in kind 2.
                AnswerEventAdDialog.onInfoClick((AnswerEventAdDialog)first, (Context)second, view);
                return;
            }
            case 3: {
                AllBellenorTaskAdapter.onItemViewClick((AllBellenorTaskAdapter)first, (ViewBindingHolder)second, view);
                return;
            }
            case 2: {
                AdInfoDialog.openLearnMoreAndDismiss((Context)first, (AdInfoDialog)second, view);
                return;
            }
            case 1: {
                ARChildEventPickPeopleActivity.PeopleAdapter.onSectionHeaderCheckClick((ARChildEventPickPeopleActivity.PeopleAdapter)first, (SectionHeaderChoiceViewHolder)second, view);
                return;
            }
            // Kind 0 has no body; it falls out of the switch and runs the call after it.
            case 0: 
        }
        // Only kind 0 reaches this line, with first as the PeopleAdapter and second as a
        // PersonItemViewHolder; kind 1 binds the same adapter with a SectionHeaderChoiceViewHolder
        // instead.
        ARChildEventPickPeopleActivity.PeopleAdapter.onSectionItemClick((ARChildEventPickPeopleActivity.PeopleAdapter)first, (PersonItemViewHolder)second, view);
    }
}
