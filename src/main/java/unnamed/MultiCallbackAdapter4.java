/*
 * Implements many single-method callback interfaces on one class, so one object holding just a
 * target and a kind number can serve as whichever callback a caller needs. Each interface method
 * casts target to the type it expects and forwards its arguments to a static handler. The methods
 * shared by several kinds switch on kind: invoke with an Object, window insets, highlight clicks,
 * canvas operations and SQL joins. The other methods ignore kind and assume target fits. A caller
 * must pair target and kind with the method that will be called, because a mismatch appears as a
 * ClassCastException when that method runs.
 */
package unnamed;

import android.app.Application;
import android.graphics.Canvas;
import android.view.View;

import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.MotionMeasurer;
import androidx.constraintlayout.core.state.CorePixelDp;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import coil.EventListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.bellenor.db.schema.GeneratorKt;
import com.bellenor.db.schema.SQLExecutor;
import com.bellenor.db.schema.SQLJoin;
import com.bellenor.db.schema.join.GroupRoleMembershipJoin;
import com.bellenor.db.schema.join.GuardianMembershipJoin;
import com.bellenor.db.schema.join.MembershipGuardianJoin;
import com.bellenor.feature.media.ui.MediaSlideActivity;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.GuardianEditActivity;
import com.bellenor.view.activities.ImportFromExcelActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectContactsActivity;
import com.bellenor.view.activities.MergeAccountsActivity;
import com.bellenor.view.activities.NoCampaignInRegionActivity;
import com.bellenor.view.activities.PaymentBasePriceEditActivity;
import com.bellenor.view.activities.PaymentProductEditActivity;
import com.bellenor.view.components.SelectionModeController;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.fragments.GroupRootResourcesFragment;
import com.bellenor.view.fragments.GroupTaskTemplatesFragment;
import com.bellenor.view.fragments.HomeUnansweredPlainPostsFragment;
import com.bellenor.view.fragments.MainTabFragment;
import com.bellenor.view.fragments.NewTaskTemplateFragment;
import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.menus.GroupResourcePopupMenu;
import com.bellenor.view.popup.PopupMenuBuilder;
import com.bellenor.view.widgets.FloatingWidgetLayout;
import com.bellenor.view.widgets.MessageComposerBar;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.challenge.confirmation.WebViewError;
import com.stripe.android.challenge.confirmation.WebViewErrorHandler;
import com.stripe.android.view.PaymentAuthWebViewActivity;

import io.intercom.android.sdk.fcm.IntercomFcmMessengerService;

import java.util.ArrayList;

import kotlin.Unit;

import org.apache.commons.lang3.Functions;

/**
 * A forwarding callback.
 */
public final class MultiCallbackAdapter4 implements Functions.FailableSupplier, SQLExecutor, PopupMenuBuilder.OnMenuItemClickListener, SQLJoin.Builder, SelectionModeController.OnExitSelectionModeListener, CatchingHandle.SuccessCallback, EventListener.Factory, coil3.EventListener.Factory, WebViewErrorHandler, OnCompleteListener, CatchingHandle.FailureCallback, FloatingWidgetLayout.OnAnimationEndListener, CanvasCompat.CanvasOperation, MaterialShapeDrawable.OnCornerSizeChangeListener, OnApplyWindowInsetsListener, ContextMenuDialog.OnClickListener, CorePixelDp, SwipeRefreshLayout.OnRefreshListener, TextHelper.OnHighlightClickListener {
    /**
     * Matters only inside the switching methods, and a value not named in a given switch falls to
     * that switch's default. For example, kind 9 reaching invoke(Object) runs the task-template
     * handler and casts target to NewTaskTemplateFragment.
     */
    public final int kind;
    /**
     * Held as Object and cast on each call. Depending on the method that will be used, it can hold
     * an image event listener, an ArrayList, a fragment, an activity, an Application or a Density.
     */
    public final Object target;

    public MultiCallbackAdapter4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public EventListener create(ImageRequest request) {
        return ImageLoader.Builder.d((EventListener) this.target, request);
    }

    @Override
    public void execSQL(String sql) {
        GeneratorKt.collectSql(sql, (ArrayList) this.target);
    }

    @Override
    public Object get() throws Throwable {
        return ((Functions.FailableCallable) this.target).call();
    }

    @Override
    public void invoke(Object obj) {
        switch(this.kind){
            case 5: GroupTaskTemplatesFragment.onRequestSucceeded((GroupTaskTemplatesFragment) this.target, (Unit) obj); return;
            case 6: GuardianEditActivity.onGuardianUpdated((GuardianEditActivity) this.target, (Membership) obj); return;
            case 8: HomeUnansweredPlainPostsFragment.onMarkAllAsReadSuccess((HomeUnansweredPlainPostsFragment) this.target, (Unit) obj); return;
            case 11: ImportFromExcelActivity.onSendSucceeded((ImportFromExcelActivity) this.target, (Unit) obj); return;
            case 20: MergeAccountsActivity.onMergeSucceeded((MergeAccountsActivity) this.target, (Unit) obj); return;
            default: NewTaskTemplateFragment.onTemplateCreated((NewTaskTemplateFragment) this.target, (TaskTemplate) obj); return;
        }
    }

    @Override
    public void onAnimationEnd(boolean finished) {
        MainTabFragment.onFloatingWidgetAnimationEnd((MainTabFragment) this.target, finished);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch(this.kind){
            case 18: return MediaSlideActivity.applyWindowInsets((MediaSlideActivity) this.target, view, insets);
            default: return PaymentAuthWebViewActivity.t((PaymentAuthWebViewActivity) this.target, view, insets);
        }
    }

    @Override
    public void onClick(int index) {
        MessageComposerBar.onContextMenuClick((MessageComposerBar) this.target, index);
    }

    @Override
    public void onComplete(Task task) {
        IntercomFcmMessengerService.c((Application) this.target, task);
    }

    @Override
    public void onCornerSizeChange(float size) {
        MaterialButton.b((MaterialButton) this.target, size);
    }

    @Override
    public void onExitSelectionMode() {
        GroupRootResourcesFragment.handleExitSelectionMode((GroupRootResourcesFragment) this.target);
    }

    @Override
    public void onHighlightClick(int index) {
        switch(this.kind){
            case 26: NoCampaignInRegionActivity.handleHighlightClick((NoCampaignInRegionActivity) this.target, index); return;
            case 28: PaymentBasePriceEditActivity.handleHighlightClick((PaymentBasePriceEditActivity) this.target, index); return;
            default: PaymentProductEditActivity.handleHighlightClick((PaymentProductEditActivity) this.target, index); return;
        }
    }

    @Override
    public void onMenuItemClick(int itemId) {
        GroupResourcePopupMenu.dispatchMenuItemClick((GroupResourcePopupMenu.OnMenuItemClickListener) this.target, itemId);
    }

    @Override
    public void onRefresh() {
        NewCampaignListFragment.handleRefresh((NewCampaignListFragment) this.target);
    }

    @Override
    public void run(Canvas canvas) {
        switch(this.kind){
            case 16: MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas); return;
            default: NavigationView.a((NavigationView) this.target, canvas); return;
        }
    }

    @Override
    public float toPixels(float dp) {
        return MotionMeasurer.a((Density) this.target, dp);
    }

    @Override
    public coil3.EventListener create(coil3.request.ImageRequest request) {
        return coil3.ImageLoader.Builder.e((coil3.EventListener) this.target, request);
    }

    @Override
    public void invoke(WebViewError error) {
        IntentConfirmationChallengeActivity.s((IntentConfirmationChallengeActivity) this.target, error);
    }

    @Override
    public void invoke(SQLJoin join) {
        switch(this.kind){
            case 3: GroupRoleMembershipJoin.configureJoin((GroupRoleMembershipJoin) this.target, join); return;
            case 7: GuardianMembershipJoin.configureJoin((GuardianMembershipJoin) this.target, join); return;
            default: MembershipGuardianJoin.configureJoin((MembershipGuardianJoin) this.target, join); return;
        }
    }

    @Override
    public void invoke(Throwable error) {
        InviteBellenorFlowSelectContactsActivity.handleFailure((InviteBellenorFlowSelectContactsActivity) this.target, error);
    }

}
