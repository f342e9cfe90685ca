/*
 * Works through the pending rows of the local activities table one at a time, newest first, and
 * turns each row into an Action that updates local data, marks an entity dirty for a later sync,
 * or fetches a series from the server. onExecute starts the loop in handleActivities, which
 * queries one eligible row, maps its type through createAction and runs executeSync; when that
 * returns false, executeAsync runs and its completion listener calls back into the loop. The
 * handled and handle_failed_time columns are the shared state: closing a row sets handled, while a
 * failed fetch stamps the time so the row is skipped until the retry backoff has passed. Many
 * handlers also close older pending rows of the same target or counterpart type, so superseded
 * activities are never replayed. prevActivityGid ends the run with a failure if the same row is
 * returned twice in a row.
 */
package com.bellenor.controller.business.tasks;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bellenor.app.CrashReport;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.business.CompatAsyncCommand;
import com.bellenor.controller.business.commands.profile.MergeLocalProfileCommand;
import com.bellenor.controller.business.commands.series.RetrieveSeriesCommand;
import com.bellenor.controller.business.processes.SeriesProcess;
import com.bellenor.controller.events.activities.ActivitySummariesChangedEvent;
import com.bellenor.controller.events.series.SeriesChangedEvent;
import com.bellenor.controller.events.series.SeriesDeletedEvent;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.events.sponds.BellenorDeletedEvent;
import com.bellenor.controller.events.sponds.BellenorResponsesClearedEvent;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.db.schema.type.ActivityType;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Activity;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.persist.PostCommentsTimestampPreferences;
import com.bellenor.model.persist.BellenorCommentsTimestampPreferences;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.model.reaction.Reaction;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.sync.SyncManager;
import com.bellenor.sdk.domain.usecase.chat.OnChatReactionAddedUseCase;
import com.bellenor.sdk.domain.usecase.chat.OnChatReactionDeletedUseCase;
import com.bellenor.sdk.domain.usecase.chat.ResetChatPagingUseCase;
import com.bellenor.sdk.domain.usecase.group.OnGroupDeletedUseCase;
import com.bellenor.sdk.domain.usecase.group.OnGroupFavoriteAddedUseCase;
import com.bellenor.sdk.domain.usecase.group.OnGroupFavoriteDeletedUseCase;
import com.bellenor.sdk.domain.usecase.post.MarkPostAsDirtyUseCase;
import com.bellenor.sdk.domain.usecase.post.OnPostCommentDeletedUseCase;
import com.bellenor.sdk.domain.usecase.post.OnPostCommentReactionAddedUseCase;
import com.bellenor.sdk.domain.usecase.post.OnPostCommentReactionDeletedUseCase;
import com.bellenor.sdk.domain.usecase.post.OnPostDeletedUseCase;
import com.bellenor.sdk.domain.usecase.post.OnPostReactionAddedUseCase;
import com.bellenor.sdk.domain.usecase.post.OnPostReactionDeletedUseCase;
import com.bellenor.utils.Logger;

public class HandleActivitiesTask extends BatchTask {

    /**
     * Pending rows that carry a failure time; getRetryFailedTimestamp reads one of them. A close
     * through setActivityHandled or setActivitiesHandled writes 0, so only rows whose failure is
     * still recorded match.
     */
    private static final String RETRY_ACTIVITIES_SELECTION = "handled=0 AND handle_failed_time >0";

    private static final String[] RETRY_ACTIVITIES_PROJECTION = { "handle_failed_time" };

    /**
     * Newest activity first. Because the latest row for a target is handled before older ones, the
     * bulk closing selections below can drop the older, superseded rows instead of replaying them.
     */
    private static final String ORDER = "timestamp DESC";

    /**
     * A pending row is eligible when it never failed, or its failure time lies before now minus
     * the backoff, or after now. Example with a 60000 ms backoff and now=1000000: the bounds are
     * 940000 and 1000000, so a row that failed at 950000 is skipped and one that failed at 930000
     * is picked again. Rows closed by writing only handled keep their failure time but no longer
     * match handled=0.
     */
    private static final String UNHANDLED_ACTIVITIES_SELECTION = "handled=0 AND (handle_failed_time IS NULL OR " +
            "handle_failed_time<? OR handle_failed_time>?)";

    /**
     * Closes every pending bellenor-type row of one bellenor up to and including the given timestamp.
     * Rows newer than the one processed stay pending. Types outside this list, such as
     * DELETE_BELLENOR_COMMENT or RSVP_PASSED, are never closed here.
     */
    private static final String BELLENOR_HANDLED_SELECTION = "bellenor_gid=? AND timestamp<=? AND handled" +
            "=0 AND type IN (" + buildBellenorHandledTypes() + ")";

    /**
     * Closes pending post-level rows of one post up to the given timestamp. DELETE_POST_COMMENT,
     * COMMENT_MENTION and the reaction types are not listed, so only their own handlers close
     * them. Example: NEW_POST at 100 and UPDATE_POST at 200 for one post; the update runs first
     * and closes both, so the post is marked dirty once.
     */
    private static final String POST_HANDLED_SELECTION = "post_gid=? AND timestamp<=? AND handled" +
            "=0 AND type IN (" + buildPostHandledTypes() + ")";

    /**
     * Same pattern for a group. LEAVE_GROUP and DELETE_GROUP are listed, so DeleteGroupAction
     * closes its own row through this selection together with the group's older rows; the
     * invitation and member-request types are not listed.
     */
    private static final String GROUP_HANDLED_SELECTION = "group_gid" +
            "=? AND timestamp<=? AND " +
            "handled=0 AND " +
            "type IN (" + buildGroupHandledTypes() + ")";

    /**
     * Has no gid filter, so handling one archive or unarchive row closes every pending archive and
     * unarchive row, matching InvalidateChatsAction, which resets paging for all chats at once.
     */
    private static final String CHAT_ARCHIVE_HANDLED_SELECTION = "handled=0 AND (" +
            "type='" + ActivityType.CHAT_ARCHIVED + "' OR " +
            "type='" + ActivityType.CHAT_UNARCHIVED + "')";

    /**
     * Per user and comment, reaction adds and deletes are closed together, so only the newest
     * change of that user on that comment is applied. The post gid is not part of the match.
     */
    private static final String COMMENT_REACTION_HANDLED_SELECTION = "handled=0 AND " +
            "user_gid=? AND comment_gid=? AND type IN (" +
            buildActivityTypes(ActivityType.COMMENT_REACTION, ActivityType.COMMENT_IMAGE_REACTION, ActivityType.DELETE_COMMENT_REACTION) + ")";

    /**
     * Example: a user reacts to a post at 100 and removes the reaction at 200. The delete runs
     * first, launches the removal and closes both rows, so the add at 100 is never replayed.
     */
    private static final String POST_REACTION_HANDLED_SELECTION = "handled=0 AND " +
            "user_gid=? AND post_gid=? AND type IN (" +
            buildActivityTypes(ActivityType.POST_REACTION, ActivityType.POLL_REACTION, ActivityType.DELETE_POST_REACTION) + ")";

    /**
     * Matches one message by chat gid and chat number together with the user; chat_num is bound as
     * the text of getChatNum().
     */
    private static final String CHAT_REACTION_HANDLED_SELECTION = "handled=0 AND user_gid=? AND " +
            "chat_gid=? AND chat_num=? AND type IN (" +
            buildActivityTypes(ActivityType.CHAT_REACTION, ActivityType.CHAT_FILE_REACTION, ActivityType.CHAT_IMAGE_REACTION, ActivityType.DELETE_CHAT_REACTION) + ")";

    /**
     * Gid of the last row the loop picked. If the next query returns the same gid, the previous
     * handler left its row pending and the loop would spin, so handleActivities stops with a
     * failure. onExecute clears it, and it is kept across async completions within one run.
     */
    private String prevActivityGid;

    /**
     * Created once per task and handed to every async action; on completion it re-enters
     * handleActivities whatever the error, because the action has already closed or stamped its
     * row by then.
     */
    private final CompletionListener actionCompleteListener;

    public HandleActivitiesTask() {
        actionCompleteListener = error -> handleActivities();
    }

    /**
     * Joins enum names as quoted, comma-separated SQL literals for the IN clauses; for example
     * JOIN_GROUP and LEAVE_GROUP give 'JOIN_GROUP','LEAVE_GROUP'. This helper and the three
     * builders below read no static fields, so calling them from the static initializers above
     * does not depend on field order.
     */
    private static String buildActivityTypes(ActivityType... types) {
        StringBuilder buffer = new StringBuilder();
        for (ActivityType type : types) {
            // A comma goes before every name except the first.
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append("'")
                    .append(type.name())
                    .append("'");
        }
        return buffer.toString();
    }

    /**
     * Types closed together by GROUP_HANDLED_SELECTION whenever a group row is closed with target
     * scope, including DELETE_GROUP and LEAVE_GROUP, whose handler closes its own row only this
     * way.
     */
    private static String buildGroupHandledTypes() {
        return buildActivityTypes(
                ActivityType.JOIN_GROUP,
                ActivityType.LEAVE_GROUP,
                ActivityType.DELETE_GROUP,
                ActivityType.RENAME_GROUP,
                ActivityType.UPDATE_GROUP,
                ActivityType.BECOME_PARENT,
                ActivityType.BECOME_ADMIN,
                ActivityType.GROUP_WELCOME,
                ActivityType.NEW_MEMBER_REQUEST,
                ActivityType.MEMBER_REQUEST_APPROVED);
    }

    /**
     * DELETE_POST has to stay in this list: DeletePostAction closes its own row only through
     * setPostHandled, so without it the row would stay pending and trip the repeat check.
     */
    private static String buildPostHandledTypes() {
        return buildActivityTypes(
                ActivityType.NEW_POST,
                ActivityType.UPDATE_POST,
                ActivityType.DELETE_POST,
                ActivityType.POST_UNLIKE,
                ActivityType.MUTED_POST,
                ActivityType.UNMUTED_POST,
                ActivityType.POST_POLL_VOTE,
                ActivityType.POST_POLL_DUE,
                ActivityType.ACCEPTED_PAYMENT_POST,
                ActivityType.DECLINE_PAYMENT_POST,
                ActivityType.ADDED_TO_PAYMENT_POST,
                ActivityType.POST_PAYMENT_DUE,
                ActivityType.POST_COMMENT,
                ActivityType.UPDATE_POST_COMMENT);
    }

    /**
     * DELETED_BELLENOR has to stay listed because DeleteBellenorAction closes its own row only
     * through setBellenorHandled. EXPIRED_BELLENOR is listed too, so a newer bellenor row with
     * target scope can close an expiry before its own handler runs.
     */
    private static String buildBellenorHandledTypes() {
        return buildActivityTypes(
                ActivityType.SENT_BELLENOR,
                ActivityType.INVITE_EVENT,
                ActivityType.CREATE_EVENT,
                ActivityType.UPDATE_BELLENOR,
                ActivityType.CANCELLED_BELLENOR,
                ActivityType.DELETED_BELLENOR,
                ActivityType.FINALIZE,
                ActivityType.ACCEPT_BELLENOR,
                ActivityType.DECLINE_BELLENOR,
                ActivityType.ANSWER_BELLENOR,
                ActivityType.ACCEPT_BELLENOR_SHARED,
                ActivityType.DECLINE_BELLENOR_SHARED,
                ActivityType.ANSWER_BELLENOR_SHARED,
                ActivityType.ACCEPT_BELLENOR_FOR,
                ActivityType.DECLINE_BELLENOR_FOR,
                ActivityType.EXPIRED_BELLENOR,
                ActivityType.MUTED_BELLENOR,
                ActivityType.UNMUTED_BELLENOR,
                ActivityType.REMOVED_YOU_FROM_BELLENOR,
                ActivityType.SCHEDULE_EVENT,
                ActivityType.INVITE_EVENT_SELF,
                ActivityType.WAITING_LIST_BELLENOR,
                ActivityType.WAITING_LIST_BELLENOR_FOR,
                ActivityType.WAITING_LIST_BELLENOR_SHARED,
                ActivityType.GOT_SPOT,
                ActivityType.GOT_SPOT_GUARDIAN,
                ActivityType.DECLINE_BELLENOR_WAITINGLIST,
                ActivityType.NEW_BELLENOR_ATTACHMENT,
                ActivityType.UPDATE_BELLENOR_ATTACHMENT,
                ActivityType.DELETE_BELLENOR_ATTACHMENT,
                ActivityType.MADE_BELLENOR_OWNER,
                ActivityType.NAG_SENT,
                ActivityType.ASSIGNED_TASK,
                ActivityType.UNASSIGNED_TASK,
                ActivityType.ACCEPT_TASK,
                ActivityType.DECLINE_TASK,
                ActivityType.TASK_TAKEN,
                ActivityType.BELLENOR_COMMENT,
                ActivityType.UPDATE_BELLENOR_COMMENT);
    }

    /**
     * Returns null for types with no handler, and for a COMMENT_MENTION that carries neither a
     * bellenor gid nor a post gid. The caller then closes the row without doing anything.
     */
    private Action createAction(Activity activity) {
        // Several types share a handler: post changes mark the post dirty, most bellenor changes
        // mark the bellenor dirty, and reaction adds take their emoji from getArgument() while
        // deletes pass null.
        switch (activity.getType()) {
            case NEW_POST:
            case UPDATE_POST:

            case MUTED_POST:
            case UNMUTED_POST:

            case POST_UNLIKE:

            case POST_POLL_VOTE:
            case POST_POLL_DUE:
            case ACCEPTED_PAYMENT_POST:
            case DECLINE_PAYMENT_POST:
            case ADDED_TO_PAYMENT_POST:
            case POST_PAYMENT_DUE:
                // These post types only mark the post dirty for a later sync; nothing is fetched
                // inline.
                return new RefreshPostAction(activity);
            case DELETE_POST:
                return new DeletePostAction(activity);
            case POST_COMMENT:
            case UPDATE_POST_COMMENT:
                return new CommentPostAction(activity);
            case DELETE_POST_COMMENT:
                return new DeletePostCommentAction(activity);
            case REMOVED_YOU_FROM_BELLENOR:
                return new RemoveFromBellenorAction(activity);
            case SENT_BELLENOR:
            case INVITE_EVENT:
            case CREATE_EVENT:
            case FINALIZE:

            case ACCEPT_BELLENOR:
            case DECLINE_BELLENOR:
            case ANSWER_BELLENOR:

            case ACCEPT_BELLENOR_SHARED:
            case DECLINE_BELLENOR_SHARED:
            case ANSWER_BELLENOR_SHARED:

            case ACCEPT_BELLENOR_FOR:
            case DECLINE_BELLENOR_FOR:

            case MUTED_BELLENOR:
            case UNMUTED_BELLENOR:

            case SCHEDULE_EVENT:

            case INVITE_EVENT_SELF:
            case WAITING_LIST_BELLENOR:
            case WAITING_LIST_BELLENOR_FOR:
            case WAITING_LIST_BELLENOR_SHARED:
            case GOT_SPOT:
            case GOT_SPOT_GUARDIAN:
            case DECLINE_BELLENOR_WAITINGLIST:

            case NEW_BELLENOR_ATTACHMENT:
            case UPDATE_BELLENOR_ATTACHMENT:
            case DELETE_BELLENOR_ATTACHMENT:

            case MADE_BELLENOR_OWNER:

            case CANCELLED_BELLENOR:
            case NAG_SENT:

            case ASSIGNED_TASK:
            case UNASSIGNED_TASK:

            case ACCEPT_TASK:
            case DECLINE_TASK:
            case TASK_TAKEN:
                // All of these share RefreshBellenorAction: mark the bellenor dirty, trigger its
                // sync and close its older pending rows.
                return new RefreshBellenorAction(activity);

            case EXPIRED_BELLENOR:
                return new ExpireBellenorAction(activity);
            case UPDATE_BELLENOR:
                return new UpdateBellenorAction(activity);
            case DELETED_BELLENOR:
                return new DeleteBellenorAction(activity);
            case RSVP_PASSED:
                // RSVP_PASSED is not in the bellenor closing list, so only its own handler ever
                // closes it.
                return new NotifyDeadlinePassedAction(activity);

            case NEW_SERIES:
                // NEW_SERIES and SPLIT_SERIES are the only types whose handlers can take the async
                // path, through RefreshSeriesAction; every other handler finishes in executeSync.
                return new NewSeriesAction(activity);
            case SPLIT_SERIES:
                return new SplitSeriesAction(activity);
            case DELETE_SERIES:
                return new DeleteSeriesAction(activity);
            case MUTED_SERIES:
                return new MuteSeriesAction(activity, true);
            case UNMUTED_SERIES:
                return new MuteSeriesAction(activity, false);

            case UPDATE_GROUP:
            case BECOME_PARENT:
            case BECOME_ADMIN:
            case GROUP_WELCOME:
            case MEMBER_REQUEST_APPROVED:
            case NEW_MEMBER_REQUEST:
                return new RefreshGroupAction(activity);
            case LEAVE_GROUP:
                // When Me.test returns true for the leaving user's gid, the local group is
                // deleted; otherwise the group is only refreshed.
                if (Me.test(activity.getUserGid()))
                    return new DeleteGroupAction(activity);
                else
                    return new RefreshGroupAction(activity);
            case RENAME_GROUP:
                return new RenameGroupAction(activity);
            case JOIN_GROUP:
                return new JoinGroupAction(activity);
            case DELETE_GROUP:
                return new DeleteGroupAction(activity);

            case GROUP_INVITE:
            case GROUP_INVITES_UPDATED:
                // Both invitation types share one handler that resets the invitation sync and
                // closes all rows of both types.
                return new RefreshGroupInvitationsAction(activity);

            case MEMBER_REQUESTS_UPDATED:
                return new RefreshGroupSignupRequestsAction(activity);

            case BELLENOR_COMMENT:
            case UPDATE_BELLENOR_COMMENT:
                return new CommentBellenorAction(activity);

            case UPDATE_PROFILE:
            case EMAIL_BOUNCE:
            case SMS_BOUNCE:
                return new RefreshProfileAction(activity);
            case MERGE_PROFILE:
                return new MergeProfileAction(activity);
            case CLEAR_CACHE:
                return new ClearCacheAction(activity);

            case ADD_FAVORITE:
                return new AddFavoriteAction(activity);
            case REMOVE_FAVORITE:
                return new RemoveFavoriteAction(activity);

            case PAYMENT_METHOD_CHANGE:
                return new RefreshPaymentAccountsAction(activity);
            case PAYOUT_METHOD_CHANGE:
                return new RefreshPayoutAccountsAction(activity);

            case CHAT_ARCHIVED:
            case CHAT_UNARCHIVED:
                return new InvalidateChatsAction(activity);
            case CHAT_REACTION:
            case CHAT_FILE_REACTION:
            case CHAT_IMAGE_REACTION:
                // Deletions pass null for the emoji because the user and the target alone identify
                // what is removed.
                return new ChatReactionAction(activity, activity.getArgument(), false);
            case DELETE_CHAT_REACTION:
                return new ChatReactionAction(activity, null, true);
            case POST_REACTION:
            case POLL_REACTION:
                return new PostReactionAction(activity, activity.getArgument(), false);
            case DELETE_POST_REACTION:
                return new PostReactionAction(activity, null, true);
            case COMMENT_REACTION:
            case COMMENT_IMAGE_REACTION:
                return new CommentReactionAction(activity, activity.getArgument(), false);
            case DELETE_COMMENT_REACTION:
                return new CommentReactionAction(activity, null, true);
            case COMMENT_MENTION:
                // A mention is routed by the gid it carries, bellenor first; with both empty the
                // switch breaks out and null is returned, so the row is closed with no effect.
                if (!TextUtils.isEmpty(activity.getBellenorGid())) {
                    return new CommentBellenorAction(activity);
                } else if (!TextUtils.isEmpty(activity.getPostGid())) {
                    return new CommentPostAction(activity);
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Runs rows until none is eligible. Sync handlers let the loop continue directly; an async
     * handler ends this call, and its listener calls back in to pick the next row, so the loop
     * starts no second action before the async one completes.
     */
    private void handleActivities() {
        while (true) {
            Activity activity = queryOneActivityToVerify();
            if (activity == null) {
                if (Logger.isEnabled())
                    logi("finish handle activities");
                finish();
                return;
            }
            // Meeting the same gid again means the previous handler left its row pending. The row
            // is forced closed so a later run gets past it, and the task reports failure code 11
            // instead of looping.
            if (TextUtils.equals(activity.getGid(), prevActivityGid)) {
                setActivityHandled(activity);
                String message = "detected same activity is queried, may cause infinite loop: " + activity;
                loge(message);
                CrashReport.log(message);
                notifyFailure(11, "infinite loop");
                return;
            }
            prevActivityGid = activity.getGid();
            Action action = createAction(activity);
            // Types with no handler are closed without any side effect and the loop moves on.
            if (action == null) {
                setActivityHandled(activity);
                continue;
            }
            // True means the handler has finished its row; false hands the row to executeAsync.
            if (action.executeSync()) {
                continue;
            } else {
                // Returning leaves the task unfinished until the listener resumes the loop. Any
                // Throwable thrown while starting the async work is caught and dropped here.
                try {
                    action.executeAsync(actionCompleteListener);
                } catch (Throwable ignore) {
                }
                return;
            }
        }
    }

    /**
     * Marks the series dirty and triggers the SyncDirtySeries sync; an empty or null gid does
     * nothing, which lets callers pass getUpdateFrom() unchecked.
     */
    private void markSeriesAsDirty(String seriesGid) {
        if (!TextUtils.isEmpty(seriesGid)) {
            DaoManager.getSeriesDao().markAsDirty(seriesGid);
            SyncManager.trigger("SyncDirtySeries");
        }
    }

    /**
     * Binds both bounds of UNHANDLED_ACTIVITIES_SELECTION from one clock reading and returns the
     * newest eligible row, or null when none matches, which ends the loop.
     */
    private Activity queryOneActivityToVerify() {
        long now = System.currentTimeMillis();
        long minRetryTimestamp = now - getMinRetryBackoffMillis();
        return DaoManager.getActivityDao().query()
                .selection(UNHANDLED_ACTIVITIES_SELECTION)
                .selectionArgs(new String[] {
                        String.valueOf(minRetryTimestamp),
                        String.valueOf(now) })
                .order(ORDER).limit(1)
                .referencesMask(0)
                .executeAsOne();
    }

    /**
     * Bulk close for a selection, returning the number of rows updated. Only the given activity's
     * in-memory flag changes; other matched rows change in the database alone. Every caller in
     * this file passes failed=false, which writes handled=1 and resets the failure time to 0.
     */
    private int setActivitiesHandled(Activity activity, boolean failed,
                                     String selection, String[] selectionArgs) {
        activity.setHandled(!failed);
        ContentValues values = new ContentValues(2);
        values.put("handled", !failed);
        values.put("handle_failed_time", failed ? System.currentTimeMillis() : 0L);
        return DaoManager.getActivityDao().update(values, selection, selectionArgs);
    }

    /**
     * Records a failure: the row stays pending with handle_failed_time set to now, so the loop's
     * query skips it until the backoff has passed.
     */
    private boolean setActivityHandleFailed(Activity activity) {
        return setActivityHandled(activity, true);
    }

    private boolean setActivityHandled(Activity activity) {
        return setActivityHandled(activity, false);
    }

    /**
     * Closes the single row by id, or on failure stamps it. First, some types close counterpart
     * rows: a deleted comment closes its pending create and update rows, and a join and a leave of
     * the same user and group close each other's pending rows. These counterparts are closed even
     * when failed is true.
     */
    private boolean setActivityHandled(Activity activity, boolean failed) {
        if (Logger.isEnabled()) {
            if (failed) {
                logi("setActivityHandleFailed: " + activity);
            } else {
                logi("setActivityHandled: " + activity);
            }
        }
        switch (activity.getType()) {
            case DELETE_POST_COMMENT:
                setPostCommentHandled(activity.getPostGid(), activity.getCommentGid());
                break;
            case LEAVE_GROUP:
                setGroupHandled(ActivityType.JOIN_GROUP, activity.getGroupGid(), activity.getUserGid());
                break;
            case JOIN_GROUP:
                setGroupHandled(ActivityType.LEAVE_GROUP, activity.getGroupGid(), activity.getUserGid());
                break;
            case DELETE_BELLENOR_COMMENT:
                setBellenorCommentHandled(activity.getBellenorGid(), activity.getCommentGid());
                break;
        }
        // False when the update by id changed no row.
        activity.setHandled(!failed);
        ContentValues values = new ContentValues(2);
        values.put("handled", !failed);
        values.put("handle_failed_time", failed ? System.currentTimeMillis() : 0L);
        return DaoManager.getActivityDao().update(activity.getId(), values) > 0;
    }

    /**
     * Closes every row of one type, pending or not and for any target; used by handlers whose
     * single sync covers all such rows.
     */
    private void setActivityTypeHandled(ActivityType type) {
        ContentValues values = new ContentValues(2);
        values.put("handled", true);
        values.put("handle_failed_time", 0L);
        DaoManager.getActivityDao().update(values, "type=?", new String[] { type.name() });
    }

    /**
     * Closes every pending row and returns true if there was at least one; the loop's next query
     * then finds nothing unless new rows have been stored.
     */
    private boolean setAllActivitiesHandled() {
        ContentValues values = new ContentValues(2);
        values.put("handled", true);
        values.put("handle_failed_time", 0L);
        return DaoManager.getActivityDao().update(values, "handled=0", null) > 0;
    }

    /**
     * Closes the whole archive and unarchive set, own row included, regardless of which chat the
     * row names.
     */
    private int setChatArchiveHandled(Activity activity) {
        if (Logger.isEnabled())
            logi("setChatArchiveHandled: " + activity);
        return setActivitiesHandled(activity, false, CHAT_ARCHIVE_HANDLED_SELECTION, null);
    }

    /**
     * Returns 0 without updating when the user or chat gid is empty; the caller then closes the
     * row by id.
     */
    private int setChatReactionHandled(Activity activity) {
        if (Logger.isEnabled())
            logi("setChatReactionHandled: " + activity);
        if (TextUtils.isEmpty(activity.getUserGid()) || TextUtils.isEmpty(activity.getChatGid())) {
            logw("invalid activity: " + activity);
            return 0;
        }
        return setActivitiesHandled(activity, false, CHAT_REACTION_HANDLED_SELECTION, new String[] {
                activity.getUserGid(), activity.getChatGid(), String.valueOf(activity.getChatNum()) });
    }

    /**
     * Returns 0 without updating when the user or comment gid is empty, leaving the by-id close to
     * the caller.
     */
    private int setCommentReactionHandled(Activity activity) {
        if (Logger.isEnabled())
            logi("setCommentReactionHandled: " + activity);
        if (TextUtils.isEmpty(activity.getUserGid()) || TextUtils.isEmpty(activity.getCommentGid())) {
            logw("invalid activity: " + activity);
            return 0;
        }
        return setActivitiesHandled(activity, false, COMMENT_REACTION_HANDLED_SELECTION, new String[] {
                activity.getUserGid(), activity.getCommentGid() });
    }

    /**
     * Closes this row's group rows up to its timestamp; both callers reach it only with a
     * non-empty group gid.
     */
    private int setGroupHandled(Activity activity) {
        if (Logger.isEnabled())
            logi("setGroupHandled: " + activity);
        return setActivitiesHandled(activity, false,
                GROUP_HANDLED_SELECTION, new String[] {
                        activity.getGroupGid(),
                        String.valueOf(activity.getTimestamp()) });
    }

    /**
     * Closes pending rows of the counterpart type for the same group and user. Only handled is
     * written, so any recorded failure time is left as it was; an empty gid skips the update.
     */
    private void setGroupHandled(ActivityType type, String groupGid, String userGid) {
        if (TextUtils.isEmpty(groupGid) || TextUtils.isEmpty(userGid))
            return;
        String selection = "type=? AND handled=0 AND group_gid=? AND user_gid=?";
        ContentValues values = new ContentValues(1);
        values.put("handled", true);
        DaoManager.getActivityDao().update(values, selection, new String[] { type.name(), groupGid, userGid });
    }

    /**
     * Once a comment's deletion is handled, its pending create and update rows are closed so the
     * deleted comment is not refreshed again; a warning is logged if any were found.
     */
    private void setPostCommentHandled(String postGid, String commentGid) {
        if (TextUtils.isEmpty(postGid) || TextUtils.isEmpty(commentGid))
            return;
        String selection = "(type='" + ActivityType.POST_COMMENT + "' OR " +
                "type='" + ActivityType.UPDATE_POST_COMMENT + "') AND " +
                "handled=0 AND post_gid=? AND comment_gid=?";
        ContentValues values = new ContentValues(1);
        values.put("handled", true);
        if (DaoManager.getActivityDao().update(values, selection, new String[] { postGid, commentGid }) > 0)
            logw("mark post comment as handled directly");
    }

    /**
     * Also closes DeletePostAction's own DELETE_POST row, since that type is in
     * POST_HANDLED_SELECTION.
     */
    private int setPostHandled(Activity activity) {
        if (Logger.isEnabled())
            logi("setPostHandled: " + activity);
        return setActivitiesHandled(activity, false,
                POST_HANDLED_SELECTION, new String[] {
                        activity.getPostGid(),
                        String.valueOf(activity.getTimestamp())
                });
    }

    /**
     * Returns 0 without updating when the user or post gid is empty, leaving the by-id close to
     * the caller.
     */
    private int setPostReactionHandled(Activity activity) {
        if (Logger.isEnabled())
            logi("setPostReactionHandled: " + activity);
        if (TextUtils.isEmpty(activity.getUserGid()) || TextUtils.isEmpty(activity.getPostGid())) {
            logw("invalid activity: " + activity);
            return 0;
        }
        return setActivitiesHandled(activity, false, POST_REACTION_HANDLED_SELECTION, new String[] {
                activity.getUserGid(), activity.getPostGid() });
    }

    /**
     * Closes all pending mute and unmute rows of the series, the row being handled included;
     * MuteSeriesAction closes its own row only this way.
     */
    private void setSeriesMuteHandled(String seriesGid) {
        if (TextUtils.isEmpty(seriesGid))
            return;
        String selection = "handled=0 AND series_gid=? AND (" +
                "type='" + ActivityType.MUTED_SERIES + "' OR " +
                "type='" + ActivityType.UNMUTED_SERIES + "')";
        ContentValues values = new ContentValues(1);
        values.put("handled", true);
        if (DaoManager.getActivityDao().update(values, selection, new String[] { seriesGid }) > 0)
            logw("mark series mute as handled directly: " + seriesGid);
    }

    /**
     * Same as setPostCommentHandled, for a deleted bellenor comment's pending create and update
     * rows.
     */
    private void setBellenorCommentHandled(String bellenorGid, String commentGid) {
        if (TextUtils.isEmpty(bellenorGid) || TextUtils.isEmpty(commentGid))
            return;
        String selection = "(type='" + ActivityType.BELLENOR_COMMENT + "' OR " +
                "type='" + ActivityType.UPDATE_BELLENOR_COMMENT + "') AND " +
                "handled=0 AND bellenor_gid=? AND comment_gid=?";
        ContentValues values = new ContentValues(1);
        values.put("handled", true);
        if (DaoManager.getActivityDao().update(values, selection, new String[] { bellenorGid, commentGid }) > 0)
            logw("mark bellenor comment as handled directly");
    }

    /**
     * Closes the bellenor's listed rows up to this row's timestamp; DeleteBellenorAction relies on
     * it to close its own DELETED_BELLENOR row.
     */
    private int setBellenorHandled(Activity activity) {
        if (Logger.isEnabled())
            logi("setBellenorHandled: " + activity);
        return setActivitiesHandled(activity, false,
                BELLENOR_HANDLED_SELECTION, new String[] {
                        activity.getBellenorGid(),
                        String.valueOf(activity.getTimestamp()) });
    }

    /**
     * Returns handle_failed_time of the pending failed row with the newest activity timestamp, or
     * -1 when there is none. Rows are ordered by activity timestamp, so this need not be the
     * latest failure time.
     */
    @Override
    protected long getRetryFailedTimestamp() {
        long result = -1;
        try (Cursor cursor = CoreDatabase.query("activities", RETRY_ACTIVITIES_PROJECTION, RETRY_ACTIVITIES_SELECTION, null, ORDER, null, "1")) {
            if (cursor != null) {
                if (cursor.moveToFirst())
                    result = cursor.getLong(0);
            }
        }
        return result;
    }

    @Override
    public void onExecute() {
        if (Logger.isEnabled())
            logi("start handle activities ...");
        // Cleared so a row picked in an earlier run does not trip the repeat check.
        prevActivityGid = null;
        handleActivities();
    }

    /**
     * Base of every handler. executeSync either finishes the row and returns true, or returns
     * false to request executeAsync, whose listener must be called once so handleActivities can
     * resume.
     */
    abstract class Action {

        protected Activity activity;

        public Action(Activity activity) {
            this.activity = activity;
        }

        public abstract boolean executeSync();

        public abstract void executeAsync(CompletionListener listener);

    }

    /**
     * Handlers that finish entirely in executeSync. The loop calls executeAsync only after
     * executeSync returns false, and every subclass here returns true.
     */
    abstract class LocalAction extends Action {

        public LocalAction(Activity activity) {
            super(activity);
        }

        @Override
        public void executeAsync(CompletionListener listener) {
            throw new RuntimeException("unexpected operation");
        }

    }

    /**
     * Close scope after a DirtySupportAction: ACTIVITY closes only this row, TARGET also closes
     * the target's older pending rows through setTargetHandled.
     */
    enum HandleType {

        ACTIVITY,
        TARGET
    }

    /**
     * Template for handlers that refresh one entity by marking it dirty. A new instance is made
     * per row, so dirty starts true each time; handleLocally runs first so it can clear it or pick
     * the close scope.
     */
    abstract class DirtySupportAction extends LocalAction {

        private boolean dirty = true;
        private final String gid;

        public DirtySupportAction(Activity activity, String gid) {
            super(activity);
            this.gid = gid;
        }

        @Override
        public boolean executeSync() {
            // A row without a target gid is closed with no other effect.
            if (TextUtils.isEmpty(gid)) {
                logw("invalid activity, target gid is null: " + activity);
                setActivityHandled(activity);
                return true;
            }
            // Order: local work, then the dirty mark and sync trigger, then this row, then the
            // target's older rows if handleLocally returned TARGET.
            HandleType type = handleLocally();
            if (isDirty())
                callDirtyTask();
            setActivityHandled(activity);
            if (type == HandleType.TARGET)
                setTargetHandled();
            return true;
        }

        protected abstract void callDirtyTask();

        /**
         * handles the activity locally before the target is marked as dirty
         *
         * @return TARGET to also mark the target's related activities as handled, ACTIVITY for this activity only
         */
        protected HandleType handleLocally() {
            return HandleType.TARGET;
        }

        protected boolean isDirty() {
            return dirty;
        }

        protected void setDirty(boolean dirty) {
            this.dirty = dirty;
        }

        abstract void setTargetHandled();

        public String getGid() {
            return gid;
        }

    }

    /**
     * Series handlers: a synchronous check decides whether the series still needs fetching; if so,
     * executeSync returns false and the subclass's executeAsync fetches it.
     */
    abstract class RefreshSeriesAction extends Action {

        public RefreshSeriesAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            if (TextUtils.isEmpty(activity.getSeriesGid())) {
                logw("invalid activity, series id is empty: " + activity);
                setActivityHandled(activity);
                return true;
            }

            if (activity.handleFailed()) {
                // a previously failed activity is always fetched again asynchronously
                return false;
            }

            Series series = DaoManager.getSeriesDao().get(activity.getSeriesGid(), 0);
            // the series is already existed, and we ignore this refresh operation.
            if (series != null && series.isSpondsSynced()) {
                logi("series is already existed, ignore to fetch: " + series);
                setActivityHandled(activity);
                return true;
            }
            // A series missing locally, or stored with isSpondsSynced() false, goes to the async
            // fetch.
            return false;
        }
    }

    /**
     * Marks the post dirty through MarkPostAsDirtyUseCase and, with TARGET scope, closes the
     * post's older pending rows.
     */
    class RefreshPostAction extends DirtySupportAction {

        public RefreshPostAction(Activity activity) {
            super(activity, activity.getPostGid());
        }

        @Override
        protected void callDirtyTask() {
            launch(new MarkPostAsDirtyUseCase(getGid(), true));
            // A new post also triggers the badge count sync.
            if (activity.getType() == ActivityType.NEW_POST)
                SyncManager.trigger("SyncPostBadgeCounts");
        }

        @Override
        void setTargetHandled() {
            setPostHandled(activity);
        }

    }

    /**
     * Also handles COMMENT_MENTION rows that carry a post gid; they are not POST_COMMENT, so they
     * record no timestamp.
     */
    class CommentPostAction extends RefreshPostAction {

        public CommentPostAction(Activity activity) {
            super(activity);
        }

        @Override
        protected HandleType handleLocally() {
            // Without a comment gid the post is not marked dirty and only this row is closed.
            if (TextUtils.isEmpty(activity.getCommentGid())) {
                logw("invalid activity, comment id is empty: " + activity);
                setDirty(false);
                return HandleType.ACTIVITY;
            }
            // Stores a first new comment time per post for a POST_COMMENT by another profile when
            // handleFailed() is false. Example: comments at 100 and 200 are pending and nothing is
            // stored; the row at 200 runs first and stores 200, then setPostHandled closes the row
            // at 100, which stores nothing.
            if (activity.getType() == ActivityType.POST_COMMENT && !activity.handleFailed() &&
                    !TextUtils.equals(activity.getUserGid(), Self.getProfileGid())) {
                PostCommentsTimestampPreferences preferences = PostCommentsTimestampPreferences.getInstance();
                long timestamp = preferences.getFirstNewCommentTimestamp(activity.getPostGid());
                if (timestamp <= 0L) { // first new comment
                    preferences.setFirstNewCommentTimestamp(activity.getPostGid(), activity.getTimestamp());
                }
            }
            return HandleType.TARGET;
        }
    }

    /**
     * With a post gid, launches the local delete and closes the post's rows up to this one, own
     * row included; without one only this row is closed.
     */
    class DeletePostAction extends LocalAction {

        public DeletePostAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            if (!TextUtils.isEmpty(activity.getPostGid())) {
                launch(new OnPostDeletedUseCase(activity.getPostGid()));
                setPostHandled(activity);
            } else {
                setActivityHandled(activity);
            }
            return true;
        }
    }

    /**
     * Launches the local comment delete only when both the post and comment gids are present.
     * setActivityHandled then also closes the comment's pending create and update rows.
     */
    class DeletePostCommentAction extends LocalAction {

        public DeletePostCommentAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            if (Logger.isEnabled())
                logi("delete post comment: " + activity);
            if (TextUtils.isEmpty(activity.getPostGid()))
                logw("invalid activity, post id is empty: " + activity);
            else if (!TextUtils.isEmpty(activity.getCommentGid()))
                launch(new OnPostCommentDeletedUseCase(activity.getPostGid(), activity.getCommentGid()));
            setActivityHandled(activity);
            return true;
        }

    }

    /**
     * Returning TARGET closes the bellenor's older pending rows through setBellenorHandled;
     * REMOVED_YOU_FROM_BELLENOR is in that list too.
     */
    class RemoveFromBellenorAction extends RefreshBellenorAction {

        public RemoveFromBellenorAction(Activity activity) {
            super(activity);
        }

        @Override
        protected HandleType handleLocally() {
            // The bellenor is deleted locally rather than refreshed, so no dirty mark is set. The
            // event is created before the delete, but it is dispatched, along with the summaries
            // cleanup, only if the delete succeeded.
            setDirty(false);
            String bellenorGid = activity.getBellenorGid();
            Bellenor bellenor = DaoManager.getBellenorDao().get(bellenorGid, 0);
            if (bellenor != null) {
                if (Logger.isEnabled())
                    logi("removed from bellenor: " + bellenor);
                // removed from the bellenor, need to clean up the local data and post an delete event
                BellenorDeletedEvent event = new BellenorDeletedEvent(bellenorGid, false);
                if (DaoManager.getBellenorDao().delete(bellenor)) {
                    dispatchEvent(event);
                    if (DaoManager.getActivitySummaryDao().deleteByBellenor(bellenorGid) > 0)
                        dispatchEvent(new ActivitySummariesChangedEvent());
                }
            }
            return HandleType.TARGET;
        }
    }

    /**
     * Marks the bellenor dirty, triggers SyncDirtySponds and, with TARGET, closes the bellenor's
     * rows up to this one. Subclasses override handleLocally to do local work first.
     */
    class RefreshBellenorAction extends DirtySupportAction {

        public RefreshBellenorAction(Activity activity) {
            super(activity, activity.getBellenorGid());
        }

        @Override
        protected void callDirtyTask() {
            DaoManager.getBellenorDao().markAsDirty(getGid());
            SyncManager.trigger("SyncDirtySponds");
        }

        @Override
        void setTargetHandled() {
            setBellenorHandled(activity);
        }
    }

    /**
     * Expiry is applied locally; the change event is sent only when markAsExpired returns true,
     * and only this row is closed.
     */
    class ExpireBellenorAction extends LocalAction {

        public ExpireBellenorAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            String bellenorGid = activity.getBellenorGid();
            if (!TextUtils.isEmpty(bellenorGid)) {
                if (DaoManager.getBellenorDao().markAsExpired(bellenorGid)) {
                    if (Logger.isEnabled())
                        logd("mark bellenor as expired: " + bellenorGid);
                    dispatchEvent(new BellenorChangedEvent(bellenorGid));
                }
            }
            setActivityHandled(activity);
            return true;
        }

    }

    /**
     * Clears the stored seen responses first when the row asks for it, then refreshes like any
     * other bellenor change.
     */
    class UpdateBellenorAction extends RefreshBellenorAction {

        public UpdateBellenorAction(Activity activity) {
            super(activity);
        }

        @Override
        protected HandleType handleLocally() {
            // The bellenor gid is non-empty here, because DirtySupportAction closes rows with an
            // empty gid before it calls handleLocally.
            if (activity.getClearResponses()) {
                String gid = activity.getBellenorGid();
                CoreDatabase.delete("bellenor_seen", "gid=?", new String[] { gid });
                dispatchEvent(new BellenorResponsesClearedEvent(gid));
            }
            return HandleType.TARGET;
        }

    }

    /**
     * Deletes the local bellenor without any server call.
     */
    class DeleteBellenorAction extends LocalAction {

        public DeleteBellenorAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            String bellenorGid = activity.getBellenorGid();
            if (!TextUtils.isEmpty(bellenorGid)) {
                // The event is sent only when a row was actually removed. setBellenorHandled below
                // also closes older pending rows of the bellenor.
                if (DaoManager.getBellenorDao().delete(bellenorGid) > 0) {
                    dispatchEvent(new BellenorDeletedEvent(bellenorGid, false));
                }
            }
            setBellenorHandled(activity);
            return true;
        }

    }

    class NotifyDeadlinePassedAction extends LocalAction {

        public NotifyDeadlinePassedAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            String bellenorGid = activity.getBellenorGid();
            if (!TextUtils.isEmpty(bellenorGid)) {
                // Only a bellenor stored locally gets a change event; the row is closed either way.
                long id = DaoManager.getBellenorDao().findExistedId(bellenorGid);
                if (id > 0) {
                    if (Logger.isEnabled())
                        logi("notify bellenor deadline passed: " + bellenorGid);
                    dispatchEvent(new BellenorChangedEvent(bellenorGid));
                }
            }
            setActivityHandled(activity);
            return true;
        }

    }

    /**
     * Fetches the new series with RetrieveSeriesCommand; RefreshSeriesAction's executeSync has
     * already ruled out an empty gid and a stored, synced series.
     */
    class NewSeriesAction extends RefreshSeriesAction {

        public NewSeriesAction(Activity activity) {
            super(activity);
        }

        @Override
        public void executeAsync(CompletionListener listener) {
            CompatAsyncCommand command = new RetrieveSeriesCommand(activity.getSeriesGid(), true);
            command.setCompletionListener(error -> {
                // 403 and 404 are final; other errors mark the activity as failed so it is retried later
                if (error == null || error.getCode() == 403 || error.getCode() == 404)
                    setActivityHandled(activity);
                else
                    setActivityHandleFailed(activity);
                // Called after the row is closed or stamped, so the resumed loop does not pick the
                // same row and trip the repeat check.
                listener.onCompleted(error);
            });
            command.asyncExecute(SessionManager.INSTANCE.getCoroutineScope(true));
        }
    }

    /**
     * On a split, marks the series named by getUpdateFrom() dirty, then fetches this series with
     * the update-from gid and ordinal unless the shared checks close the row first.
     */
    class SplitSeriesAction extends RefreshSeriesAction {

        public SplitSeriesAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            // Skipped when handleFailed() is true; a row gets a failure recorded only after an
            // earlier attempt has already run this step.
            if (!activity.handleFailed())
                markSeriesAsDirty(activity.getUpdateFrom());
            return super.executeSync();
        }

        @Override
        public void executeAsync(CompletionListener listener) {
            // Same completion rule as NewSeriesAction: success, 403 or 404 closes the row, any
            // other error stamps it for a later retry.
            CompatAsyncCommand command = new RetrieveSeriesCommand(activity.getSeriesGid(), activity.getUpdateFrom(), activity.getOrdinal());
            command.setCompletionListener(error -> {
                // 403 and 404 are final; other errors mark the activity as failed so it is retried later
                if (error == null || error.getCode() == 403 || error.getCode() == 404)
                    setActivityHandled(activity);
                else
                    setActivityHandleFailed(activity);
                listener.onCompleted(error);
            });
            command.asyncExecute(SessionManager.INSTANCE.getCoroutineScope(true));
        }
    }

    /**
     * Applies a series deletion locally and closes only this row.
     */
    class DeleteSeriesAction extends LocalAction {

        public DeleteSeriesAction(Activity activity) {
            super(activity);
        }

        private void deleteLocally() {
            String seriesGid = activity.getSeriesGid();
            // SpondsChangedEvent is sent only when deleteSeriesSponds reports removed rows. The
            // series itself is then deleted when deleteSeriesIfAlone succeeds, otherwise it is
            // marked dirty so its remaining data is synced again.
            if (SeriesProcess.deleteSeriesSponds(seriesGid, activity.getOrdinal()) > 0)
                dispatchEvent(new SpondsChangedEvent(null, seriesGid));
            if (SeriesProcess.deleteSeriesIfAlone(seriesGid))
                dispatchEvent(new SeriesDeletedEvent(seriesGid, false));
            else
                markSeriesAsDirty(seriesGid);
        }

        @Override
        public boolean executeSync() {
            if (!TextUtils.isEmpty(activity.getSeriesGid()))
                deleteLocally();
            setActivityHandled(activity);
            return true;
        }

    }

    class MuteSeriesAction extends LocalAction {

        private boolean muted;

        public MuteSeriesAction(Activity activity, boolean muted) {
            super(activity);
            this.muted = muted;
        }

        @Override
        public boolean executeSync() {
            if (TextUtils.isEmpty(activity.getSeriesGid())) {
                logw("invalid activity, series id is empty: " + activity);
                setActivityHandled(activity);
                return true;
            }

            Series series = DaoManager.getSeriesDao().get(activity.getSeriesGid(), 0);
            // Writes only when the stored state differs, so a repeated mute sends no event.
            if (series != null && series.isMuted() != muted) {
                if (Logger.isEnabled())
                    logd("mark series as " + (muted ? "muted" : "unmuted") + ": " + activity.getSeriesGid());
                ContentValues values = new ContentValues(1);
                values.put("muted", muted);
                if (DaoManager.getSeriesDao().update(series.getId(), values) > 0) {
                    dispatchEvent(new SeriesChangedEvent(series.getGid()));
                }
            }
            // Closes every pending mute and unmute row of the series. Example: mute at 100, unmute
            // at 200; the unmute runs first and the mute at 100 is closed without being applied.
            setSeriesMuteHandled(activity.getSeriesGid());
            return true;
        }

    }

    /**
     * Marks the group dirty, triggers SyncDirtyGroups and, with TARGET, closes the group's rows up
     * to this one.
     */
    class RefreshGroupAction extends DirtySupportAction {

        public RefreshGroupAction(Activity activity) {
            super(activity, activity.getGroupGid());
        }

        @Override
        protected void callDirtyTask() {
            DaoManager.getGroupDao().markAsDirty(getGid());
            SyncManager.trigger("SyncDirtyGroups");
        }

        @Override
        void setTargetHandled() {
            setGroupHandled(activity);
        }

    }

    /**
     * Used for DELETE_GROUP and for LEAVE_GROUP when Me.test accepts the user gid. The group is
     * deleted through OnGroupDeletedUseCase only if stored locally; either way setGroupHandled
     * closes this row and the group's older rows.
     */
    class DeleteGroupAction extends LocalAction {

        public DeleteGroupAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            // Both gids are required, even for DELETE_GROUP.
            if (TextUtils.isEmpty(activity.getGroupGid()) ||
                    TextUtils.isEmpty(activity.getUserGid())) {
                logw("invalid activity: " + activity);
                setActivityHandled(activity);
                return true;
            }

            Group group = DaoManager.getGroupDao().get(activity.getGroupGid(), 0);
            if (group != null) {
                logw("delete local group: " + group.getName());
                launch(new OnGroupDeletedUseCase(group.getGid()));
            } else {
                logw("local group is already deleted: " + activity.getGroupGid());
            }
            setGroupHandled(activity);
            return true;
        }
    }

    class RenameGroupAction extends RefreshGroupAction {

        public RenameGroupAction(Activity activity) {
            super(activity);
        }

        /**
         * A rename is applied locally when the group is stored and the update succeeds: no
         * refresh, and only this row closes. Otherwise it falls back to a dirty refresh that also
         * closes the group's older rows.
         */
        @Override
        protected HandleType handleLocally() {
            if (Logger.isEnabled())
                logi("rename group: " + activity);
            Group group = DaoManager.getGroupDao().get(activity.getGroupGid(), 0);
            if (group != null) {
                group.setName(activity.getGroupName());
                if (DaoManager.getGroupDao().update(group, 0)) {
                    dispatchEvent(new GroupChangedEvent(group.getGid()));
                    setDirty(false);
                    return HandleType.ACTIVITY;
                }
            }
            return HandleType.TARGET;
        }

    }

    class JoinGroupAction extends RefreshGroupAction {

        public JoinGroupAction(Activity activity) {
            super(activity);
        }

        /**
         * An already stored membership means nothing is fetched and only this row closes; its
         * JOIN_GROUP type still makes setActivityHandled close pending LEAVE_GROUP rows of the
         * same user and group. An empty membership gid skips the badge trigger but still refreshes
         * the group.
         */
        @Override
        protected HandleType handleLocally() {
            if (!TextUtils.isEmpty(activity.getMembershipGid())) {
                if (DaoManager.getMembershipDao().findExistedId(activity.getMembershipGid()) > 0) {
                    logi("membership is already existed, ignore to fetch: " + activity.getMembershipGid());
                    setDirty(false);
                    return HandleType.ACTIVITY;
                } else {
                    // new membership, refresh the post badge counts too
                    SyncManager.trigger("SyncPostBadgeCounts");
                }
            }
            return HandleType.TARGET;
        }

    }

    /**
     * Invitations are reloaded as a whole by resetting their sync, so every row of both invitation
     * types is closed, this one included.
     */
    class RefreshGroupInvitationsAction extends LocalAction {

        public RefreshGroupInvitationsAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            SyncManager.reset("SyncGroupInvitations");
            // notice to mark the activities of type GROUP_INVITE as handled, otherwise keep the unhandled activities all the time.
            setActivityTypeHandled(ActivityType.GROUP_INVITE);
            setActivityTypeHandled(ActivityType.GROUP_INVITES_UPDATED);
            return true;
        }
    }

    /**
     * Same approach for member requests: reset the sync and close every MEMBER_REQUESTS_UPDATED
     * row.
     */
    class RefreshGroupSignupRequestsAction extends LocalAction {

        public RefreshGroupSignupRequestsAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            SyncManager.reset("SyncGroupSignupRequests");
            // notice to mark the activities of type MEMBER_REQUESTS_UPDATED as handled, otherwise keep the unhandled activities all the time.
            setActivityTypeHandled(ActivityType.MEMBER_REQUESTS_UPDATED);
            return true;
        }

    }

    /**
     * Passes the group gid, subgroup gid and timestamp to save when the group gid is non-empty,
     * then closes the row.
     */
    abstract class FavoriteAction extends LocalAction {

        public FavoriteAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            String gid = activity.getGroupGid();
            if (!TextUtils.isEmpty(gid))
                save(gid, activity.getSubgroupGid(), activity.getTimestamp());
            setActivityHandled(activity);
            return true;
        }

        protected abstract void save(String groupGid, String subgroupGid, long timestamp);

    }

    /**
     * Adds the favorite through the use case with the row's timestamp; without a group gid the row
     * is only closed.
     */
    class AddFavoriteAction extends LocalAction {

        public AddFavoriteAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            String gid = activity.getGroupGid();
            if (!TextUtils.isEmpty(gid))
                launch(new OnGroupFavoriteAddedUseCase(gid, activity.getSubgroupGid(), activity.getTimestamp()));
            setActivityHandled(activity);
            return true;
        }
    }

    /**
     * Removes the favorite for the group and subgroup; without a group gid the row is only closed.
     */
    class RemoveFavoriteAction extends LocalAction {

        public RemoveFavoriteAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            String gid = activity.getGroupGid();
            if (!TextUtils.isEmpty(gid))
                launch(new OnGroupFavoriteDeletedUseCase(gid, activity.getSubgroupGid()));
            setActivityHandled(activity);
            return true;
        }
    }


    /**
     * Also handles COMMENT_MENTION rows that carry a bellenor gid; they are not BELLENOR_COMMENT,
     * so they record no timestamp but still refresh the bellenor.
     */
    class CommentBellenorAction extends RefreshBellenorAction {

        public CommentBellenorAction(Activity activity) {
            super(activity);
        }

        @Override
        protected HandleType handleLocally() {
            if (TextUtils.isEmpty(activity.getCommentGid())) {
                logw("invalid activity, comment id is empty: " + activity);
                setDirty(false);
                return HandleType.ACTIVITY;
            }
            // Same rule as for post comments. A BELLENOR_COMMENT closed earlier by a newer bellenor
            // row's target-wide marking records nothing.
            if (activity.getType() == ActivityType.BELLENOR_COMMENT && !activity.handleFailed() &&
                    !TextUtils.equals(activity.getUserGid(), Self.getProfileGid())) {
                BellenorCommentsTimestampPreferences preferences = BellenorCommentsTimestampPreferences.getInstance();
                long timestamp = preferences.getFirstNewCommentTimestamp(activity.getBellenorGid());
                if (timestamp <= 0L) { // first new comment
                    preferences.setFirstNewCommentTimestamp(activity.getBellenorGid(), activity.getTimestamp());
                }
            }
            return HandleType.TARGET;
        }
    }

    /**
     * Marks the profile of the row's user gid dirty. handleLocally always returns ACTIVITY, so
     * executeSync never calls setTargetHandled and each profile row is closed on its own.
     */
    class RefreshProfileAction extends DirtySupportAction {

        public RefreshProfileAction(Activity activity) {
            super(activity, activity.getUserGid());
        }

        @Override
        protected void callDirtyTask() {
            DaoManager.getProfileDao().markAsDirty(getGid());
            SyncManager.trigger("SyncDirtyProfiles");
        }

        @Override
        protected HandleType handleLocally() {
            return HandleType.ACTIVITY;
        }

        @Override
        void setTargetHandled() {
            setActivityHandled(activity);
        }
    }

    class MergeProfileAction extends LocalAction {

        public MergeProfileAction(Activity activity) {
            super(activity);
        }

        @Override
        public boolean executeSync() {
            // The old id comes from the user gid and the new id from getArgument().
            String oldId = activity.getUserGid();
            String newId = activity.getArgument();
            if (TextUtils.isEmpty(oldId) || TextUtils.isEmpty(newId)) {
                logw("invalid activity: " + activity);
                setActivityHandled(activity);
            } else if (Self.check(oldId) || Self.check(newId)) {
                setAllActivitiesHandled();
                SessionManager.INSTANCE.reset();
            } else {
                // Otherwise the local profiles are merged synchronously, then only this row
                // closes.
                new MergeLocalProfileCommand(oldId, newId).execute();
                setActivityHandled(activity);
            }
            return true;
        }
    }

    class ClearCacheAction extends LocalAction {

        public ClearCacheAction(Activity activity) {
            super(activity);
        }

        /**
         * Closes every pending row before the session reset, so the loop's next query finds
         * nothing left unless new rows have been stored.
         */
        @Override
        public boolean executeSync() {
            setAllActivitiesHandled();
            SessionManager.INSTANCE.reset();
            return true;
        }
    }

    class RefreshPaymentAccountsAction extends LocalAction {

        public RefreshPaymentAccountsAction(Activity activity) {
            super(activity);
        }

        /**
         * Stores the dirty time as a session property, triggers the payment account sync and
         * closes every PAYMENT_METHOD_CHANGE row, since one sync covers them all.
         */
        @Override
        public boolean executeSync() {
            DaoManager.getSessionPropertyDao().save("payment_accounts_dirty_time", Long.valueOf(System.currentTimeMillis()));
            SyncManager.trigger("SyncPaymentAccounts");
            setActivityTypeHandled(ActivityType.PAYMENT_METHOD_CHANGE);
            return true;
        }

    }

    class RefreshPayoutAccountsAction extends LocalAction {

        public RefreshPayoutAccountsAction(Activity activity) {
            super(activity);
        }

        /**
         * Resets the payout sync and closes every PAYOUT_METHOD_CHANGE row for the same reason.
         */
        @Override
        public boolean executeSync() {
            SyncManager.reset("SyncPayoutAccounts");
            setActivityTypeHandled(ActivityType.PAYOUT_METHOD_CHANGE);
            return true;
        }

    }

    class InvalidateChatsAction extends LocalAction {

        public InvalidateChatsAction(Activity activity) {
            super(activity);
        }

        /**
         * Resets chat paging for all chats, then closes every pending archive and unarchive row
         * together.
         */
        @Override
        public boolean executeSync() {
            launch(new ResetChatPagingUseCase());
            setChatArchiveHandled(activity);
            return true;
        }
    }

    class ChatReactionAction extends LocalAction {

        private final String emoji;
        private final boolean deleted;

        public ChatReactionAction(Activity activity, String emoji, boolean deleted) {
            super(activity);
            this.emoji = emoji;
            this.deleted = deleted;
        }

        @Override
        public boolean executeSync() {
            String chatGid = activity.getChatGid();
            Integer chatNum = activity.getChatNum();
            String userGid = activity.getUserGid();
            // All three values are needed; without them nothing is launched but the row is still
            // closed.
            if (!TextUtils.isEmpty(chatGid) && (chatNum != null) && !TextUtils.isEmpty(userGid)) {
                if (deleted) {
                    launch(new OnChatReactionDeletedUseCase(chatGid, chatNum.intValue(), userGid));
                } else if (!TextUtils.isEmpty(emoji)) {
                    launch(new OnChatReactionAddedUseCase(chatGid, chatNum.intValue(), new Reaction(emoji, userGid,
                        activity.getTimestamp())));
                } else {
                    loge("missing emoji for chat reaction: " + activity.getType());
                }
            }
            // Closes this user's pending reaction rows for the message, own row included; if that
            // updates nothing, for example with an empty user or chat gid, the row is closed by id
            // so the loop moves on.
            if (setChatReactionHandled(activity) == 0)
                setActivityHandled(activity);
            return true;
        }
    }

    class PostReactionAction extends LocalAction {

        private final String emoji;
        private final boolean deleted;

        public PostReactionAction(Activity activity, String emoji, boolean deleted) {
            super(activity);
            this.emoji = emoji;
            this.deleted = deleted;
        }

        @Override
        public boolean executeSync() {
            String postGid = activity.getPostGid();
            String userGid = activity.getUserGid();
            // Without a post or user gid nothing is launched; an add without an emoji is only
            // logged.
            if (!TextUtils.isEmpty(postGid) && !TextUtils.isEmpty(userGid)) {
                if (deleted) {
                    launch(new OnPostReactionDeletedUseCase(postGid, userGid));
                } else if (!TextUtils.isEmpty(emoji)) {
                    launch(new OnPostReactionAddedUseCase(postGid, new Reaction(emoji, userGid,
                            activity.getTimestamp())));
                } else {
                    loge("missing emoji for post reaction: " + activity.getType());
                }
            }
            // Closes this user's pending reaction rows on the post; when none were updated, the
            // row is closed by id.
            if (setPostReactionHandled(activity) == 0)
                setActivityHandled(activity);
            return true;
        }
    }

    class CommentReactionAction extends LocalAction {

        private final String emoji;
        private final boolean deleted;

        public CommentReactionAction(Activity activity, String emoji, boolean deleted) {
            super(activity);
            this.emoji = emoji;
            this.deleted = deleted;
        }

        @Override
        public boolean executeSync() {
            String postGid = activity.getPostGid();
            String userGid = activity.getUserGid();
            String commentGid = activity.getCommentGid();
            // Needs the post, user and comment gids, though the closing selection below matches
            // only the user and comment.
            if (!TextUtils.isEmpty(postGid) && !TextUtils.isEmpty(userGid) && !TextUtils.isEmpty(commentGid)) {
                if (deleted) {
                    launch(new OnPostCommentReactionDeletedUseCase(postGid, commentGid, userGid));
                } else if (!TextUtils.isEmpty(emoji)) {
                    launch(new OnPostCommentReactionAddedUseCase(postGid, commentGid,
                            new Reaction(emoji, userGid, activity.getTimestamp())));
                } else {
                    loge("missing emoji for post comment reaction: " + activity.getType());
                }
            }
            // Closes this user's pending reaction rows on the comment; when none were updated, the
            // row is closed by id.
            if (setCommentReactionHandled(activity) == 0)
                setActivityHandled(activity);
            return true;
        }
    }


}
