/*
 * Implements thirteen callback interfaces from media, data-transport, emoji, Commons Lang, futures
 * and app menu code in one class that captures three untyped values. Each callback casts first,
 * second and third to the types its target expects and calls a static helper with them, adding any
 * argument it receives after them. Where one interface has several targets, id picks among them
 * and any id not named falls to the last branch; the remaining methods ignore id. An instance must
 * therefore be built with the id and value types suited to the one interface it is used as,
 * because a mismatch only shows as a ClassCastException at call time.
 */
package unnamed;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;
import androidx.work.ListenableFutureKt;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.bellenor.model.pojo.GroupFolder;
import com.bellenor.model.pojo.GroupResource;
import com.bellenor.router.handler.GoToActiveCampaignHandler;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.fragments.GroupResourcesFragment;
import com.bellenor.view.menus.InviteBellenorPopupMenu;
import com.bellenor.view.popup.PopupMenuBuilder;
import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.EmojiPickerView;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.recent.RecentEmojiManager;
import com.vanniktech.emoji.variant.VariantEmojiManager;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableRunnable;
import org.apache.commons.lang3.function.FailableSupplier;

public final class MultiCallbackAdapter3 implements SynchronizationGuard.CriticalSection, DefaultTrackSelector.TrackInfo.Factory, OnEmojiClickListener, FailableBooleanSupplier, FailableRunnable, FailableSupplier, CancellationSignal.OnCancelListener, Functions.FailableRunnable, Functions.FailableSupplier, CatchingHandle.SuccessCallback, Consumer, PopupMenuBuilder.OnMenuItemClickListener, CallbackToFutureAdapter.Resolver {
    // Selects which captured call the callback forwards to.
    public final int id;
    /**
     * The captured values have no fixed type and each callback casts them, so this field holds a
     * DefaultTrackSelector.Parameters in one instance and a GroupResourcesFragment in another.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor order is first, id, second, third, so the selector sits between the first
     * and second captured values.
     */
    public MultiCallbackAdapter3(Object first, int i, Object second, Object third) {
        this.id = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Ignores id. First must be the selector parameters, and second and third two strings; the
     * caller's int, track group and supports array follow them.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] supports) {
        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) this.first, (String) this.second, (String) this.third, i, trackGroup, supports);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Ids 13 and 14 hand the interstitials listener to the ads-loader helpers and pass second
        // uncast. Any other id treats the values as an event dispatcher, a media period id and
        // load data, and passes the event listener last.
        switch (this.id) {
            case 13:
                HlsInterstitialsAdsLoader.e((AdsMediaSource) this.first, this.second, (Timeline) this.third, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            case 14:
                HlsInterstitialsAdsLoader.a((MediaItem) this.first, this.second, (AdViewProvider) this.third, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.first, (MediaSource.MediaPeriodId) this.second, (MediaLoadData) this.third, (MediaSourceEventListener) obj);
                return;
        }
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object obj) {
        // Id 10 passes a String, two activities and the loaded List. Id 11 passes a fragment, a
        // GroupResource and a String. Any other id passes a fragment, a GroupFolder and its
        // Visibility. For 11 and the default, the result must be Unit.
        switch (this.id) {
            case 10:
                GoToActiveCampaignHandler.onCampaignsLoaded((String) this.first, (AbstractBellenorActivity) this.second, (AbstractBellenorActivity) this.third, (List) obj);
                return;
            case 11:
                GroupResourcesFragment.onRenameSuccess((GroupResourcesFragment) this.first, (GroupResource) this.second, (String) this.third, (Unit) obj);
                return;
            default:
                GroupResourcesFragment.onVisibilityChangedSuccess((GroupResourcesFragment) this.first, (GroupFolder) this.second, (GroupFolder.Visibility) this.third, (Unit) obj);
                return;
        }
    }

    @Override // org.apache.commons.lang3.function.FailableBooleanSupplier
    public final boolean getAsBoolean() {
        // Id 3 hands a FailableBiPredicate to Failable, and any other id hands a
        // Functions.FailableBiPredicate to Functions; second and third are the two inputs in both
        // cases.
        switch (this.id) {
            case 3:
                return Failable.j((FailableBiPredicate) this.first, this.second, this.third);
            default:
                return Functions.d((Functions.FailableBiPredicate) this.first, this.second, this.third);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableSupplier
    public final Object get() {
        // Follows the same split as getAsBoolean: id 5 goes through Failable with a
        // FailableBiFunction, and any other id uses the Functions variant, whose result is
        // returned.
        switch (this.id) {
            case 5:
                return Failable.q((FailableBiFunction) this.first, this.second, this.third);
            default:
                return Functions.o((Functions.FailableBiFunction) this.first, this.second, this.third);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Ignores id and passes the scheduler, transport context and event in that order as the
        // critical section's work.
        return DefaultScheduler.a((DefaultScheduler) this.first, (TransportContext) this.second, (EventInternal) this.third);
    }

    @Override // com.vanniktech.emoji.listeners.OnEmojiClickListener
    public final void onEmojiClick(Emoji emoji) {
        // Ignores id; the clicked emoji follows the recent manager, the variant manager and the
        // picker view.
        EmojiPickerView.a((RecentEmojiManager) this.first, (VariantEmojiManager) this.second, (EmojiPickerView) this.third, emoji);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // Ignores id. First and third must both be Runnables, with the Transition passed between
        // them.
        FragmentTransitionSupport.a((Runnable) this.first, (Transition) this.second, (Runnable) this.third);
    }

    @Override // com.bellenor.view.popup.PopupMenuBuilder.OnMenuItemClickListener
    public final void onMenuItemClick(int i) {
        // Ignores id; the clicked item's int comes after the context and the two Bellenor values.
        InviteBellenorPopupMenu.handleMenuItemClick((Context) this.first, (Bellenor) this.second, (Bellenor) this.third, i);
    }

    @Override // org.apache.commons.lang3.function.FailableRunnable
    public final void run() {
        // This one run method serves both runnable interfaces. Id 4 routes a FailableBiConsumer
        // through Failable, and any other id routes a Functions.FailableBiConsumer through
        // Functions.
        switch (this.id) {
            case 4:
                Failable.g((FailableBiConsumer) this.first, this.second, this.third);
                return;
            default:
                Functions.f((Functions.FailableBiConsumer) this.first, this.second, this.third);
                return;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Id 16 takes an Executor, a String and a Function0, and any other id takes a
        // CoroutineContext, a CoroutineStart and a Function2. The completer is passed last, and
        // the helper's value is returned as is.
        switch (this.id) {
            case 16:
                return ListenableFutureKt.d((Executor) this.first, (String) this.second, (Function0) this.third, completer);
            default:
                return ListenableFutureKt.b((CoroutineContext) this.first, (CoroutineStart) this.second, (Function2) this.third, completer);
        }
    }
}
