/*
 * One Comparator type that serves eighteen sort orders. Each instance keeps a target object and a
 * kind; compare() casts the target, and in most branches both operands, to the types the chosen
 * helper expects, then returns that helper's result. Some targets are adapters, activities or a
 * button group whose helpers take typed items. Others are function-like wrappers that receive the
 * operands as plain Object. The ordering rules, including the sign of the result and whether it is
 * consistent, come entirely from those helpers.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent;
import com.bellenor.view.activities.BaseSelectPayoutAccountsActivity;
import com.bellenor.view.activities.BellenorHostsPickerActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;
import com.bellenor.view.adapters.SelectMemberFromEventResponseAdapter;
import com.bellenor.view.adapters.BellenorTaskDetailAnswerAssignTaskAdapter;
import com.bellenor.view.adapters.groupmember.MemberListAdapter;
import com.bellenor.view.adapters.spondpage.task.AssignedBellenorTasksAdapter;
import com.bellenor.view.fragments.BaseBellenorTasksFragment$createTasksAdapter$1;
import com.stripe.android.core.model.CountryUtils;
import com.stripe.android.customersheet.util.CustomerSheetUtilsKt;
import com.stripe.android.paymentsheet.forms.PlaceholderHelper;
import com.vanniktech.emoji.EmojiManager;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class SwitchingComparator implements Comparator {
    // Selects which target compare() forwards to.
    public final int kind;
    /**
     * Its real type depends on kind and is checked only by the cast in compare(); the constructor
     * accepts any Object.
     */
    public final Object target;

    public SwitchingComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Assigned in every branch, so one return serves all eighteen cases.
        int result;
        switch (this.kind) {
            case 0:
                // Typed branches like this one cast both operands. Sorting elements of another
                // type throws ClassCastException from inside the sort.
                result = AssignedBellenorTasksAdapter.compareItems((AssignedBellenorTasksAdapter) this.target, (Pair) first, (Pair) second);
                break;
            case 1:
                result = BaseSelectPayoutAccountsActivity.BasePayoutAccountsAdapter.compareItems((BaseSelectPayoutAccountsActivity.BasePayoutAccountsAdapter) this.target, (PayoutAccount) first, (PayoutAccount) second);
                break;
            case 2:
                result = BaseBellenorTasksFragment$createTasksAdapter$1.compareSectionItems((BaseBellenorTasksFragment$createTasksAdapter$1) this.target, (BellenorTask) first, (BellenorTask) second);
                break;
            case 3:
                result = CampaignNonAdminSelectParticipantsActivity.MemberAdapter.compareItems((CampaignNonAdminSelectParticipantsActivity.MemberAdapter) this.target, (CampaignNonAdminSelectParticipantsActivity.MemberItem) first, (CampaignNonAdminSelectParticipantsActivity.MemberItem) second);
                break;
            case 4:
                // Kinds 4 to 7 share the ComparatorDispatcher target type and pass the operands
                // through as Object, so the helper decides how to read them.
                result = ChatThreadRepositoryImpl.invokeComparator((ComparatorDispatcher) this.target, first, second);
                break;
            case 5:
                result = CountryUtils.b((ComparatorDispatcher) this.target, first, second);
                break;
            case 6:
                // Kinds 6 and 7 call two different helpers of the same screen with the same target
                // type and untyped operands.
                result = CreateChatStep1ScreenKt.compareGroupItems((ComparatorDispatcher) this.target, first, second);
                break;
            case 7:
                result = CreateChatStep1ScreenKt.invokeGroupComparator((ComparatorDispatcher) this.target, first, second);
                break;
            case 8:
                // Kinds 8, 9, 12 and 14 each take a different function-like wrapper as the target,
                // again with untyped operands.
                result = CustomerSheetUtilsKt.a((MultiTargetFunction2) this.target, first, second);
                break;
            case 9:
                result = EmojiManager.a((StaticDelegateFunction2) this.target, first, second);
                break;
            case 10:
                // Here the target is the MaterialButtonGroup itself, and the operands are two of
                // its MaterialButton children.
                result = MaterialButtonGroup.a((MaterialButtonGroup) this.target, (MaterialButton) first, (MaterialButton) second);
                break;
            case 11:
                result = MemberListAdapter.compareMembers((MemberListAdapter) this.target, (Membership) first, (Membership) second);
                break;
            case 12:
                result = PlaceholderHelper.a((DelegatingTwoArgFunction) this.target, first, second);
                break;
            case 13:
                result = SelectMemberFromEventResponseAdapter.compareRespondents((SelectMemberFromEventResponseAdapter) this.target, (BellenorRespondent) first, (BellenorRespondent) second);
                break;
            case 14:
                result = SelectionRegistrarImpl.b((SelectionComparatorFunction) this.target, first, second);
                break;
            case 15:
                // Kind 15 accepts any Function2 as the target, the widest target type in this
                // switch.
                result = SemanticsSortKt.a((Function2) this.target, first, second);
                break;
            case 16:
                result = BellenorHostsPickerActivity.compareItems((BellenorHostsPickerActivity) this.target, (BellenorHostsPickerActivity.HostItem) first, (BellenorHostsPickerActivity.HostItem) second);
                break;
            default:
                // Kind 17 and every value outside 0 to 16 reach this branch, which expects the
                // task-detail adapter as the target and BellenorTaskRespondent operands.
                result = BellenorTaskDetailAnswerAssignTaskAdapter.compareRespondents((BellenorTaskDetailAnswerAssignTaskAdapter) this.target, (BellenorTaskRespondent) first, (BellenorTaskRespondent) second);
                break;
        }
        return result;
    }
}
