/*
 * Provides a single callback object that implements many unrelated listener and factory
 * interfaces, each of which forwards to a static or instance method on the stored target. Only
 * invoke reads the variant, which chooses among activity, helper and fragment handlers for a
 * success result. Every other interface method ignores the variant and casts the target to one
 * fixed type, so one instance is only usable through the interface whose target type it was built
 * with. A wrong pairing fails with ClassCastException at call time, not at construction.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.FocusFinderCompat;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.bellenor.sdk.domain.model.chat.ChatAttachment;
import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.sdk.domain.model.payment.ClubPaymentProduct;
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.EnableGroupLinkAction;
import com.bellenor.view.activities.ClubMessageActivity;
import com.bellenor.view.activities.ClubPaymentPickProductsActivity;
import com.bellenor.view.activities.CreateSubgroupFromPaymentActivity;
import com.bellenor.view.activities.CreateSubgroupFromBellenorActivity;
import com.bellenor.view.activities.CreateSubgroupSelectMembersActivity;
import com.bellenor.view.activities.DeletePaymentConfirmationActivity;
import com.bellenor.view.activities.DeletePollConfirmationActivity;
import com.bellenor.view.activities.EditMemberFieldCustomDateActivity;
import com.bellenor.view.activities.EditMemberFieldCustomSingleOptionActivity;
import com.bellenor.view.activities.EditMemberFieldDobActivity;
import com.bellenor.view.activities.EditMemberFieldValueActivity;
import com.bellenor.view.activities.EditMemberGenderActivity;
import com.bellenor.view.activities.EditPostCommentActivity;
import com.bellenor.view.activities.EditBellenorCommentActivity;
import com.bellenor.view.adapters.CommentListAdapter;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.fragments.EditTaskTemplateFragment;
import com.bellenor.view.helper.DeleteMembershipHelper;
import com.bellenor.view.widgets.ChatAttachmentsView;
import com.bellenor.view.widgets.ClubPaymentProductsView;
import com.bellenor.view.widgets.CommentItemView;
import com.bellenor.view.widgets.EditableAvatarView;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.MemberFieldOptionsPickerView;
import com.stripe.android.ui.core.cardscan.DefaultPaymentCardRecognitionClient;
import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.internal.EmojiResultReceiver;
import com.vanniktech.emoji.internal.EmojiSearchDialog;
import com.vanniktech.emoji.internal.EmojiSearchDialogDelegate;

import java.util.List;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import org.apache.commons.lang3.function.FailableCallable;
import org.apache.commons.lang3.function.FailableSupplier;

public final class DelegatingCallback implements ChatAttachmentsView.OnItemClickListener, ClubPaymentProductsView.OnCheckedChangeListener, CommentItemView.OnHighlightedListener, CatchingHandle.SuccessCallback, ListSectionHeaderView.OnCheckClickListener, OnSuccessListener, DefaultTrackSelector.TrackInfo.Factory, RequirementsWatcher.Listener, MemberFieldOptionsPickerView.OnOptionChangedListener, ContextMenuDialog.OnClickListener, EmojiResultReceiver.Receiver, EmojiSearchDialogDelegate, EventSource.Factory, FailableSupplier, BinarySearchSeeker.SeekTimestampConverter, FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter, ReorderingSeiMessageQueue.SeiConsumer {
    /**
     * Read only by invoke; the other interface methods behave the same whatever value it holds.
     */
    public final int variant;
    /**
     * Its runtime type has to match the cast in whichever method is actually called.
     */
    public final Object target;

    /**
     * The target comes first and the variant second.
     */
    public DelegatingCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    /**
     * Passes each SEI message, with its timestamp and buffer, to a FragmentedMp4Extractor helper.
     */
    @Override // androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        FragmentedMp4Extractor.a((FragmentedMp4Extractor) this.target, j, parsableByteArray);
    }

    /**
     * The target here is the track selector's Parameters object, not a DefaultTrackSelector, and
     * the returned list comes from that static helper.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    /**
     * Lets a FocusFinderCompat helper resolve the next focus view from the two given views.
     */
    @Override // androidx.compose.ui.platform.FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter
    public final View get(View view, View view2) {
        return FocusFinderCompat.a((FocusFinderCompat) this.target, view, view2);
    }

    /**
     * Handles a success result. The variant decides which handler is called and what type the
     * result is cast to: Subgroup for variants 3, 4 and 6, Unit for variants 9 to 19 except 12 and
     * 14, TaskTemplate for 20, and String otherwise.
     */
    @Override
    public final void invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                CreateSubgroupFromPaymentActivity.handleSubgroupCreated((CreateSubgroupFromPaymentActivity) obj2, (Subgroup) obj);
                break;
            case 4:
                CreateSubgroupFromBellenorActivity.forwardSubgroupCreated((CreateSubgroupFromBellenorActivity) obj2, (Subgroup) obj);
                break;
            case 6:
                CreateSubgroupSelectMembersActivity.onSubgroupCreated((CreateSubgroupSelectMembersActivity) obj2, (Subgroup) obj);
                break;
            case 9:
                DeleteMembershipHelper.onDeleteMembershipSuccess((DeleteMembershipHelper) obj2, (Unit) obj);
                break;
            case 10:
                DeletePaymentConfirmationActivity.onPaymentDeleted((DeletePaymentConfirmationActivity) obj2, (Unit) obj);
                break;
            case 11:
                DeletePollConfirmationActivity.forwardDeleteSuccess((DeletePollConfirmationActivity) obj2, (Unit) obj);
                break;
            case 13:
                EditMemberFieldCustomDateActivity.onRemoveSucceeded((EditMemberFieldCustomDateActivity) obj2, (Unit) obj);
                break;
            case 15:
                EditMemberFieldDobActivity.onRemoveSuccess((EditMemberFieldDobActivity) obj2, (Unit) obj);
                break;
            case 16:
                EditMemberFieldValueActivity.finishWithSuccess((EditMemberFieldValueActivity) obj2, (Unit) obj);
                break;
            case 17:
                EditMemberGenderActivity.onSaveSuccess((EditMemberGenderActivity) obj2, (Unit) obj);
                break;
            case 18:
                EditPostCommentActivity.onPostCommentEdited((EditPostCommentActivity) obj2, (Unit) obj);
                break;
            case 19:
                EditBellenorCommentActivity.onEditCommentSucceeded((EditBellenorCommentActivity) obj2, (Unit) obj);
                break;
            case 20:
                EditTaskTemplateFragment.popBackStackAfterUpdate((EditTaskTemplateFragment) obj2, (TaskTemplate) obj);
                break;
            // Variants without their own case, such as 0, 12 or 21, reach the group link handler
            // and cast the result to String, so a Unit or Subgroup result here throws
            // ClassCastException.
            default:
                EnableGroupLinkAction.onEnableLinkSucceeded((EnableGroupLinkAction) obj2, (String) obj);
                break;
        }
    }

    /**
     * Passes requirement state changes from the watcher to a DownloadManager helper, together with
     * the watcher and its int state.
     */
    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, i);
    }

    /**
     * The target is cast to ResultInvoker, and the untyped success value is passed on as it is.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        DefaultPaymentCardRecognitionClient.c((ResultInvoker) this.target, obj);
    }

    /**
     * The target is the members adapter nested in CreateSubgroupFromBellenorActivity, which
     * receives the section's String key.
     */
    @Override // com.bellenor.view.widgets.ListSectionHeaderView.OnCheckClickListener
    public final void onSectionCheckClick(String str) {
        CreateSubgroupFromBellenorActivity.MembersAdapter.forwardSectionCheck((CreateSubgroupFromBellenorActivity.MembersAdapter) this.target, str);
    }

    /**
     * The chosen emoji goes to an EmojiSearchDialog helper.
     */
    @Override // com.vanniktech.emoji.internal.EmojiSearchDialogDelegate
    public final void onSearchEmojiClick(Emoji emoji) {
        EmojiSearchDialog.b((EmojiSearchDialog) this.target, emoji);
    }

    /**
     * The newly chosen option's String goes to the single-option edit activity.
     */
    @Override // com.bellenor.view.widgets.MemberFieldOptionsPickerView.OnOptionChangedListener
    public final void onOptionChanged(String str) {
        EditMemberFieldCustomSingleOptionActivity.onOptionSelected((EditMemberFieldCustomSingleOptionActivity) this.target, str);
    }

    /**
     * Forwards the result code and Bundle unchanged to an EmojiPopup helper.
     */
    @Override // com.vanniktech.emoji.internal.EmojiResultReceiver.Receiver
    public final void onReceiveResult(int i, Bundle bundle) {
        EmojiPopup.b((EmojiPopup) this.target, i, bundle);
    }

    /**
     * Adapts a FailableCallable into a FailableSupplier; any Throwable from call propagates to the
     * caller unwrapped.
     */
    @Override // org.apache.commons.lang3.function.FailableSupplier
    public final Object get() throws Throwable {
        return ((FailableCallable) this.target).call();
    }

    /**
     * Forwards the highlighted comment to the comment list adapter.
     */
    @Override // com.bellenor.view.widgets.CommentItemView.OnHighlightedListener
    public final void onCommentHighlighted(Comment comment) {
        CommentListAdapter.onCommentHighlighted((CommentListAdapter) this.target, comment);
    }

    /**
     * Creates event sources with the stored OkHttpClient, so every source made by this factory
     * shares that client's configuration.
     */
    @Override // okhttp3.sse.EventSource.Factory
    public final EventSource newEventSource(Request request, EventSourceListener eventSourceListener) {
        return EventSources.a((OkHttpClient) this.target, request, eventSourceListener);
    }

    /**
     * Passes the product and its new checked state to the product picker activity.
     */
    @Override // com.bellenor.view.widgets.ClubPaymentProductsView.OnCheckedChangeListener
    public final void onCheckedChange(ClubPaymentProduct clubPaymentProduct, boolean z) {
        ClubPaymentPickProductsActivity.handleProductCheckedChanged((ClubPaymentPickProductsActivity) this.target, clubPaymentProduct, z);
    }

    /**
     * The int is the index of the chosen menu entry, passed unchanged to the avatar view.
     */
    @Override // com.bellenor.view.dialogs.ContextMenuDialog.OnClickListener
    public final void onClick(int i) {
        EditableAvatarView.onPhotoOptionChosen((EditableAvatarView) this.target, i);
    }

    /**
     * Converts a seek time in microseconds into a FLAC sample number using the stream metadata, so
     * the binary search seeker can compare it with sample positions.
     */
    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    /**
     * Forwards the clicked attachment to the chat message activity.
     */
    @Override // com.bellenor.view.widgets.ChatAttachmentsView.OnItemClickListener
    public final void onItemClick(ChatAttachment chatAttachment) {
        ClubMessageActivity.forwardAttachmentClick((ClubMessageActivity) this.target, chatAttachment);
    }
}
