/*
 * Serves as one callback object for twenty listener interfaces, holding a single target and an
 * integer kind fixed at construction. Each interface method casts the target to the type it
 * expects and forwards to a static helper or to a method of that target. Methods with a switch use
 * kind to choose the target type and helper, and the others ignore kind entirely. The target
 * stored must match the method the caller will trigger, because a wrong pairing fails with
 * ClassCastException at the cast.
 */
package unnamed;

import android.text.StaticLayout;
import android.view.View;

import androidx.constraintlayout.compose.State;
import androidx.constraintlayout.core.state.CorePixelDp;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.StatusReporter;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.db.schema.SQLJoin;
import com.bellenor.db.schema.join.SubgroupMembershipRelationJoin;
import com.bellenor.feature.media.ui.ViewVideoFragment;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.SendTipMessageActivity;
import com.bellenor.view.activities.SharePostSelectSubgroupsActivity;
import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;
import com.bellenor.view.activities.BellenorAttendanceHistorySelectedActivity;
import com.bellenor.view.activities.BellenorTaskDeclineReasonActivity;
import com.bellenor.view.activities.SubgroupSettingsActivity;
import com.bellenor.view.activities.WebPageActivity;
import com.bellenor.view.activities.WriteDeclineMessageActivity;
import com.bellenor.view.activities.subscription.SubscriptionListActivity;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.bellenor.view.dialogs.SelectSubgroupsBottomDialog;
import com.bellenor.view.fragments.BellenorPagingFragment;
import com.bellenor.view.fragments.ViewBellenorTasksFragment;
import com.bellenor.view.widgets.SelectSubgroupColorView;
import com.bellenor.view.widgets.SubgroupsPickerView;
import com.bellenor.view.widgets.VideoEnabledWebChromeClient;
import com.bellenor.view.widgets.vpbs.ViewPagerBottomSheetDialog;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.BufferCaptureStrategy;

import kotlin.Unit;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class CallbackDispatcher4 implements SubgroupsPickerView.OnCreateClickListener, CatchingHandle.FailureCallback, CatchingHandle.SuccessCallback, ListenerSet.IterationFinishedEvent, SectionChoiceRecyclerAdapter.OnStatesChangedListener, SwipeRefreshLayout.OnRefreshListener, CorePixelDp, CompletionListener, SQLJoin.Builder, SelectSubgroupColorView.OnColorClickListener, TabLayoutMediator.TabConfigurationStrategy, Consumer, OnCompleteListener, StaticLayoutBuilderConfigurer, SynchronizationGuard.CriticalSection, EventListener.Factory, OnApplyWindowInsetsListener, VideoEnabledWebChromeClient.ToggledFullscreenCallback, WebViewCompat.WebViewStartUpCallback, ScopeCallback {
    /**
     * Only the methods that switch read this. The values they test (2, 4, 7, 13, 17 to 19, 21, 22
     * and 28) don't overlap between methods, so one kind picks a named case in at most one method
     * and the default in all the others.
     */
    public final int kind;
    /**
     * Untyped receiver of every forwarded call. Each method casts it to its own type, so the
     * object stored decides which callbacks can fire without a ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public CallbackDispatcher4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 13 hands each cue batch to SubtitleExtractor.a with the extractor as target. Any
        // other kind treats the target as an ImmutableList.Builder and appends the cue, so every
        // CuesWithTiming the consumer receives is collected in arrival order.
        switch (i) {
            case 13:
                SubtitleExtractor.a((SubtitleExtractor) obj2, (CuesWithTiming) obj);
                return;
            default:
                ((ImmutableList.Builder) obj2).add((CuesWithTiming) obj);
                return;
        }
    }

    @Override // com.google.android.material.internal.StaticLayoutBuilderConfigurer
    public final void configure(StaticLayout.Builder builder) {
        // Ignores kind and hands the layout builder, along with the TextInputLayout target, to
        // TextInputLayout.b.
        TextInputLayout.b((TextInputLayout) this.target, builder);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Ignores kind, so the one stored EventListener is paired with each new Call, and Util.a
        // yields the listener returned for that call.
        return Util.a((EventListener) this.target, call);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        // SynchronizationGuard runs this body as its critical section and returns its result.
        // Kinds 17 and 18 call store methods directly on the target, 19 goes through Uploader.c,
        // and any other kind casts the target to WorkInitializer.
        switch (i) {
            case 17:
                return ((EventStore) obj).cleanUp();
            case 18:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 19:
                return Uploader.c((Uploader) obj);
            default:
                return WorkInitializer.a((WorkInitializer) obj);
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Routes a Unit value to a screen helper by kind: 2 goes to the share-post subgroup
        // screen, 7 to the task decline reason screen and 22 to the tasks fragment. Every other
        // kind goes to WriteDeclineMessageActivity.M.
        switch (i) {
            case 2:
                SharePostSelectSubgroupsActivity.Q((SharePostSelectSubgroupsActivity) obj2, (Unit) obj);
                return;
            case 7:
                BellenorTaskDeclineReasonActivity.N((BellenorTaskDeclineReasonActivity) obj2, (Unit) obj);
                return;
            case 22:
                ViewBellenorTasksFragment.w((ViewBellenorTasksFragment) obj2, (Unit) obj);
                return;
            default:
                WriteDeclineMessageActivity.M((WriteDeclineMessageActivity) obj2, (Unit) obj);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = this.kind;
        Object obj = this.target;
        // Returns whatever insets the chosen helper returns, so that helper decides what is
        // consumed. For example, kind 21 with a ViewPagerBottomSheetDialog target reaches its d
        // helper, while any other kind with that same target fails when the target is cast to
        // ViewVideoFragment.
        switch (i) {
            case 21:
                return ViewPagerBottomSheetDialog.d((ViewPagerBottomSheetDialog) obj, view, windowInsetsCompat);
            default:
                return ViewVideoFragment.v((ViewVideoFragment) obj, view, windowInsetsCompat);
        }
    }

    @Override // com.bellenor.view.widgets.SelectSubgroupColorView.OnColorClickListener
    public final void onColorClick(int i) {
        // Passes the clicked colour value unchanged to SubgroupSettingsActivity.Q. Kind is not
        // read.
        SubgroupSettingsActivity.Q((SubgroupSettingsActivity) this.target, i);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // OnCompleteListener fires once the Task finishes, whether it succeeded, failed or was
        // cancelled, so TasksKt.b sees every outcome together with the stored CompletableDeferred.
        TasksKt.b((CompletableDeferred) this.target, task);
    }

    @Override // com.bellenor.controller.CompletionListener
    public final void onCompleted(BellenorError bellenorError) {
        StatusReporter.a((StatusReporter) this.target, bellenorError);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // TabLayoutMediator calls this for each tab with its position, so
        // SubscriptionListActivity.L configures tab i once per position.
        SubscriptionListActivity.L((SubscriptionListActivity) this.target, tab, i);
    }

    @Override // com.bellenor.view.widgets.SubgroupsPickerView.OnCreateClickListener
    public final void onCreateClick() {
        SelectSubgroupsBottomDialog.g((SelectSubgroupsBottomDialog) this.target);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // A pull-to-refresh gesture on the SwipeRefreshLayout lands here and is passed on to
        // BellenorPagingFragment.o.
        BellenorPagingFragment.o((BellenorPagingFragment) this.target);
    }

    @Override // com.bellenor.view.adapters.SectionChoiceRecyclerAdapter.OnStatesChangedListener
    public final void onStateChanged() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 4 notifies the attendance-history filter screen. Every other kind assumes the
        // target is the attendance-history selected screen.
        switch (i) {
            case 4:
                BellenorAttendanceHistoryFilterActivity.P((BellenorAttendanceHistoryFilterActivity) obj);
                return;
            default:
                BellenorAttendanceHistorySelectedActivity.P((BellenorAttendanceHistorySelectedActivity) obj);
                return;
        }
    }

    @Override // androidx.webkit.WebViewCompat.WebViewStartUpCallback
    public final void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        // The stored target is itself a WebViewStartUpCallback. It goes, together with the
        // start-up result, to WebViewCompat.c.
        WebViewCompat.c((WebViewCompat.WebViewStartUpCallback) this.target, webViewStartUpResult);
    }

    @Override // io.sentry.ScopeCallback
    public final void run(IScope iScope) {
        int i = this.kind;
        Object obj = this.target;
        // Sentry hands a scope to this callback. Kind 28 sends it to the gesture listener, and any
        // other kind sends it to the replay buffer capture strategy.
        switch (i) {
            case 28:
                SentryGestureListener.c((SentryGestureListener) obj, iScope);
                return;
            default:
                BufferCaptureStrategy.c((BufferCaptureStrategy) obj, iScope);
                return;
        }
    }

    @Override // androidx.constraintlayout.core.state.CorePixelDp
    public final float toPixels(float f) {
        // Converts f to pixels by delegating to State.a with the constraint-layout State target.
        // Kind is not read.
        return State.a((State) this.target, f);
    }

    @Override // com.bellenor.view.widgets.VideoEnabledWebChromeClient.ToggledFullscreenCallback
    public final void toggledFullscreen(boolean z) {
        // Reports each full-screen toggle from the web chrome client, with its new state z, to
        // WebPageActivity.K.
        WebPageActivity.K((WebPageActivity) this.target, z);
    }

    @Override
    public final void invoke(SQLJoin sQLJoin) {
        // This overload is separate from invoke(Object) above. Java selects it by the SQLJoin
        // parameter type and sends the join to SubgroupMembershipRelationJoin.a.
        SubgroupMembershipRelationJoin.a((SubgroupMembershipRelationJoin) this.target, sQLJoin);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // ListenerSet calls this per listener once an iteration of events ends, passing the
        // accumulated event flags. Both the listener and the flags go to SimpleBasePlayer.s.
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override
    public final void invoke(Throwable th) {
        // This Throwable overload sends every failure to SendTipMessageActivity.O, regardless of
        // kind.
        SendTipMessageActivity.O((SendTipMessageActivity) this.target, th);
    }
}
