/*
 * Lets one small object stand in for many different callbacks. It stores a target, an argument and
 * a classId, and each interface method forwards to a static handler with the stored pair plus
 * whatever its caller passes in. Methods with several possible handlers (accept, execute, invoke,
 * onEmojiPicked, onSectionCheckClick, write) switch on classId. The rest ignore classId and always
 * call one handler. An instance only works through the interface and id it was built for. Calling
 * another method, or using an id a switch does not list, leads to casts that throw
 * ClassCastException when target or argument has another type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.work.WorkerKt;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.bellenor.app.glide.GlideDiskCacheKt;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.MissingSponds;
import com.bellenor.sdk.domain.model.post.EditedPaymentPost;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.SyncAction;
import com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.activities.MessageInviteesActivity;
import com.bellenor.view.activities.PaymentPostEditActivity;
import com.bellenor.view.activities.PostCommentThreadActivity;
import com.bellenor.view.activities.PostReminderActivity;
import com.bellenor.view.activities.ReviewNewMembersActivity;
import com.bellenor.view.activities.SendTipMessageActivity;
import com.bellenor.view.activities.BellenorCommentThreadActivity;
import com.bellenor.view.activities.BellenorHostsPickerActivity;
import com.bellenor.view.activities.BellenorOpenTasksActivity;
import com.bellenor.view.activities.BellenorReminderActivity;
import com.bellenor.view.activities.BellenorTaskDetailActivity;
import com.bellenor.view.adapters.BaseInviteesAdapter;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.dialogs.BaseEmojiBottomSheetDialog;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.bellenor.view.fragments.BellenorPageFragment$createAdapterManager$10;
import com.bellenor.view.menus.InvitePaymentPopupMenu;
import com.bellenor.view.popup.PopupMenuBuilder;
import com.bellenor.view.widgets.GroupOnboardingCardsView;
import com.bellenor.view.widgets.ListSectionHeaderView;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.apache.commons.lang3.function.TriFunction;

public final class CallbackDispatcher2 implements DiskCache.Writer, CatchingHandle.SuccessCallback, Consumer, PopupMenuBuilder.OnMenuItemClickListener, SplashScreen.OnExitAnimationListener, SectionListAdapter.Visitor, BaseEmojiBottomSheetDialog.OnEmojiPickedListener, ListSectionHeaderView.OnCheckClickListener, TextRangeScopeMeasurePolicy, TriFunction, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver {
    /**
     * Ids seen in the switches are 0 and 1 for write, 4 for accept, 27 for execute, and 3 to 22
     * spread over invoke, onEmojiPicked and onSectionCheckClick. Each switch sends any other id to
     * its default branch.
     */
    public final int classId;
    /**
     * Usually the object that receives the callback, passed first to most handlers. In invoke case
     * 16 and in write it holds data instead: a SyncAction, Uri, File or Bitmap.
     */
    public final Object target;
    public final Object argument;

    /**
     * The three values are stored without checks, so a wrong type only shows up later as a cast
     * failure inside the method that gets called.
     */
    public CallbackDispatcher2(Object target, Object argument, int classId) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object value) {
        // value is always the listener, cast to the type each branch expects. The stored target
        // and argument are the same for every call on this instance.
        int i = this.classId;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 4:
                HlsInterstitialsAdsLoader.b((AdsMediaSource) target, (AdPlaybackState) argument, (HlsInterstitialsAdsLoader.Listener) value);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) target, (MediaLoadData) argument, (MediaSourceEventListener) value);
                return;
        }
    }

    @Override // org.apache.commons.lang3.function.TriFunction
    public final Object apply(Object first, Object second, Object third) {
        // Ignores classId. The stored TriFunction and Function go to TriFunction.a together with
        // all three inputs, and its result is returned as is.
        return TriFunction.a((TriFunction) this.target, (Function) this.argument, first, second, third);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Ignores classId. The stored Executor and Function0 go to WorkerKt.c along with the
        // completer the adapter supplies.
        return WorkerKt.c((Executor) this.target, (Function0) this.argument, completer);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.classId;
        Object argument = this.argument;
        // target is cast to Uploader before the switch, so every id needs an Uploader target. Id
        // 27 treats the argument as an Iterable; any other id treats it as a HashMap.
        Uploader uploader = (Uploader) this.target;
        switch (i) {
            case 27:
                return Uploader.e(uploader, (Iterable) argument);
            default:
                return Uploader.h(uploader, (HashMap) argument);
        }
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object value) {
        // value is the success result and its type depends on the case: a String, Unit,
        // PaymentPost or MissingSponds. The Unit cases carry no data beyond the fact that the call
        // succeeded.
        int i = this.classId;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 3:
                GroupOnboardingCardsView.onGroupSaved((GroupOnboardingCardsView) target, (Group) argument, (String) value);
                return;
            case 5:
                InvitePaymentFlowSelectMembersActivity.onMembersInvited((InvitePaymentFlowSelectMembersActivity) target, (Set) argument, (Unit) value);
                return;
            case 10:
                PaymentPostEditActivity.onPaymentPostSaved((PaymentPostEditActivity) target, (EditedPaymentPost) argument, (PaymentPost) value);
                return;
            case 13:
                PostReminderActivity.onRemindersSent((PostReminderActivity) target, (Set) argument, (String) value);
                return;
            case 14:
                PostReminderActivity.onRecipientsLoaded((PostReminderActivity) target, (HashSet) argument, (Unit) value);
                return;
            case 15:
                ReviewNewMembersActivity.onMissingSpondsLoaded((ReviewNewMembersActivity) target, (Membership) argument, (MissingSponds) value);
                return;
            case 16:
                // The order is reversed here: target holds the SyncAction and argument holds the
                // activity.
                SendTipMessageActivity.onTipMessageSent((SyncAction) target, (SendTipMessageActivity) argument, (Unit) value);
                return;
            case 19:
                BellenorOpenTasksActivity.onTaskUpdated((BellenorOpenTasksActivity) target, (BellenorTask) argument, (Unit) value);
                return;
            case 21:
                BellenorReminderActivity.onRemindersSent((BellenorReminderActivity) target, (Set) argument, (String) value);
                return;
            case 22:
                BellenorReminderActivity.onRecipientsLoaded((BellenorReminderActivity) target, (HashSet) argument, (Unit) value);
                return;
            // Every id not listed above lands here, so an unexpected id is cast to
            // BellenorTaskDetailActivity.
            default:
                BellenorTaskDetailActivity.onRespondentUpdated((BellenorTaskDetailActivity) target, (BellenorTaskRespondent) argument, (Unit) value);
                return;
        }
    }

    @Override // androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    public final TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        // Ignores classId. TextLinkScope.k receives the stored scope and AnnotatedString.Range
        // plus the measure scope, and its result is returned unchanged.
        return TextLinkScope.k((TextLinkScope) this.target, (AnnotatedString.Range) this.argument, textRangeLayoutMeasureScope);
    }

    @Override // com.bellenor.view.dialogs.BaseEmojiBottomSheetDialog.OnEmojiPickedListener
    public final void onEmojiPicked(String emoji, boolean flag) {
        int i = this.classId;
        Object argument = this.argument;
        Object target = this.target;
        // All four branches pass the same Comment argument, the picked emoji and the flag; only
        // the receiver type differs. The id must therefore match the kind of screen stored in
        // target.
        switch (i) {
            case 11:
                PostCommentThreadActivity.onReactionPicked((PostCommentThreadActivity) target, (Comment) argument, emoji, flag);
                return;
            case 12:
                PostPageFragment.onReactionPicked((PostPageFragment) target, (Comment) argument, emoji, flag);
                return;
            case 17:
                BellenorCommentThreadActivity.onReactionPicked((BellenorCommentThreadActivity) target, (Comment) argument, emoji, flag);
                return;
            default:
                BellenorPageFragment$createAdapterManager$10.onReactionPicked((BellenorPageFragment) target, (Comment) argument, emoji, flag);
                return;
        }
    }

    @Override // com.bellenor.view.popup.PopupMenuBuilder.OnMenuItemClickListener
    public final void onMenuItemClick(int itemId) {
        // Ignores classId. target must be a Context and argument a Post, and itemId is passed
        // straight through.
        InvitePaymentPopupMenu.handleMenuItem((Context) this.target, (Post) this.argument, itemId);
    }

    @Override // com.bellenor.view.widgets.ListSectionHeaderView.OnCheckClickListener
    public final void onSectionCheckClick(String sectionId) {
        int i = this.classId;
        Object argument = this.argument;
        Object target = this.target;
        // Case 18 pairs the hosts picker adapter with its activity. Every other id expects the
        // reminder screen's recipient list adapter and its activity.
        switch (i) {
            case 18:
                BellenorHostsPickerActivity.HostsAdapter.onSectionChecked((BellenorHostsPickerActivity.HostsAdapter) target, (BellenorHostsPickerActivity) argument, sectionId);
                return;
            default:
                BellenorReminderActivity.RecipientListAdapter.onSectionChecked((BellenorReminderActivity.RecipientListAdapter) target, (BellenorReminderActivity) argument, sectionId);
                return;
        }
    }

    @Override // androidx.core.splashscreen.SplashScreen.OnExitAnimationListener
    public final void onSplashScreenExit(SplashScreenViewProvider splashScreenViewProvider) {
        // Ignores classId. argument must be a SplashScreen.Companion, not a SplashScreen instance.
        LaunchActivity.onSplashExit((LaunchActivity) this.target, (SplashScreen.Companion) this.argument, splashScreenViewProvider);
    }

    @Override // com.bellenor.view.adapters.SectionListAdapter.Visitor
    public final void visit(Object item) {
        // The item is cast to BaseInviteesAdapter.Invitee, so the adapter must visit only
        // invitees. The same stored HashSet goes along with every visit made through this
        // instance.
        MessageInviteesActivity.collectInvitee((MessageInviteesActivity) this.target, (HashSet) this.argument, (BaseInviteesAdapter.Invitee) item);
    }

    @Override // com.bumptech.glide.load.engine.cache.DiskCache.Writer
    public final boolean write(File file) {
        // target holds the source to write: a Uri for id 0, a File for id 1, a Bitmap for any
        // other id. argument is a String. The helper's boolean is returned as the writer's success
        // result.
        switch (this.classId) {
            case 0:
                return GlideDiskCacheKt.writeUri((Uri) this.target, (String) this.argument, file);
            case 1:
                return GlideDiskCacheKt.writeFile((File) this.target, (String) this.argument, file);
            default:
                return GlideDiskCacheKt.writeBitmap((Bitmap) this.target, (String) this.argument, file);
        }
    }
}
