/*
 * Bundles many unrelated callback interfaces into one object that holds a receiver, an argument
 * and an integer kind. Each callback forwards to a static method, passing those two stored values
 * plus whatever the caller hands in. Methods with more than one possible target switch on kind;
 * the rest ignore kind and always use the same target. No field changes after construction, so one
 * instance can be handed out and invoked repeatedly. Each kind must be paired with a receiver and
 * argument of the types its branch casts to, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.PopupMenu;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.bellenor.app.glide.GlideDiskCacheKt;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.persist.FileStorage;
import com.bellenor.model.persist.GeneralDirStorage;
import com.bellenor.router.handler.CreateCampaignHandler;
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.DateOfBirth;
import com.bellenor.view.actions.AsyncAction;
import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.activities.ClubPaymentPickProductsActivity;
import com.bellenor.view.activities.ComposeMembershipActivity;
import com.bellenor.view.activities.ConfirmGroupInviteActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSalesQRCodeActivity;
import com.bellenor.view.helper.DeleteMembershipHelper;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.AutoLinkTextView;
import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.internal.EmojiSearchDelegate;
import com.vanniktech.emoji.internal.EmojiSearchDialogDelegate;
import com.vanniktech.emoji.internal.EmojiSearchPopup;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableRunnable;
import org.apache.commons.lang3.function.FailableSupplier;

/**
 * Shared callback implementation; {@code kind} selects which target the call is forwarded to.
 */
public final class CallbackDispatcher6 implements OnCompleteListener, PopupMenu.OnMenuItemClickListener, TextHelper.OnHighlightClickListener, CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback, CallbackToFutureAdapter.Resolver, AsyncAction.Callback, ListenerSet.Event, ListenerSet.IterationFinishedEvent, EmojiSearchDialogDelegate, FailableBooleanSupplier, FailableRunnable, FailableSupplier, Functions.FailableSupplier, Functions.FailableRunnable, FileStorage.Parser, DiskCache.Writer {
    /**
     * Selects the branch in the methods that switch. The values with their own case are 0, 3, 5,
     * 8–10, 12–18, 22, 23 and 24, and each switch sends any value it does not list to its default
     * branch.
     */
    public final int kind;
    /**
     * Forwarded to every target, with a type that depends on the callback invoked: for example a
     * ClubPaymentPickProductsActivity for kind 3 of invoke(Object), but a byte array for
     * write(File).
     */
    public final Object receiver;
    /**
     * Second stored value, forwarded to every target and cast per branch in the same way as
     * receiver.
     */
    public final Object argument;

    /**
     * Parameter order is receiver, argument, kind, which differs from the field order; swapping
     * the first two makes the branch casts fail.
     */
    public CallbackDispatcher6(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Resolver for CallbackToFutureAdapter: the completer goes to CoroutineAdapterKt.a together
     * with the stored Deferred receiver and argument, and whatever that returns is returned
     * unchanged. Kind plays no part here.
     */
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) this.receiver, this.argument, completer);
    }

    /**
     * Serves both supplier interfaces. Kind 24 routes through the newer
     * org.apache.commons.lang3.function.Failable with a FailableFunction receiver; every other
     * kind goes through the older Functions API with its own FailableFunction type. The stored
     * argument is passed along in both cases.
     */
    public final Object get() {
        switch (this.kind) {
            case 24:
                return org.apache.commons.lang3.function.Failable.m((FailableFunction) this.receiver, this.argument);
            default:
                return Functions.c((Functions.FailableFunction) this.receiver, this.argument);
        }
    }

    /**
     * Kind 22 casts the receiver to the newer FailablePredicate and calls Failable.p; any other
     * kind uses Functions.k with the older predicate type. The boolean result is returned as is.
     */
    public final boolean getAsBoolean() {
        switch (this.kind) {
            case 22:
                return Failable.p((FailablePredicate) this.receiver, this.argument);
            default:
                return Functions.k((Functions.FailablePredicate) this.receiver, this.argument);
        }
    }

    /**
     * Single-value invoke shared by the implemented one-object callbacks; the incoming value is
     * passed last in every branch. Kind 3, for example, calls
     * ClubPaymentPickProductsActivity.onFeeLoaded(activity, map, fee).
     */
    public final void invoke(Object value) {
        int i = this.kind;
        Object arg = this.argument;
        Object target = this.receiver;
        switch (i) {
            case 3:
                ClubPaymentPickProductsActivity.onFeeLoaded((ClubPaymentPickProductsActivity) target, (HashMap) arg, (ClubPaymentFee) value);
                return;
            case 5:
                ConfirmGroupInviteActivity.onDateOfBirthResult((ConfirmGroupInviteActivity) target, (DateOfBirth) arg, (Unit) value);
                return;
            // For kinds 8–10 and 12–18 the receiver is an AnalyticsListener.EventTime and the
            // incoming value is the AnalyticsListener being notified. The stored argument carries
            // the payload, typed differently per branch.
            case 8:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) target, (PlaybackParameters) arg, (AnalyticsListener) value);
                return;
            case 9:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) target, (TrackSelectionParameters) arg, (AnalyticsListener) value);
                return;
            case 10:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) target, (Player.Commands) arg, (AnalyticsListener) value);
                return;
            case 12:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) target, (AudioAttributes) arg, (AnalyticsListener) value);
                return;
            case 13:
                DefaultAnalyticsCollector.E((AnalyticsListener.EventTime) target, (Metadata) arg, (AnalyticsListener) value);
                return;
            case 14:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) target, (Tracks) arg, (AnalyticsListener) value);
                return;
            case 15:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) target, (List) arg, (AnalyticsListener) value);
                return;
            case 16:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) target, (DeviceInfo) arg, (AnalyticsListener) value);
                return;
            case 17:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) target, (VideoSize) arg, (AnalyticsListener) value);
                return;
            case 18:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) target, (CueGroup) arg, (AnalyticsListener) value);
                return;
            // Kind 11 has no case, so it lands here like every other unlisted value. The two
            // Membership casts use different classes: the stored argument is the model entity and
            // the incoming value the domain one.
            default:
                DeleteMembershipHelper.onMembershipDeleted((DeleteMembershipHelper) target, (Membership) arg,
                        (com.bellenor.sdk.domain.model.group.Membership) value);
                return;
        }
    }

    /**
     * Kind 0 forwards the stored EventBusEvent and the finished task to the activity. Any other
     * kind treats receiver and argument as an EnhancedIntentService and its Intent.
     */
    public final void onComplete(Task task) {
        int i = this.kind;
        Object arg = this.argument;
        Object target = this.receiver;
        switch (i) {
            case 0:
                AbstractBellenorActivity.onEventTaskComplete((AbstractBellenorActivity) target, (EventBusEvent) arg, task);
                return;
            default:
                EnhancedIntentService.b((EnhancedIntentService) target, (Intent) arg, task);
                return;
        }
    }

    /**
     * Ignores kind: the async result is cast to Intent and passed with the stored activity and
     * launcher.
     */
    public final void onFinished(Object result) {
        CreateCampaignHandler.launchCreateCampaign((FragmentActivity) this.receiver, (ActivityResultLauncher) this.argument, (Intent) result);
    }

    /**
     * The clicked index is forwarded unchanged, after the stored activity and String.
     */
    public final void onHighlightClick(int index) {
        CampaignSalesQRCodeActivity.onHighlightClicked((CampaignSalesQRCodeActivity) this.receiver, (String) this.argument, index);
    }

    /**
     * Here the receiver is the String and the argument the view, the reverse of the target-first
     * layout the other methods use, so the String must be passed to the constructor first.
     */
    public final boolean onMenuItemClick(MenuItem item) {
        return AutoLinkTextView.onLinkMenuItemClick((String) this.receiver, (AutoLinkTextView) this.argument, item);
    }

    public final void onSearchEmojiClick(Emoji emoji) {
        EmojiSearchPopup.a((EmojiSearchDelegate) this.receiver, (EmojiSearchPopup) this.argument, emoji);
    }

    /**
     * Parser for FileStorage: the stored storage and String plus the raw content go to
     * GeneralDirStorage.parseEntry, whose return value becomes the parsed object.
     */
    public final Object parse(String content) {
        return GeneralDirStorage.parseEntry((GeneralDirStorage) this.receiver, (String) this.argument, content);
    }

    /**
     * Runnable form: kind 23 passes the stored argument to a newer FailableConsumer via
     * Failable.l, and any other kind passes it to the older Functions consumer via Functions.g.
     */
    public final void run() {
        switch (this.kind) {
            case 23:
                Failable.l((FailableConsumer) this.receiver, this.argument);
                return;
            default:
                Functions.g((Functions.FailableConsumer) this.receiver, this.argument);
                return;
        }
    }

    /**
     * DiskCache writer: the receiver must be the byte array and the argument a String. The boolean
     * from writeBytesToCache is handed back to the cache as the write result.
     */
    public final boolean write(File file) {
        return GlideDiskCacheKt.writeBytesToCache((byte[]) this.receiver, (String) this.argument, file);
    }

    /**
     * Two-argument listener form that ignores kind; the stored collector and Player come before
     * the listener and flags it receives.
     */
    public final void invoke(Object listener, FlagSet flags) {
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.receiver, (Player) this.argument, (AnalyticsListener) listener, flags);
    }

    /**
     * Failure callback; unlike the success path it ignores kind and always targets
     * ComposeMembershipActivity with the stored HashSet and the error.
     */
    public final void invoke(Throwable error) {
        ComposeMembershipActivity.onMembershipSaveFailed((ComposeMembershipActivity) this.receiver, (HashSet) this.argument, error);
    }
}
