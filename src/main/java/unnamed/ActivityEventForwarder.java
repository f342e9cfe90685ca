/*
 * Lets one small object serve as the listener for many unrelated callback interfaces, whether
 * media, database, view or loader. It holds a target object and an integer selector. Each
 * interface method casts target to the one type that method expects and passes its arguments to a
 * static handler on that type. Only invoke(Object), onSectionCheckClick and invoke(Throwable) read
 * selector to choose between several handlers; every other method ignores it. The object and
 * number given to the constructor must match the interface the instance is registered under, or
 * the cast throws ClassCastException when the callback fires.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.SeiReader;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellenor.controller.loaders.ContactsLoader;
import com.bellenor.db.schema.SQLExecutor;
import com.bellenor.model.db.SQLiteOpenCallback;
import com.bellenor.model.pojo.ContactBucketList;
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview;
import com.bellenor.sdk.domain.model.group.MembershipIdsAndMissingSponds;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.PickTimeInAdvanceActivity;
import com.bellenor.view.activities.PostReminderActivity;
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity;
import com.bellenor.view.activities.ReportChatActivity;
import com.bellenor.view.activities.ReportPostStep3Activity;
import com.bellenor.view.activities.ReviewNewMembersActivity;
import com.bellenor.view.activities.ScheduleEventsActivity;
import com.bellenor.view.activities.SelectContactsActivity;
import com.bellenor.view.activities.SelectCountryOrNationalityActivity;
import com.bellenor.view.activities.SelectGroupChatsActivity;
import com.bellenor.view.activities.SelectGroupMembersToAddActivity;
import com.bellenor.view.activities.SelectGroupPeopleActivity;
import com.bellenor.view.activities.SelectMainOrSubgroupsActivity;
import com.bellenor.view.activities.SelectPaymentMembersActivity;
import com.bellenor.view.activities.SelectPaymentProductsActivity;
import com.bellenor.view.adapters.SelectMemberFromEventResponseAdapter;
import com.bellenor.view.adapters.chat.ChatThreadsAdapter;
import com.bellenor.view.dialogs.BaseEmojiBottomSheetDialog;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.dialogs.DaysInAdvancePickerDialog;
import com.bellenor.view.dialogs.SelectMemberFieldOptionsBottomDialog;
import com.bellenor.view.fragments.PostPagingFragment;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.menus.PopupContextMenu;
import com.bellenor.view.popup.PopupMenuBuilder;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.MemberFieldOptionsPickerView;
import com.bellenor.view.widgets.PostPageGeneralView;
import com.bellenor.view.widgets.PostPagePaymentView;
import com.bellenor.view.widgets.PostPagePlainView;
import com.bellenor.view.widgets.PostPicturesView;

import kotlin.Unit;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ActivityEventForwarder implements DaysInAdvancePickerDialog.OnDaysInAdvancePickedListener, ContextMenuDialog.OnClickListener, PopupMenu.OnMenuItemClickListener, BaseEmojiBottomSheetDialog.OnEmojiPickedListener, CatchingHandle.FailureCallback, PostPicturesView.OnPictureClickListener, SwipeRefreshLayout.OnRefreshListener, ListSectionHeaderView.OnCheckClickListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, CatchingHandle.SuccessCallback, SQLExecutor, ReadOnlyProperty, ReorderingSeiMessageQueue.SeiConsumer, ContactsLoader.ContactBucketsListener, ChatThreadsAdapter.OnItemClickListener, TextHelper.OnHighlightClickListener, MemberFieldOptionsPickerView.OnOptionChangedListener {

 /**
  * Routing key for the three switching methods. A value that matches no case goes to that switch's
  * default branch, which then casts target to the default branch's type.
  */
 public final int selector;

 /**
  * Receives every forwarded call. It is typed as Object because its real type depends on which
  * interface and selector the instance serves. It is never null-checked, so each cast and handler
  * gets exactly what the constructor was given.
  */
 public final java.lang.Object target;

 /**
  * The owner comes first and the selector second. Both fields are final, so an instance serves one
  * target for its whole life.
  */
 public ActivityEventForwarder(java.lang.Object activity, int selector) {
  this.selector = selector;
  this.target = activity;
 }

 @Override
 public final void consume(long presentationTimeUs, ParsableByteArray data) {
  // Ignores selector. The target must be a SeiReader, and the timestamp and payload pass through
  // unchanged.
  SeiReader.a((SeiReader) this.target, presentationTimeUs, data);
 }

 @Override
 public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
  // The target must be a RandomTrackSelection.Factory. The definition goes to that class's static
  // a method, and whatever it returns is handed back as the adaptive selection.
  return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
 }

 @Override
 public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
  // Here the target is cast to the ExtractorsFactory interface rather than to a concrete class,
  // and the player id is passed along with it.
  return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
 }

 @Override
 public final void execSQL(String sql) {
  // The SQL text reaches SQLiteOpenCallback.executeSql unchanged, with the target cast to
  // SupportSQLiteDatabase as its first argument.
  SQLiteOpenCallback.executeSql((SupportSQLiteDatabase) this.target, sql);
 }

 @Override
 public final java.lang.Object getValue(java.lang.Object thisRef, KProperty property) {
  // Reads a delegated property by passing the target, the owning object and the property metadata
  // to SavedStateHandleSaverKt.d, and returns its result as the property value.
  return SavedStateHandleSaverKt.d(this.target, thisRef, property);
 }

 @Override
 public final void invoke(java.lang.Object result) {
  // Selectors 11, 13, 14, 15, 18 and 21 each expect a Unit result and their own activity type as
  // target. Every other selector, such as 3 or 22, falls to the default branch.
  int selector = this.selector;
  java.lang.Object target = this.target;
  switch (selector) {
   case 11:
    RegisterBellenorAttendanceActivity.finishAfterSave((RegisterBellenorAttendanceActivity) target, (Unit) result);
    return;
   case 13:
    ReportChatActivity.onReportSent((ReportChatActivity) target, (Unit) result);
    return;
   case 14:
    ReportPostStep3Activity.onReportSent((ReportPostStep3Activity) target, (Unit) result);
    return;
   case 15:
    ReviewNewMembersActivity.onConfirmAllMembersSuccess((ReviewNewMembersActivity) target, (Unit) result);
    return;
   case 18:
    ScheduleEventsActivity.onSendSucceeded((ScheduleEventsActivity) target, (Unit) result);
    return;
   case 21:
    SelectCountryOrNationalityActivity.onSaveSuccess((SelectCountryOrNationalityActivity) target, (Unit) result);
    return;
   default:
    // An instance built with, for example, selector 22 reaches this branch. It casts result to
    // MembershipIdsAndMissingSponds, so such an instance must only be registered where that is the
    // success type.
    SelectGroupMembersToAddActivity.onAddMembersSucceeded((SelectGroupMembersToAddActivity) target, (MembershipIdsAndMissingSponds) result);
    return;
   }
 }

 @Override
 public final void onClick(int position) {
  PopupContextMenu.dispatchContextMenuItem((PopupContextMenu) this.target, position);
 }

 @Override
 public final void onDaysInAdvancePicked(int days) {
  // The picked day count reaches PickTimeInAdvanceActivity unchanged, with no range check at this
  // point.
  PickTimeInAdvanceActivity.dispatchDaysSelected((PickTimeInAdvanceActivity) this.target, days);
 }

 @Override
 public final void onEmojiPicked(String emoji, boolean flag) {
  // The emoji string and the flag go on to the view's reaction handler unchanged, in the same
  // order.
  PostPageGeneralView.forwardAddReaction((PostPageGeneralView) this.target, emoji, flag);
 }

 @Override
 public final void onHighlightClick(int index) {
  SelectMainOrSubgroupsActivity.handleHighlightClick((SelectMainOrSubgroupsActivity) this.target, index);
 }

 @Override
 public final void onItemClick(ChatThreadOverview overview, int position) {
  // The clicked thread overview and its list position are both forwarded, so the activity can use
  // either one.
  SelectGroupChatsActivity.forwardChatThreadClick((SelectGroupChatsActivity) this.target, overview, position);
 }

 @Override
 public final void onLoaded(ContactBucketList list) {
  SelectContactsActivity.applyLoadedContacts((SelectContactsActivity) this.target, list);
 }

 @Override
 public final boolean onMenuItemClick(MenuItem item) {
  // Returns the handler's boolean as the PopupMenu click result, so the handler decides whether
  // the click counts as consumed.
  return PopupMenuBuilder.handleMenuItemClick((PopupMenuBuilder.OnMenuItemClickListener) this.target, item);
 }

 @Override
 public final void onOptionChanged(String option) {
  SelectMemberFieldOptionsBottomDialog.handleOptionSelected((SelectMemberFieldOptionsBottomDialog) this.target, option);
 }

 @Override
 public final void onPictureClick(PostPicturesView view, int index) {
  PostPagePlainView.forwardPictureClick((PostPagePlainView) this.target, view, index);
 }

 @Override
 public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
  // Passes the three byte counts in the order the cache writer reports them: requested length,
  // bytes cached so far, and bytes newly cached.
  ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
 }

 @Override
 public final void onRefresh() {
  // The refresh callback carries no arguments, so only the target fragment is passed on.
  PostPagingFragment.refreshFromSwipe((PostPagingFragment) this.target);
 }

 @Override
 public final void onSectionCheckClick(String section) {
  // Selectors 7, 12, 24 and 27 each pick their own list adapter, and any other selector is treated
  // as the payment members adapter. For example, selector 24 casts target to
  // SelectGroupPeopleActivity.PeopleListAdapter and passes the section name to its
  // toggleSectionSelection2.
  int i = this.selector;
  java.lang.Object target = this.target;
  switch (i) {
   case 7:
    PostReminderActivity.RecipientListAdapter.onSectionCheckClick((PostReminderActivity.RecipientListAdapter) target, section);
    return;
   case 12:
    RegisterBellenorAttendanceActivity.AttendanceAdapter.onSectionCheck((RegisterBellenorAttendanceActivity.AttendanceAdapter) target, section);
    return;
   case 24:
    SelectGroupPeopleActivity.PeopleListAdapter.toggleSectionSelection2((SelectGroupPeopleActivity.PeopleListAdapter) target, section);
    return;
   case 27:
    SelectMemberFromEventResponseAdapter.onHeaderCheckboxClicked((SelectMemberFromEventResponseAdapter) target, section);
    return;
   default:
    SelectPaymentMembersActivity.MembersAdapter.toggleSectionSelection3((SelectPaymentMembersActivity.MembersAdapter) target, section);
    return;
  }
 }

 @Override
 public final void invoke(Throwable error) {
  // Differs from invoke(Object) by parameter type, so the two switches use separate selector sets.
  // Selector 4 shows the error on a PostPagePaymentView, and every other value shows it on
  // SelectPaymentProductsActivity. The Throwable is passed on without wrapping.
  int i = this.selector;
  java.lang.Object target = this.target;
  switch (i) {
   case 4:
    PostPagePaymentView.showPaymentInitialError((PostPagePaymentView) target, error);
    return;
   default:
    SelectPaymentProductsActivity.showPaymentInitialError((SelectPaymentProductsActivity) target, error);
    return;
   }
 }
}
