/*
 * Turns a stored target object and an integer selector into one deferred call. run() switches on
 * the selector, casts the target to the type that branch expects, and hands it to a single method.
 * Cases 0 through 28 each map to one fixed call. Every other selector value, including negatives
 * and values above 28, falls to the default branch. No state is shared between instances and
 * nothing is returned, so the whole effect of run() is the side effect of the chosen call.
 */
package unnamed;

import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;
import com.bellenor.sdk.data.video.VideoCompressManager;
import com.bellenor.bellenor.databinding.CommentFooterBinding;
import com.bellenor.view.actions.BellenorAnswerOnBehalfAction;
import com.bellenor.view.activities.SelectPaymentProductsActivity;
import com.bellenor.view.adapters.spondpage.BellenorPageAdapterManager;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentFooterAdapter;
import com.bellenor.view.dialogs.RequiredPeopleDialog;
import com.bellenor.view.menus.PostCommentPopupMenu;
import com.bellenor.view.menus.BellenorCommentPopupMenu;
import com.stripe.hcaptcha.task.Task;
import com.usercentrics.sdk.ui.banner.UCBannerTransitionImpl;
import com.usercentrics.sdk.ui.components.UCControllerId;
import com.usercentrics.sdk.ui.components.cards.UCCard;
import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerView;
import com.usercentrics.sdk.ui.secondLayer.component.adapters.UCSecondLayerTabsPagerAdapter;

import org.apache.commons.lang3.concurrent.TimedSemaphore;

public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction, so one instance always performs the same branch of run(), however
     * many times it is posted.
     */
    public final int selector;
    /**
     * Its runtime type must match the cast in the branch the selector picks. Otherwise run()
     * throws ClassCastException before any method is called; for example, selector 3 with a target
     * that is not a PlayerView fails at the cast.
     */
    public final Object target;

    public ActionRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both fields are read into locals once, and each case returns directly, so no branch
        // falls through into the next one.
        int selector = this.selector;
        Object obj = this.target;
        switch (selector) {
            // Cases 0, 3 and 23 call an instance method on the target itself; every other branch
            // passes the target to a static method of some class.
            case 0:
                ((MaterialBackOrchestrator) obj).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 1:
                PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) obj);
                return;
            case 2:
                PlayerControlView.b((PlayerControlView) obj);
                return;
            case 3:
                ((PlayerView) obj).invalidate();
                return;
            case 4:
                PostCommentPopupMenu.onDeleteConfirmed((PostCommentPopupMenu) obj);
                return;
            case 5:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) obj);
                return;
            case 6:
                RequiredPeopleDialog.refreshLayout((RequiredPeopleDialog) obj);
                return;
            case 7:
                RippleHostView.a((RippleHostView) obj);
                return;
            case 8:
                // In cases 8, 11, 13, 14, 17 and 27, the cast type differs from the class whose
                // method is called. The cast decides what target must be supplied: for case 8 that
                // is the RoomTrackingLiveData, not the observer class.
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) obj);
                return;
            case 9:
                SearchBar.a((SearchBar) obj);
                return;
            case 10:
                SelectPaymentProductsActivity.finishActivity((SelectPaymentProductsActivity) obj);
                return;
            case 11:
                SignupGroupFlowNavGraphKt.finishHostWithoutResult((NavController) obj);
                return;
            case 12:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) obj);
                return;
            case 13:
                // BellenorAnalyticsSupplier and BoundFlagFunction0 are types from this same package,
                // so they need no import.
                BellenorAnalytics.invokeCreatedGroupOnboardingAction((BellenorAnalyticsSupplier) obj);
                return;
            case 14:
                BellenorAnalytics.invokeCreatedGroupAction((BoundFlagFunction0) obj);
                return;
            case 15:
                BellenorAnswerOnBehalfAction.onDeclineConfirmed((BellenorAnswerOnBehalfAction) obj);
                return;
            case 16:
                BellenorCommentFooterAdapter.scrollToLatestComment((BellenorCommentFooterAdapter) obj);
                return;
            case 17:
                BellenorCommentFooterAdapter.focusComposerText((CommentFooterBinding) obj);
                return;
            case 18:
                BellenorCommentPopupMenu.deleteComment((BellenorCommentPopupMenu) obj);
                return;
            case 19:
                BellenorPageAdapterManager.scrollToTop((BellenorPageAdapterManager) obj);
                return;
            case 20:
                Task.a((Task) obj);
                return;
            case 21:
                TextInputLayout.a((TextInputLayout) obj);
                return;
            case 22:
                TextInputServiceAndroid.a((TextInputServiceAndroid) obj);
                return;
            case 23:
                ((TimedSemaphore) obj).endOfPeriod();
                return;
            case 24:
                UCBannerTransitionImpl.a((UCBannerTransitionImpl) obj);
                return;
            case 25:
                UCCard.d((UCCard) obj);
                return;
            case 26:
                UCControllerId.b((UCControllerId) obj);
                return;
            case 27:
                UCSecondLayerTabsPagerAdapter.a((RecyclerView) obj);
                return;
            case 28:
                UCSecondLayerView.a((UCSecondLayerView) obj);
                return;
            // Any selector not matched above, 29 included, lands here. A mistyped selector
            // therefore casts the target to VideoCompressManager, which throws ClassCastException
            // unless the target really is one.
            default:
                VideoCompressManager.deleteOutdatedRecords((VideoCompressManager) obj);
                return;
        }
    }
}
