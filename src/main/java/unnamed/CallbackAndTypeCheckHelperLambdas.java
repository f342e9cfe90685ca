/*
 * One class stands in for many small callbacks, chosen by the integer caseIndex given at
 * construction. The same object can act as a sort-text getter for LocaleTextComparator or as a
 * failure callback for CatchingHandle. Each role switches on caseIndex and forwards to a static
 * helper, so the index must match the role the instance is registered for. Any index that a role
 * does not list falls into that role's default branch.
 */
package unnamed;

import com.bellenor.model.entities.GroupRole;
import com.bellenor.model.pojo.GroupResource;
import com.bellenor.model.sort.GroupRoleComparator;
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.adapters.GroupResourcesAdapter;
import com.bellenor.view.fragments.GroupTaskTemplatesFragment;
import com.bellenor.view.fragments.GroupTaskTemplatesFragment$createTasksAdapter$1;
import com.bellenor.view.fragments.HomeUnansweredPlainPostsFragment;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.menus.GroupMembershipPopupMenu;
import com.bellenor.view.widgets.GroupOnboardingCardsView;

public final class CallbackAndTypeCheckHelperLambdas implements CatchingHandle.FailureCallback, LocaleTextComparator.TextGetter {
    /**
     * The field is final and set only in the constructor, so one instance always takes the same
     * branch in both methods.
     */
    public final int caseIndex;

    public CallbackAndTypeCheckHelperLambdas(int n) {
        this.caseIndex = n;
    }

    @Override // com.bellenor.utils.LocaleTextComparator$TextGetter
    public final String getText(Object obj) {
        String text;
        switch (caseIndex) {
            case 3:
                text = GroupResourcesAdapter.GroupResourceComparator.getSortKey((GroupResource) obj);
                break;
            case 4:
                text = GroupRoleComparator.roleName((GroupRole) obj);
                break;
            // Every index other than 3 and 4 lands here, including the failure-callback indexes
            // such as 0 or 9, so obj must then be a TaskTemplate or the cast throws.
            default:
                text = GroupTaskTemplatesFragment$createTasksAdapter$1.getNameSortKey((TaskTemplate) obj);
        }
        return text;
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public final void invoke(Throwable th) {
        switch (caseIndex) {
            case 0:
                GroupMembershipPopupMenu.onRemoveSubgroupError(th);
                break;
            case 1:
                GroupOnboardingCardsView.toastWhatsAppError(th);
                break;
            case 2:
                GroupOnboardingCardsView.toastLinkError(th);
                break;
            case 5:
                GroupTaskTemplatesFragment.showRemoveError(th);
                break;
            case 9:
                ToastHelper.toastError(th);
                break;
            // Any index other than 0, 1, 2, 5 and 9 reaches this branch; for example, an instance
            // built with 3 or 4 reports errors through onMarkAllAsReadFailure.
            default:
                HomeUnansweredPlainPostsFragment.onMarkAllAsReadFailure(th);
        }
    }
}
