/*
 * Declares the operations for reading and changing bellenor events and their related data:
 * listings, recipients, hosts, tasks, comments, match scores, payments, attendance and task
 * templates. Much of the data comes in two forms: a Flow from an observe method, which a caller
 * collects over time, and a suspend refresh or query method that returns Unit or a single value.
 * Listings come as Paging Flows of BellenorOverview, and getUpcomingSpondsRefreshed exposes a
 * StateFlow whose current Boolean can be read at any time. Changes are suspend calls, and several
 * of them return the created or updated model.
 */
package com.bellenor.sdk.domain.repository

import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.calendar.CalendarSyncFilter
import com.bellenor.sdk.domain.model.calendar.BellenorSyncCandidate
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.BulkInviteRequest
import com.bellenor.sdk.domain.model.bellenor.CreateBellenorResult
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendanceFilter
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchResultImage
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import io.ktor.client.content.ProgressListener
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Most methods take a bellenorId, while the task-template methods, bulk invites and attendance
 * searches take a groupId instead.
 */
interface BellenorRepository {

    /**
     * The count arrives as a Flow, so a collector gets new values without calling again.
     */
    fun observeUnansweredSpondsCount(): Flow<Int>

    /**
     * With the defaults, the first load asks for 20 items and each later page for 10.
     */
    fun getUnansweredBellenorPagingFlow(
        pageSize: Int = 10,
        initialLoadSize: Int = 20,
    ): Flow<PagingData<BellenorOverview>>

    /**
     * The filter is required, while groupId and subgroupId are optional and default to null; the
     * page sizes default as in the unanswered listing.
     */
    fun getBellenorPagingFlow(
        filter: SpondsFilter,
        groupId: String? = null,
        subgroupId: String? = null,
        pageSize: Int = 10,
        initialLoadSize: Int = 20,
    ): Flow<PagingData<BellenorOverview>>

    suspend fun refreshUpcomingSponds()
    suspend fun refreshDirtySponds()
    /**
     * A StateFlow lets a caller read the current Boolean through value as well as collect its
     * changes.
     */
    fun getUpcomingSpondsRefreshed(): StateFlow<Boolean>
    fun clearInMemoryState()

    /**
     * Both flags are required and have no default, so each caller must decide whether responses
     * are cleared and whether recipients are notified; the updated Bellenor is returned.
     */
    suspend fun updateBellenor(
        bellenorId: String,
        request: EditedBellenor,
        clearResponses: Boolean,
        notifyRecipients: Boolean,
    ): Bellenor

    /**
     * This returns Unit, so a caller that needs the bellenor must read it through another method.
     */
    suspend fun refreshBellenor(bellenorId: String)

    /**
     * The element type is nullable, so collectors must handle a null emission. queryBellenor and
     * queryBellenorOverview also return nullable results, as queryBellenorLocation does for a
     * bellenor without a location.
     */
    fun observeBellenor(bellenorId: String): Flow<Bellenor?>

    suspend fun queryBellenor(bellenorId: String): Bellenor?

    suspend fun queryBellenorLocation(bellenorId: String): PlaceLocation?

    suspend fun queryBellenorOverview(bellenorId: String): BellenorOverview?

    suspend fun querySyncCandidates(
        filter: CalendarSyncFilter,
        sinceTs: Long,
    ): List<BellenorSyncCandidate>

    suspend fun queryCanManageBellenor(bellenorId: String): Boolean

    /**
     * The set itself is nullable, so a null emission is distinct from an empty set of recipient
     * ids.
     */
    fun observeBellenorSeenRecipientIds(bellenorId: String): Flow<Set<String>?>
    suspend fun refreshBellenorSeen(bellenorId: String)
    suspend fun markBellenorAsSeen(bellenorId: String)
    /**
     * It takes a Collection, so several bellenors can be marked in one call.
     */
    suspend fun markSpondsAsSeen(bellenorIds: Collection<String>)

    /**
     * Unlike the query methods, the result here is non-null.
     */
    suspend fun getIdByCode(code: String): String

    suspend fun existsBellenor(bellenorId: String): Boolean

    fun observePaymentReceipts(bellenorId: String): Flow<List<PaymentReceipt>>
    suspend fun refreshPaymentReceipts(bellenorId: String)

    /**
     * The version defaults to 1 when the caller leaves it out.
     */
    suspend fun generateMatchResultImage(bellenorId: String, version: Int = 1): MatchResultImage
    /**
     * All four values are required, and the resulting MatchInfo is returned.
     */
    suspend fun updateMatchScore(
        bellenorId: String,
        teamScore: Int,
        opponentScore: Int,
        scoresPublic: Boolean,
        scoresFinal: Boolean,
    ): MatchInfo
    suspend fun clearMatchScore(bellenorId: String)
    suspend fun existsPaymentDetails(bellenorId: String): Boolean
    /**
     * Unlike observeBellenor, the Flow element here is non-null, and existsPaymentDetails is the
     * separate check for whether details exist.
     */
    fun observePaymentDetails(bellenorId: String): Flow<EventPaymentDetails>
    suspend fun refreshPaymentDetails(bellenorId: String)

    /**
     * Each emission maps a string key to a set of string ids for the given parent bellenor.
     */
    fun observeChildHostSelection(parentBellenorId: String): Flow<Map<String, Set<String>>>
    fun observeChildRecipientSelection(parentBellenorId: String): Flow<Map<String, Set<String>>>
    fun observeArChildEvents(bellenorId: String): Flow<List<BellenorOverview>>
    suspend fun refreshArChildEvents(bellenorId: String)

    suspend fun createBellenor(request: EditedBellenor): CreateBellenorResult
    /**
     * The export is written to destFile rather than returned, and progressListener may be null.
     */
    suspend fun exportBellenor(bellenorId: String, destFile: File, progressListener: ProgressListener?)
    suspend fun hideCancelledBellenor(bellenorId: String)
    /**
     * The quiet flag is required, while reason is optional and defaults to null.
     */
    suspend fun deleteBellenor(bellenorId: String, quiet: Boolean, reason: String? = null)
    suspend fun sendInvitation(bellenorId: String)
    /**
     * Every argument and the result are nullable, so a caller can pass only what it has and must
     * handle a null Weather.
     */
    suspend fun fetchWeather(
        latitude: String?,
        longitude: String?,
        startTimestamp: Long?,
        endTimestamp: Long?
    ): Weather?

    suspend fun takeTask(bellenorId: String, taskId: String)

    /**
     * The message is optional and defaults to null.
     */
    suspend fun respondToBellenorTask(
        bellenorId: String,
        taskId: String,
        recipientId: String,
        accepted: Boolean,
        message: String? = null
    )

    /**
     * Only the email is required, and the group and subgroup ids default to null.
     */
    suspend fun sendWebLinkToScheduleEvents(
        email: String,
        groupId: String? = null,
        subgroupId: String? = null
    )

    /**
     * The source is required, so every response states its origin as an EventRespondSource.
     */
    suspend fun respondToBellenor(
        source: EventRespondSource,
        bellenorId: String,
        recipientId: String,
        accepted: Boolean,
        message: String? = null,
    )

    /**
     * Unlike respondToBellenor, this takes a profileId and has no message or source.
     */
    suspend fun answerBellenorAsHost(
        bellenorId: String,
        profileId: String,
        accepted: Boolean
    )

    /**
     * One call covers both muting and unmuting through the muted flag.
     */
    suspend fun muteBellenor(bellenorId: String, muted: Boolean)

    suspend fun disableAutoReminder(bellenorId: String)

    suspend fun existsBellenorComment(bellenorId: String, commentId: String): Boolean

    suspend fun removeRecipient(bellenorId: String, recipientId: String)

    /**
     * The ids come as a set, so the same task cannot be passed twice.
     */
    suspend fun removeTasks(bellenorId: String, taskIds: Set<String>)

    /**
     * Both memberIds and profiles default to null, so a caller passes only the kind of assignee it
     * has.
     */
    suspend fun addTaskAssignments(
        bellenorId: String,
        taskId: String,
        memberIds: Set<String>? = null,
        profiles: Set<ProfileReference>? = null
    )

    suspend fun removeTaskAssignments(
        bellenorId: String,
        taskId: String,
        assignmentIds: Set<String>
    )

    /**
     * This returns a String, while updateTask returns nothing.
     */
    suspend fun addTask(bellenorId: String, task: EditedBellenorTask): String

    suspend fun updateTask(bellenorId: String, task: EditedBellenorTask)

    /**
     * Every target except bellenorId defaults to null, so a caller passes only the kinds of recipient
     * it adds.
     */
    suspend fun addRecipients(
        bellenorId: String,
        groupId: String? = null,
        subgroupIds: Set<String>? = null,
        memberIds: Set<String>? = null,
        guardians: Set<ProfileReference>? = null,
        profiles: Set<ProfileReference>? = null
    )

    /**
     * The profile ids come as a set, so duplicates cannot be passed; removeHosts takes the same
     * shape.
     */
    suspend fun addHosts(
        bellenorId: String,
        profileIds: Set<String>
    )

    suspend fun removeHosts(
        bellenorId: String,
        profileIds: Set<String>
    )

    /**
     * Each BulkInviteRequest in the list is sent under the single groupId given.
     */
    suspend fun bulkInviteGroupSponds(
        groupId: String,
        requests: List<BulkInviteRequest>
    )

    suspend fun changeCommentReaction(
        bellenorId: String,
        commentId: String,
        emoji: String,
    )

    /**
     * The created Comment is nullable, so callers must handle a null result.
     */
    suspend fun createComment(
        bellenorId: String,
        request: NewComment
    ): Comment?

    fun observeCommentThread(bellenorId: String, rootCommentId: String): Flow<Comment?>

    suspend fun deleteComment(
        bellenorId: String,
        commentId: String,
    )

    /**
     * This is not a suspend function, unlike most comment methods, and it returns Long?, so
     * callers must handle null.
     */
    fun getCommentsUnreadTimestamp(bellenorId: String): Long?

    fun setCommentsUnreadTimestamp(bellenorId: String, timestamp: Long)

    fun clearCommentsUnreadTimestamp(bellenorId: String)

    /**
     * Mentions are optional and default to null, so a plain text edit needs only the new text.
     */
    suspend fun editComment(
        bellenorId: String,
        commentId: String,
        newText: String,
        mentions: List<Mention>? = null
    )

    suspend fun deleteTaskTemplate(
        groupId: String,
        templateIds: Set<String>
    )

    suspend fun refreshTaskTemplates(groupId: String)
    /**
     * The list is nullable, so a null emission is distinct from an empty list of templates.
     */
    fun observeTaskTemplates(groupId: String): Flow<List<TaskTemplate>?>
    suspend fun updateTaskTemplate(groupId: String, template: TaskTemplate): TaskTemplate
    /**
     * The created template is nullable, whereas updateTaskTemplate always returns a non-null
     * TaskTemplate.
     */
    suspend fun createTaskTemplate(groupId: String, template: TaskTemplate): TaskTemplate?
    suspend fun registerBellenorAttendance(bellenorId: String, attendanceMap: Map<String, AttendanceStatus>)
    /**
     * onlyMatchEvent is required, and the result list is nullable.
     */
    suspend fun searchBellenorAttendances(
        groupId: String,
        filter: BellenorAttendanceFilter,
        onlyMatchEvent: Boolean
    ): List<BellenorAttendance>?

    suspend fun sendBellenorNag(
        bellenorId: String,
        text: String,
        recipientIds: Set<String> = emptySet(),
        tasksOnly: Boolean = false
    )
    /**
     * The link is nullable, so callers must handle a null String.
     */
    suspend fun generateBellenorNagLink(bellenorId: String): String?
    suspend fun updatePaymentDetails(bellenorId: String, payment: EventPaymentDetails?)
    /**
     * The result is nullable, so callers must handle a null BellenorRequiredPayment.
     */
    suspend fun joinPaymentBellenor(
        bellenorId: String,
        recipientId: String,
        skipPayment: Boolean,
        payWithPaymentSheet: Boolean
    ): BellenorRequiredPayment?
}
