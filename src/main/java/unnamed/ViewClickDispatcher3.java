/*
 * Routes a view click to one of twenty-four static handlers spread over app classes and Stripe and
 * Usercentrics UI classes. The target is held as Object and cast to the type its id expects only
 * when a click arrives, and the clicked view is forwarded unchanged.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ServerSettingsActivity;
import com.bellenor.view.activities.BellenorCommentThreadActivity;
import com.bellenor.view.activities.BellenorEditActivity;
import com.bellenor.view.activities.BellenorHostsActivity;
import com.bellenor.view.activities.SuccessConfirmationActivity;
import com.bellenor.view.activities.TestAdapterActivity;
import com.bellenor.view.activities.TopLevelGroupsActivity;
import com.bellenor.view.activities.subscription.SubscriptionInstalmentDetailActivity;
import com.bellenor.view.adapters.UnengagedCountAdapter;
import com.bellenor.view.adapters.WelcomeMessageAdapter;
import com.bellenor.view.adapters.payments.SubscriptionShowAllAdapter;
import com.bellenor.view.adapters.spondpage.ar.BellenorChildEventsAdapter;
import com.bellenor.view.adapters.spondpage.ar.BellenorEmptyChildEventAdapter;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentFooterAdapter;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentHeaderAdapter;
import com.bellenor.view.adapters.spondpage.task.BellenorOpenTaskCardAdapter;
import com.bellenor.view.adapters.spondpage.task.BellenorTasksStatusAdapter;
import com.bellenor.view.fragments.BellenorTaskEditFragment;
import com.bellenor.view.widgets.SubgroupItemView;
import com.stripe.android.connect.StripeComponentDialogFragmentView;
import com.usercentrics.sdk.ui.components.UCToggle;
import com.usercentrics.sdk.ui.components.links.UCLink;
import com.usercentrics.sdk.ui.components.links.UCLinkPMLegacy;
import com.usercentrics.sdk.ui.firstLayer.component.UCFirstLayerCCPAToggleKt;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader;

/**
 * Dispatcher for a view click.
 */
public final class ViewClickDispatcher3 implements View.OnClickListener {
    /**
     * Stored as Object so one listener class serves all ids; a target whose class does not match
     * its id throws a ClassCastException at click time, not at construction.
     */
    public final Object target;
    public final int methodId;

    public ViewClickDispatcher3(Object object, int methodId) {
        this.methodId = methodId;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        // Any id not listed, such as 23 or -1, runs WelcomeMessageAdapter's close handler, so a
        // new target needs its own case above default.
        switch (this.methodId) {
            // Ids 0 and 13 both call a method named handleViewClick, but on different activities;
            // the cast decides which.
            case 0: ServerSettingsActivity.handleViewClick((ServerSettingsActivity) this.target, view); break;
            // Ids 1 to 10 all target classes whose names start with Bellenor, and each casts the
            // target to the class that owns the handler.
            case 1: BellenorChildEventsAdapter.onViewAllClick((BellenorChildEventsAdapter) this.target, view); break;
            case 2: BellenorCommentFooterAdapter.notifyAttendeesClicked((BellenorCommentFooterAdapter) this.target, view); break;
            case 3: BellenorCommentHeaderAdapter.notifyShowMoreClicked((BellenorCommentHeaderAdapter) this.target, view); break;
            case 4: BellenorCommentThreadActivity.onViewBellenorClicked((BellenorCommentThreadActivity) this.target, view); break;
            case 5: BellenorEditActivity.onViewMoreClick((BellenorEditActivity) this.target, view); break;
            case 6: BellenorEmptyChildEventAdapter.onSelectPeopleClick((BellenorEmptyChildEventAdapter) this.target, view); break;
            case 7: BellenorHostsActivity.onAddHostButtonClick((BellenorHostsActivity) this.target, view); break;
            case 8: BellenorOpenTaskCardAdapter.onOpenTasksClick((BellenorOpenTaskCardAdapter) this.target, view); break;
            case 9: BellenorTaskEditFragment.onDeleteClicked((BellenorTaskEditFragment) this.target, view); break;
            case 10: BellenorTasksStatusAdapter.onViewAllTasksClick((BellenorTasksStatusAdapter) this.target, view); break;
            case 11: StripeComponentDialogFragmentView.a((StripeComponentDialogFragmentView) this.target, view); break;
            case 12: SubgroupItemView.dispatchRemoveClick((SubgroupItemView) this.target, view); break;
            case 13: SubscriptionInstalmentDetailActivity.handleViewClick((SubscriptionInstalmentDetailActivity) this.target, view); break;
            case 14: SubscriptionShowAllAdapter.onShowAllClick((SubscriptionShowAllAdapter) this.target, view); break;
            case 15: SuccessConfirmationActivity.onOkClicked((SuccessConfirmationActivity) this.target, view); break;
            // Here the target is a ProfileViewHolder, not the ProfileListAdapter that owns
            // onItemClick, so the listener must be built with the view holder.
            case 16: TestAdapterActivity.ProfileListAdapter.onItemClick((TestAdapterActivity.ProfileViewHolder) this.target, view); break;
            case 17: TopLevelGroupsActivity.onCreateGroupButtonClicked((TopLevelGroupsActivity) this.target, view); break;
            // Ids 18 and 19 also split owner and target: the handler lives in
            // UCFirstLayerCCPAToggleKt or UCLink, while the target is cast to UCToggle or
            // UCLinkPMLegacy.
            case 18: UCFirstLayerCCPAToggleKt.a((UCToggle) this.target, view); break;
            case 19: UCLink.a((UCLinkPMLegacy) this.target, view); break;
            // Ids 20 and 21 call a and b on the two second-layer classes, each with the target
            // cast to its own owner class.
            case 20: UCSecondLayerFooter.a((UCSecondLayerFooter) this.target, view); break;
            case 21: UCSecondLayerHeader.b((UCSecondLayerHeader) this.target, view); break;
            case 22: UnengagedCountAdapter.handleClick((UnengagedCountAdapter) this.target, view); break;
            default: WelcomeMessageAdapter.handleCloseClick((WelcomeMessageAdapter) this.target, view); break;
        }
    }
}
