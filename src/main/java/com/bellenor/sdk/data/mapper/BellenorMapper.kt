package com.bellenor.sdk.data.mapper

import android.graphics.Color

import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection
import com.bellenor.sdk.data.database.model.DbBellenorChildrenEntities
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSyncCandidate
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbBellenorTaskWithRelations
import com.bellenor.sdk.data.database.model.DbBellenorWithRelations
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.data.network.model.bellenor.ApiMatchInfo
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenorAttendance
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenorTask
import com.bellenor.sdk.data.network.model.bellenor.ApiSpotlightPlayers
import com.bellenor.sdk.data.network.model.bellenor.ApiUpcomingBellenor
import com.bellenor.sdk.data.network.model.bellenor.Location
import com.bellenor.sdk.data.network.model.bellenor.match.ApiMatchResultImage
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.calendar.BellenorSyncCandidate
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.profile.EmptyProfileContext
import com.bellenor.sdk.domain.model.profile.FallbackProfile
import com.bellenor.sdk.domain.model.profile.ProfileCascadeContext
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.sdk.domain.model.bellenor.BellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.UpcomingBellenor
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchResultImage
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.util.CollatorComparator

import kotlinx.datetime.Instant

/**
 * Contact fields copied from an ad hoc profile or guardian recipient and keyed by recipient id.
 * When a respondent row is built, these values take precedence over the matching group member
 * fields, and they are the only source of image, phone and e-mail.
 */
private data class ProfileInfo(
    val profileId: String?,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?,
    val phoneNumber: String?,
    val email: String?
)

/**
 * Produces one row per id in behalfOfIds, typed by resolveRecipientType with the same id sets as
 * the respondent rows. A null behalfOfIds gives an empty list.
 */
private fun ApiBellenor.buildDbBehalfOfs(
    bellenorId: String,
    profileIds: Set<String>,
    guardianIds: Set<String>,
): List<DbBellenorBehalfOf> {
    return behalfOfIds?.map { recipientId ->
        DbBellenorBehalfOf(bellenorId, recipientId, resolveRecipientType(recipientId, profileIds, guardianIds))
    } ?: emptyList()
}

/**
 * Returns null when the API sent no comment list and an empty list when it sent an empty one, so
 * the two cases stay distinct in storage. The comment tree is flattened depth first into one list,
 * and each row keeps its parent id so makeNestedBellenorComments can group it again.
 */
fun ApiBellenor.buildDbComments(bellenorId: String): List<DbBellenorComment>? {
    val apiComments = comments ?: return null
    val dbComments = ArrayList<DbBellenorComment>()
    // Top-level comments are written with a null parentId, which makeNestedBellenorComments later
    // uses to tell roots from replies.
    apiComments.toDbBellenorComments(bellenorId, null, dbComments)
    return dbComments
}

/**
 * The position in owners becomes the stored order. A host without a response is stored as
 * UNANSWERED, and a null owners list gives no rows.
 */
private fun ApiBellenor.buildDbHosts(bellenorId: String): List<DbBellenorHost> {
    return owners?.mapIndexed { index, owner ->
        DbBellenorHost(bellenorId, owner.id, owner.response ?: BellenorHostAnswerType.UNANSWERED, index)
    } ?: emptyList()
}

/**
 * Turns the response lists into one row per visible recipient. Each row carries the recipient
 * type, attendance, decline message and the best available name and contact fields.
 */
private fun ApiBellenor.buildDbRespondents(
    bellenorId: String,
    profileIds: Set<String>,
    guardianIds: Set<String>,
    memberMap: Map<String, ApiBellenor.GroupRecipient.Member>,
    profileInfoMap: Map<String, ProfileInfo>,
    attendanceMap: Map<String, AttendanceStatus>,
): List<DbBellenorRespondent> {
    val responseBundle = responses ?: return emptyList()
    val dbRespondents = ArrayList<DbBellenorRespondent>()
    // Accepted ids that also appear here are stored as ACCEPTED_UNCONFIRMED. An absent list means
    // no acceptance is downgraded.
    val unconfirmedIds = responseBundle.unconfirmedIds?.toSet() ?: emptySet()
    // A recipient listed under several response types is stored only once, for the first type
    val seenIds = HashSet<String>()

    // index counts only the rows actually stored for this type. For example, acceptedIds [a, null,
    // b] gives a index 0 and b index 1, and the index feeds type.order to build the stored order
    // key.
    fun addResponses(ids: List<String?>?, type: BellenorResponseType) {
        if (ids == null) return
        var index = 0
        for (recipientId in ids) {
            // Null ids are hidden respondents and get no row; toDbBellenor counts them separately. An
            // id already stored under an earlier type is skipped through seenIds.
            if (recipientId == null || !seenIds.add(recipientId)) continue
            val recipientType = resolveRecipientType(recipientId, profileIds, guardianIds)
            val member = memberMap[recipientId]
            val info = profileInfoMap[recipientId]
            val attendanceStatus = attendanceMap[recipientId]
            // Decline messages are looked up only for the declined list. A recipient who has a
            // message but sits in another list gets none.
            val declineMessage = if (type == BellenorResponseType.DECLINED) {
                responseBundle.declineMessages?.get(recipientId)
            } else {
                null
            }
            // The order key below is still computed from type and not from responseType. An
            // unconfirmed acceptance is therefore ordered among the confirmed ones.
            val responseType = if (type == BellenorResponseType.ACCEPTED_CONFIRMED && unconfirmedIds.contains(recipientId)) {
                BellenorResponseType.ACCEPTED_UNCONFIRMED
            } else {
                type
            }
            // Names fall back from profile info to the group member. Image, phone and e-mail come
            // from profile info alone, so plain members get null for those.
            dbRespondents.add(
                DbBellenorRespondent(
                    bellenorId,
                    recipientId,
                    recipientType,
                    responseType,
                    attendanceStatus,
                    type.order(index),
                    declineMessage?.message,
                    declineMessage?.profileId,
                    info?.profileId ?: member?.profileId,
                    info?.firstName ?: member?.firstName,
                    info?.lastName ?: member?.lastName,
                    info?.imageUrl,
                    info?.phoneNumber,
                    info?.email
                )
            )
            // The index advances only after a row is added, so skipped nulls and duplicates leave
            // no gaps in the order keys.
            index++
        }
    }

    // The call order decides which type wins for a duplicate id: accepted, then waiting list,
    // declined, unanswered, and last participants. An id in both acceptedIds and declinedIds is
    // stored once as accepted or unconfirmed. A participant id gets a NOANSWER row only when no
    // earlier list held it.
    addResponses(responseBundle.acceptedIds, BellenorResponseType.ACCEPTED_CONFIRMED)
    addResponses(responseBundle.waitinglistIds, BellenorResponseType.ACCEPTED_WAITING)
    addResponses(responseBundle.declinedIds, BellenorResponseType.DECLINED)
    addResponses(responseBundle.unansweredIds, BellenorResponseType.UNANSWERED)
    addResponses(responseBundle.participantIds, BellenorResponseType.NOANSWER)
    return dbRespondents
}

/**
 * Builds each task row with its respondent rows and gives tasks one continuous order sequence
 * across both task lists.
 */
private fun ApiBellenor.buildDbTasks(
    bellenorId: String,
    profileIds: Set<String>,
    guardianIds: Set<String>,
    memberMap: Map<String, ApiBellenor.GroupRecipient.Member>,
    profileInfoMap: Map<String, ProfileInfo>,
): List<DbBellenorTaskWithRelations> {
    val dbTasks = ArrayList<DbBellenorTaskWithRelations>()

    fun addTasks(apiTasks: List<ApiBellenorTask>?, orderOffset: Int) {
        apiTasks?.forEachIndexed { index, task ->
            val dbTask = task.toDb(bellenorId, orderOffset + index)
            val dbRespondents = task.toDbRespondents(bellenorId, profileIds, guardianIds, memberMap, profileInfoMap)
            dbTasks.add(DbBellenorTaskWithRelations(dbTask, dbRespondents))
        }
    }

    addTasks(tasks?.openTasks, 0)
    // Assigned tasks are ordered after the open ones
    addTasks(tasks?.assignedTasks, tasks?.openTasks?.size ?: 0)
    return dbTasks
}

/**
 * Guardian recipient ids with nulls dropped. Insertion order is kept, though lookups only use
 * contains.
 */
private fun ApiBellenor.buildGuardianRecipientIdSet(): Set<String> {
    val ids = LinkedHashSet<String>()
    recipients?.guardians?.forEach { recipient ->
        val id = recipient.id
        if (id != null) {
            ids.add(id)
        }
    }
    return ids
}

/**
 * associateBy keeps the last member for a repeated id. A missing group or member list yields an
 * empty map, so every member lookup then returns null.
 */
private fun ApiBellenor.buildMemberMap(): Map<String, ApiBellenor.GroupRecipient.Member> {
    return recipients?.group?.members?.associateBy { member -> member.id } ?: emptyMap()
}

/**
 * Recipients without an id are skipped, because rows are keyed by recipient id.
 */
private fun ApiBellenor.buildProfileInfoMap(): Map<String, ProfileInfo> {
    val infoMap = LinkedHashMap<String, ProfileInfo>()
    recipients?.profiles?.forEach { recipient ->
        val id = recipient.id
        if (id != null) {
            infoMap[id] = ProfileInfo(
                recipient.profileId,
                recipient.firstName,
                recipient.lastName,
                recipient.imageUrl,
                recipient.phoneNumber,
                recipient.email
            )
        }
    }
    // Guardians are written after profiles, so an id present in both lists ends up with the
    // guardian's contact fields.
    recipients?.guardians?.forEach { recipient ->
        val id = recipient.id
        if (id != null) {
            infoMap[id] = ProfileInfo(
                recipient.profileId,
                recipient.firstName,
                recipient.lastName,
                recipient.imageUrl,
                recipient.phoneNumber,
                recipient.email
            )
        }
    }
    return infoMap
}

/**
 * Ad hoc profile recipient ids with nulls dropped. resolveRecipientType checks these only after
 * the guardian set.
 */
private fun ApiBellenor.buildProfileRecipientIdSet(): Set<String> {
    val ids = LinkedHashSet<String>()
    recipients?.profiles?.forEach { recipient ->
        val id = recipient.id
        if (id != null) {
            ids.add(id)
        }
    }
    return ids
}

/**
 * Picks one response for the set of recipients the user answers for, checking lists in a fixed
 * precedence: unconfirmed, unanswered, accepted, waiting list, declined. For example, behalfOf {a,
 * b} with a declined and b on the waiting list gives ACCEPTED_WAITING. An id found in none of the
 * lists gives NOANSWER.
 */
fun ApiBellenor.ResponseBundle.calcResponseType(behalfOfIds: Set<String>?): BellenorResponseType {
    // With nobody to answer for there is no response to derive, whatever the lists contain.
    if (behalfOfIds.isNullOrEmpty()) {
        return BellenorResponseType.NOANSWER
    }
    // Any unconfirmed acceptance among the user's recipients outranks every other state, including
    // an answer from another of the user's recipients.
    if (unconfirmedIds?.any { id -> id in behalfOfIds } == true) {
        return BellenorResponseType.ACCEPTED_UNCONFIRMED
    }
    if (unansweredIds?.any { id -> id in behalfOfIds } == true) {
        return BellenorResponseType.UNANSWERED
    }
    if (acceptedIds?.any { id -> id in behalfOfIds } == true) {
        return if (unconfirmedIds?.any { id -> id in behalfOfIds } == true) {
            BellenorResponseType.ACCEPTED_UNCONFIRMED
        } else {
            BellenorResponseType.ACCEPTED_CONFIRMED
        }
    }
    if (waitinglistIds?.any { id -> id in behalfOfIds } == true) {
        return BellenorResponseType.ACCEPTED_WAITING
    }
    if (declinedIds?.any { id -> id in behalfOfIds } == true) {
        return BellenorResponseType.DECLINED
    }
    return BellenorResponseType.NOANSWER
}

/**
 * Merges the user's answers over all open and assigned tasks into one value for the whole
 * bellenor.
 */
private fun ApiBellenor.calcTasksResponseType(): BellenorTaskResponseType {
    val bellenorTasks = tasks
    // Both lists null or empty are treated the same as having no tasks block.
    if (bellenorTasks == null || (bellenorTasks.assignedTasks.isNullOrEmpty() && bellenorTasks.openTasks.isNullOrEmpty())) {
        return BellenorTaskResponseType.NOANSWER
    }
    // The answer with the highest ordinal over all tasks wins
    var result: BellenorTaskResponseType? = null
    for (task in (bellenorTasks.assignedTasks ?: emptyList()) + (bellenorTasks.openTasks ?: emptyList())) {
        // Each task is checked against the bellenor's behalfOfIds, so task answers use the same
        // recipient set as the main response.
        val type = task.calcResponseType(behalfOfIds)
        // This relies on the declaration order of BellenorTaskResponseType, so reordering its
        // constants changes which answer wins. NOANSWER is never taken here; when every task gives
        // NOANSWER the result falls back to NOANSWER.
        if (type != BellenorTaskResponseType.NOANSWER && (result?.ordinal ?: -1) < type.ordinal) {
            result = type
        }
    }
    return result ?: BellenorTaskResponseType.NOANSWER
}

/**
 * True only when the bellenor is still live (not deleted, cancelled or expired) and has no
 * inviteTime. At least one of the host answer, main response or task response must also still be
 * open. For example, a live bellenor with responseType ACCEPTED_UNCONFIRMED needs an answer, but
 * the same bellenor with an inviteTime does not.
 */
fun isBellenorAnswerRequired(
    deleted: Boolean,
    cancelled: Boolean,
    expired: Boolean,
    inviteTime: Long?,
    answerAsHost: BellenorHostAnswerType?,
    responseType: BellenorResponseType,
    tasksResponseType: BellenorTaskResponseType,
): Boolean {
    return !deleted && !cancelled && inviteTime == null && !expired &&
        (answerAsHost == BellenorHostAnswerType.UNANSWERED ||
            responseType == BellenorResponseType.UNANSWERED ||
            responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED ||
            tasksResponseType == BellenorTaskResponseType.UNANSWERED)
}

/**
 * True only when every part that exists is a decline or absent and at least one part exists. For
 * example, host null, response DECLINED and tasks NOANSWER give true, while a host answer of
 * UNANSWERED gives false.
 */
fun isBellenorDeclined(
    answerAsHost: BellenorHostAnswerType?,
    responseType: BellenorResponseType,
    tasksResponseType: BellenorTaskResponseType,
): Boolean {
    return (answerAsHost == null || answerAsHost == BellenorHostAnswerType.DECLINED) &&
        (responseType == BellenorResponseType.NOANSWER || responseType == BellenorResponseType.DECLINED) &&
        (tasksResponseType == BellenorTaskResponseType.NOANSWER || tasksResponseType == BellenorTaskResponseType.DECLINED) &&
        // Not declined when there is nothing to answer at all
        (answerAsHost != null || responseType != BellenorResponseType.NOANSWER ||
            tasksResponseType != BellenorTaskResponseType.NOANSWER)
}

/**
 * Rebuilds comment threads from the flat rows in two passes over the list. Children are converted
 * without children of their own. A row whose parentId matches no top-level row does not appear in
 * the result.
 */
private fun makeNestedBellenorComments(
    dbComments: List<DbBellenorComment>,
    profiles: Map<String, ProfileContext>,
): List<Comment> {
    if (dbComments.isEmpty()) {
        return emptyList()
    }
    val childrenByParentId = LinkedHashMap<String, MutableList<Comment>>()
    // First pass groups replies by parent id. The list and the LinkedHashMap keep replies in row
    // order.
    for (comment in dbComments) {
        val parentId = comment.parentId
        if (!parentId.isNullOrEmpty()) {
            childrenByParentId.getOrPut(parentId) { ArrayList() }.add(comment.toDomain(profiles))
        }
    }
    val topLevelComments = ArrayList<Comment>()
    // Second pass keeps top-level comments in row order and attaches each one's replies, or an
    // empty list when it has none.
    for (comment in dbComments) {
        if (!comment.parentId.isNullOrEmpty()) {
            continue
        }
        topLevelComments.add(comment.toDomain(profiles, childrenByParentId[comment.id] ?: emptyList()))
    }
    return topLevelComments
}

/**
 * The guardian set is checked first, so an id that is in both sets becomes GUARDIAN. Any id in
 * neither set, including one missing from the recipients block, is treated as MEMBERSHIP.
 */
private fun resolveRecipientType(
    id: String,
    profileIds: Set<String>,
    guardianIds: Set<String>,
): BellenorRecipientType {
    if (guardianIds.contains(id)) {
        return BellenorRecipientType.GUARDIAN
    }
    if (profileIds.contains(id)) {
        return BellenorRecipientType.ADHOC
    }
    return BellenorRecipientType.MEMBERSHIP
}

/**
 * Winners are converted and then sorted by name with a collator before storage, so the stored
 * order is already the display order.
 */
fun ApiSpotlightPlayers.toDb(): DbSpotlightPlayers {
    val sortedWinners = winners.map { winner -> winner.toDomain() }
        .sortedWith(CollatorComparator { winner: SpotlightPlayers.Winner -> winner.name })
    return DbSpotlightPlayers(bellenorId, title, postId, sortedWinners)
}

/**
 * Returns null when the API sent no children block. The recipient and host selection maps are
 * flattened into one row per listed value, and each row carries its map key. For example, key k
 * with values [x, y] gives the rows (bellenorId, x, k) and (bellenorId, y, k).
 */
fun ApiBellenor.toDbChildrenEntities(): DbBellenorChildrenEntities? {
    val bellenorChildren = children ?: return null
    val bellenorId = id
    val events = bellenorChildren.events?.map { eventId ->
        DbBellenorChildEvent(bellenorId, eventId)
    } ?: emptyList()
    val recipientSelections = bellenorChildren.recipientSelections?.flatMap { (key, values) ->
        values.map { value -> DbBellenorChildRecipientSelection(bellenorId, value, key) }
    } ?: emptyList()
    val hostSelections = bellenorChildren.hostSelections?.flatMap { (key, values) ->
        values.map { value -> DbBellenorChildHostSelection(bellenorId, value, key) }
    } ?: emptyList()
    return DbBellenorChildrenEntities(bellenorId, events, recipientSelections, hostSelections)
}

/**
 * Builds rows for one task. seenIds is per task, so the same recipient can appear in several tasks
 * but only once within a task.
 */
private fun ApiBellenorTask.toDbRespondents(
    bellenorId: String,
    profileIds: Set<String>,
    guardianIds: Set<String>,
    memberMap: Map<String, ApiBellenor.GroupRecipient.Member>,
    profileInfoMap: Map<String, ProfileInfo>,
): List<DbBellenorTaskRespondent> {
    val dbRespondents = ArrayList<DbBellenorTaskRespondent>()
    val seenIds = HashSet<String>()

    fun addResponse(
        recipientId: String,
        type: BellenorTaskResponseType,
        index: Int,
        answerMessage: String?,
        answerProfileId: String?,
    ) {
        // Duplicates are skipped after the caller has picked the index. Unlike bellenor
        // respondents, a skipped entry still uses up its position, so order keys can have gaps.
        if (!seenIds.add(recipientId)) return
        val recipientType = resolveRecipientType(recipientId, profileIds, guardianIds)
        val member = memberMap[recipientId]
        val info = profileInfoMap[recipientId]
        dbRespondents.add(
            DbBellenorTaskRespondent(
                id,
                bellenorId,
                recipientId,
                recipientType,
                type,
                answerMessage,
                answerProfileId,
                type.order(index),
                info?.profileId ?: member?.profileId,
                info?.firstName ?: member?.firstName,
                info?.lastName ?: member?.lastName,
                info?.imageUrl,
                info?.phoneNumber,
                info?.email
            )
        )
    }

    // For answered entries, response.id is the recipient id and answererId is the profile that
    // gave the answer.
    fun addResponses(responses: List<ApiBellenorTask.Response>?, type: BellenorTaskResponseType) {
        responses?.forEachIndexed { index, response ->
            addResponse(response.id, type, index, response.message, response.answererId)
        }
    }

    // Unanswered is added first, then accepted, then declined. An id listed twice keeps the
    // earliest of these, the same precedence ApiBellenorTask.calcResponseType uses.
    unanswered?.forEachIndexed { index, recipientId ->
        addResponse(recipientId, BellenorTaskResponseType.UNANSWERED, index, null, null)
    }
    addResponses(accepted, BellenorTaskResponseType.ACCEPTED)
    addResponses(declined, BellenorTaskResponseType.DECLINED)
    return dbRespondents
}

/**
 * Builds the main row, including stored counts and the derived response and flag values that
 * overview queries read without loading relations.
 */
private fun ApiBellenor.toDbBellenor(myProfileId: String): DbBellenor {
    // startTimestamp is non-null, and every other time here is measured against it.
    val startTime = startTimestamp.toEpochMilliseconds()
    // A missing end, or one before the start, becomes the start
    val endTime = endTimestamp?.toEpochMilliseconds()?.takeIf { end -> end >= startTime } ?: startTime

    // Totals include null ids, so each hidden count is a subset of its total. For example,
    // acceptedIds [a, null, null] gives acceptedCount 3 and hiddenAcceptedCount 2.
    val unansweredCount = responses?.unansweredIds?.size ?: 0
    val unconfirmedCount = responses?.unconfirmedIds?.size ?: 0
    val acceptedCount = responses?.acceptedIds?.size ?: 0
    val declinedCount = responses?.declinedIds?.size ?: 0
    val waitingCount = responses?.waitinglistIds?.size ?: 0

    // Hidden respondents come as null ids
    val hiddenUnansweredCount = responses?.unansweredIds?.count { profileId ->
        profileId == null
    } ?: 0
    val hiddenUnconfirmedCount = responses?.unconfirmedIds?.count { profileId ->
        profileId == null
    } ?: 0
    val hiddenAcceptedCount = responses?.acceptedIds?.count { profileId ->
        profileId == null
    } ?: 0
    val hiddenDeclinedCount = responses?.declinedIds?.count { profileId ->
        profileId == null
    } ?: 0
    val hiddenWaitingCount = responses?.waitinglistIds?.count { profileId ->
        profileId == null
    } ?: 0

    // This is null when myProfileId is not among the owners. isBellenorDeclined then treats the host
    // answer as absent.
    val answerAsHost = owners?.firstOrNull { owner -> owner.id == myProfileId }?.response
    // Both derived types use behalfOfIds. They are stored on the row and also feed the two flags
    // below.
    val responseType = calcResponseType()
    val tasksResponseType = calcTasksResponseType()
    val isAnswerRequired = isBellenorAnswerRequired(
        deleted = deleted,
        cancelled = cancelled,
        expired = expired,
        inviteTime = inviteTime?.toEpochMilliseconds(),
        answerAsHost = answerAsHost,
        responseType = responseType,
        tasksResponseType = tasksResponseType
    )
    val isDeclined = isBellenorDeclined(
        answerAsHost = answerAsHost,
        responseType = responseType,
        tasksResponseType = tasksResponseType
    )

    val group = recipients?.group
    val groupName = group?.name
    val groupType = group?.type
    // An embedded group is stored only when the group has a non-empty name and a type. A missing
    // activity becomes an empty string.
    val embeddedGroup = if (group != null && !groupName.isNullOrEmpty() && groupType != null) {
        EmbeddedGroup(
            group.id,
            groupName,
            groupType,
            group.activity ?: "",
            group.subGroups?.map { subGroup ->
                EmbeddedGroup.Subgroup(
                    subGroup.id,
                    subGroup.name,
                    // Unparsable colours fall back to 0
                    runCatching { Color.parseColor(subGroup.color) }.getOrDefault(0)
                )
            } ?: emptyList()
        )
    } else {
        null
    }

    return DbBellenor(
        id,
        type,
        creatorId ?: "",
        heading ?: "",
        description,
        recipients?.group?.id,
        recipients?.group?.subGroups?.map { subGroup -> subGroup.id },
        embeddedGroup,
        availabilityRequestId,
        picture,
        cancelledReason,
        createdTime?.toEpochMilliseconds() ?: 0L,
        expired,
        cancelled,
        hidden,
        openEnded,
        isAnswerRequired,
        isDeclined,
        startTime,
        endTime,
        updated,
        responseType,
        tasksResponseType,
        muted,
        clientOutOfDate,
        seriesId,
        seriesOrdinal,
        modifiedFromSeries,
        inviteTime?.toEpochMilliseconds(),
        meetupPrior,
        maxAccepted,
        rsvpDate?.toEpochMilliseconds(),
        payment?.total,
        payment?.currency,
        autoAccept,
        answerAsHost,
        participantsHidden,
        visibility ?: EventVisibility.INVITEES,
        commentsDisabled,
        autoReminderType,
        autoReminderTime?.toEpochMilliseconds(),
        unansweredCount,
        unconfirmedCount,
        acceptedCount,
        declinedCount,
        waitingCount,
        hiddenUnansweredCount,
        hiddenAcceptedCount,
        hiddenUnconfirmedCount,
        hiddenWaitingCount,
        hiddenDeclinedCount,
        registered,
        clubId,
        clubName,
        replyToEmail,
        deleted,
        matchInfo?.toDomain(),
        attachments?.map { attachment -> attachment.toDomain() },
    )
}

/**
 * A missing image is stored as null url with width and height 0. Mentions come from the
 * notifications block when it is present.
 */
fun ApiComment.toDbBellenorComment(bellenorId: String, parentId: String?): DbBellenorComment {
    return DbBellenorComment(
        id,
        bellenorId,
        parentId,
        fromProfileId,
        timestamp.toEpochMilliseconds(),
        text,
        image?.url,
        image?.width ?: 0,
        image?.height ?: 0,
        edited,
        reactions,
        notifications?.mentions
    )
}

/**
 * Depth-first pre-order: each comment is added before its replies, and replies get the comment's
 * id as parent. For example, A with reply B that has reply C gives rows A(null), B(A), C(B).
 */
private fun List<ApiComment>.toDbBellenorComments(
    bellenorId: String,
    parentId: String?,
    dbComments: MutableList<DbBellenorComment>,
) {
    for (comment in this) {
        dbComments.add(comment.toDbBellenorComment(bellenorId, parentId))
        comment.children?.toDbBellenorComments(bellenorId, comment.id, dbComments)
    }
}

/**
 * The lookup sets and maps are built once and shared, so respondent, task and behalf-of rows all
 * classify a given recipient the same way. The main row uses myProfileId only to find the user's
 * host answer.
 */
fun ApiBellenor.toDbBellenorWithRelations(myProfileId: String): DbBellenorWithRelations {
    val bellenorId = id
    val profileIds = buildProfileRecipientIdSet()
    val guardianIds = buildGuardianRecipientIdSet()
    val memberMap = buildMemberMap()
    val profileInfoMap = buildProfileInfoMap()
    val attendanceMap = responses?.registeredAttendance ?: emptyMap()
    val dbBellenor = toDbBellenor(myProfileId)
    val dbRespondents = buildDbRespondents(bellenorId, profileIds, guardianIds, memberMap, profileInfoMap, attendanceMap)
    val dbHosts = buildDbHosts(bellenorId)
    val dbLocation = location?.toDb(bellenorId)
    val dbBehalfOfs = buildDbBehalfOfs(bellenorId, profileIds, guardianIds)
    val dbTasks = buildDbTasks(bellenorId, profileIds, guardianIds, memberMap, profileInfoMap)
    // id is the same value as bellenorId, so comments are keyed like the other rows.
    val dbComments = buildDbComments(id)
    return DbBellenorWithRelations(dbBellenor, dbHosts, dbBehalfOfs, dbRespondents, dbLocation, dbTasks, dbComments)
}

/**
 * Rebuilds the domain bellenor. People are resolved through group relations first, then profile
 * and guardian maps, and comments are turned back into threads.
 */
fun DbBellenorWithRelations.toDomain(
    myProfileId: String,
    groupWithRelations: GroupWithMembershipRelations?,
    creatorProfile: ProfileContext?,
    profilesMap: Map<String, ProfileContext>,
    guardiansMap: Map<String, Guardian>,
): Bellenor {
    // The same set marks both bellenor respondents and task respondents as answered on behalf of the
    // user.
    val behalfOfIds = behalfOfs.map { behalfOf -> behalfOf.recipientId }.toSet()
    // One name comparator orders respondents, hosts and each task's respondents.
    val comparator = Person.NameComparator()
    // A reference is made whenever the row has a group id, even if the group is not in the loaded
    // relations, in which case it carries a null group.
    val groupReference = bellenor.groupId?.let { groupId ->
        GroupReference(groupId, groupWithRelations?.group)
    }
    val subgroupReferences = bellenor.subgroupIds?.map { subgroupId ->
        SubgroupReference(subgroupId, groupWithRelations?.subgroupMap?.get(subgroupId))
    } ?: emptyList()
    // Sorting is skipped for zero or one subgroup, since the order cannot change.
    val sortedSubgroupReferences = if (subgroupReferences.size > 1) {
        subgroupReferences.sortedWith(SubgroupReference.NameComparator())
    } else {
        subgroupReferences
    }
    // The list is sorted by name, so the stored orderIndex does not decide list order here. It is
    // still passed into each respondent.
    val domainRespondents = respondents.map { respondent ->
        respondent.toDomain(
            myProfileId,
            groupWithRelations,
            profilesMap,
            guardiansMap,
            behalfOfIds.contains(respondent.recipientId)
        )
    }.sortedWith(comparator)
    val domainHosts = hosts.map { host -> host.toDomain(profilesMap) }.sortedWith(comparator)
    val domainTasks = tasks.map { task ->
        task.toDomain(myProfileId, groupWithRelations, profilesMap, behalfOfIds, comparator)
    }
    // A null comment list stays null here and becomes an empty list in the result.
    val nestedComments = comments?.let { dbComments -> makeNestedBellenorComments(dbComments, profilesMap) }

    val dbBellenor = bellenor
    // A created timestamp of 0 means unknown
    val createdTime = dbBellenor.createdTimestamp.takeIf { timestamp -> timestamp != 0L }
        ?.let { timestamp -> Instant.fromEpochMilliseconds(timestamp) }
    // The user's on-behalf answers are taken from the mapped respondents and tasks, using the
    // isOnBehalfOf flag set from behalfOfIds.
    val onBehalfOfRespondents = domainRespondents.filter { respondent -> respondent.isOnBehalfOf }
    val onBehalfOfTaskRespondents = domainTasks.flatMap { task -> task.respondents }
        .filter { respondent -> respondent.isOnBehalfOf }

    // Nullable stored values get defaults here: series ordinal, max join and payment total become
    // 0, updated time becomes 0 and auto reminder becomes DISABLED.
    return Bellenor(
        dbBellenor.id,
        dbBellenor.bellenorType,
        groupReference,
        dbBellenor.embeddedGroup,
        creatorProfile,
        dbBellenor.heading,
        dbBellenor.description,
        dbBellenor.imageUrl,
        availabilityRequestId = dbBellenor.availabilityRequestId,
        startTime = Instant.fromEpochMilliseconds(dbBellenor.startTimestamp),
        endTime = dbBellenor.endTimestamp?.let { timestamp -> Instant.fromEpochMilliseconds(timestamp) },
        isOpenEnded = dbBellenor.openEnded,
        createdTimestamp = createdTime,
        updatedTimestamp = dbBellenor.updatedTimestamp ?: 0L,
        inviteTime = dbBellenor.inviteTime?.let { timestamp -> Instant.fromEpochMilliseconds(timestamp) },
        deadline = dbBellenor.deadline?.let { timestamp -> Instant.fromEpochMilliseconds(timestamp) },
        isExpired = dbBellenor.expired,
        isCancelled = dbBellenor.cancelled,
        cancelReason = dbBellenor.cancelReason,
        isAnswerRequired = dbBellenor.answerRequired,
        isDeclined = dbBellenor.declined,
        isHidden = dbBellenor.hidden,
        isDeleted = dbBellenor.deleted,
        isMuted = dbBellenor.muted,
        isAutoAccept = dbBellenor.autoAccept,
        isParticipantsHidden = dbBellenor.participantsHidden,
        isCommentsDisabled = dbBellenor.commentsDisabled,
        isRegistered = dbBellenor.registered,
        isClientOutOfDate = dbBellenor.clientOutOfDate,
        seriesId = dbBellenor.seriesId,
        seriesOrdinal = dbBellenor.seriesOrdinal ?: 0,
        isModifiedFromSeries = dbBellenor.modifiedFromSeries ?: false,
        maxJoin = dbBellenor.maxJoin ?: 0,
        meetPriorMinutes = dbBellenor.meetPriorMinutes,
        unansweredCount = dbBellenor.unansweredCount,
        unconfirmedCount = dbBellenor.unconfirmedCount,
        acceptedCount = dbBellenor.acceptedCount,
        declinedCount = dbBellenor.declinedCount,
        waitingCount = dbBellenor.waitingCount,
        hiddenAcceptedCount = dbBellenor.hiddenAcceptedCount,
        hiddenUnconfirmedCount = dbBellenor.hiddenUnconfirmedCount,
        hiddenWaitingCount = dbBellenor.hiddenWaitingCount,
        hiddenDeclinedCount = dbBellenor.hiddenDeclinedCount,
        hiddenUnansweredCount = dbBellenor.hiddenUnansweredCount,
        visibility = dbBellenor.visibility,
        autoReminderType = dbBellenor.autoReminderType ?: AutoReminderType.DISABLED,
        autoReminderTime = dbBellenor.autoReminderTime?.let { timestamp -> Instant.fromEpochMilliseconds(timestamp) },
        paymentTotal = dbBellenor.paymentTotal ?: 0L,
        paymentCurrency = dbBellenor.paymentCurrency,
        clubId = dbBellenor.clubId,
        clubName = dbBellenor.clubName,
        replyToEmail = dbBellenor.replyToEmail,
        answerAsHost = dbBellenor.answerAsHost,
        responseType = dbBellenor.responseType,
        tasksResponseType = dbBellenor.tasksResponseType,
        location = location?.toDomain(),
        matchInfo = dbBellenor.matchInfo,
        attachments = dbBellenor.attachments ?: emptyList(),
        hosts = domainHosts,
        behalfOfs = onBehalfOfRespondents,
        taskBehalfOfs = onBehalfOfTaskRespondents,
        respondents = domainRespondents,
        subgroups = sortedSubgroupReferences,
        tasks = domainTasks,
        comments = nestedComments ?: emptyList()
    )
}

fun BellenorOverview.toSyncCandidate(): BellenorSyncCandidate {
    return BellenorSyncCandidate(
        id,
        type,
        groupId,
        subgroupIds ?: emptySet(),
        heading,
        description,
        meetPriorMinutes,
        startTime.toEpochMilliseconds(),
        endTime?.toEpochMilliseconds(),
        updatedTimestamp,
        isExpired,
        responseType,
        tasksResponseType,
        hostAnswerType
    )
}

private fun Location.toDb(bellenorId: String): DbBellenorLocation {
    return DbBellenorLocation(
        bellenorId,
        id,
        feature,
        address,
        postalCode,
        country,
        administrativeAreaLevel1,
        administrativeAreaLevel2,
        locality,
        longitude,
        latitude
    )
}

/**
 * orderIndex comes from buildDbTasks, which places assigned tasks after open ones.
 */
private fun ApiBellenorTask.toDb(bellenorId: String, orderIndex: Int): DbBellenorTask {
    return DbBellenorTask(id, bellenorId, name, description, type, adultsOnly, limit, remaining, orderIndex)
}

/**
 * The caller supplies the timestamp and author. The comment starts as not edited and with no
 * reactions.
 */
fun NewComment.toDbBellenorComment(bellenorId: String, fromProfileId: String, epochMillis: Long): DbBellenorComment {
    // Not yet stored on the server, so the id is empty
    return DbBellenorComment(
        "",
        bellenorId,
        parentCommentId,
        fromProfileId,
        epochMillis,
        text,
        image?.url,
        image?.width ?: 0,
        image?.height ?: 0,
        false,
        null,
        mentions
    )
}

/**
 * Keeps only the id and the update marker.
 */
fun ApiUpcomingBellenor.toDb(): DbUpcomingBellenor {
    return DbUpcomingBellenor(id, updated)
}

/**
 * Returns NOANSWER when the user answers for nobody or the API sent no response block; otherwise
 * the bundle decides.
 */
private fun ApiBellenor.calcResponseType(): BellenorResponseType {
    val responseBundle = responses
    if (!behalfOfIds.isNullOrEmpty() && responseBundle != null) {
        return responseBundle.calcResponseType(behalfOfIds)
    }
    return BellenorResponseType.NOANSWER
}

/**
 * Checks lists in the order unanswered, accepted, declined. For example, behalfOf {a, b} with a
 * accepted and b declined gives ACCEPTED, and ids found in no list give NOANSWER.
 */
private fun ApiBellenorTask.calcResponseType(behalfOfIds: Set<String>?): BellenorTaskResponseType {
    if (behalfOfIds.isNullOrEmpty()) {
        return BellenorTaskResponseType.NOANSWER
    }
    if (unanswered?.any { id -> behalfOfIds.contains(id) } == true) {
        return BellenorTaskResponseType.UNANSWERED
    }
    if (accepted?.any { response -> behalfOfIds.contains(response.id) } == true) {
        return BellenorTaskResponseType.ACCEPTED
    }
    if (declined?.any { response -> behalfOfIds.contains(response.id) } == true) {
        return BellenorTaskResponseType.DECLINED
    }
    return BellenorTaskResponseType.NOANSWER
}

/**
 * Winners are passed through as stored, already sorted by name in ApiSpotlightPlayers.toDb.
 */
fun DbSpotlightPlayers.toDomain(): SpotlightPlayers {
    return SpotlightPlayers(bellenorId, title, postId, winners)
}

/**
 * A field-for-field copy of the API match info, stored on the main row by toDbBellenor.
 */
fun ApiMatchInfo.toDomain(): MatchInfo {
    return MatchInfo(
        type,
        teamName,
        opponentName,
        teamColour,
        opponentColour,
        scoresSet,
        scoresPublic,
        scoresFinal,
        scoresSetEver,
        teamScore,
        opponentScore
    )
}

/**
 * A field-for-field copy of the preview and shareable image URLs with their version.
 */
fun ApiMatchResultImage.toDomain(): MatchResultImage {
    return MatchResultImage(previewImageUrl, shareableImageUrl, version)
}

/**
 * name is also the sort key used when players are stored.
 */
fun ApiSpotlightPlayers.Winner.toDomain(): SpotlightPlayers.Winner {
    return SpotlightPlayers.Winner(name, entityId)
}

/**
 * Chooses the domain respondent type by stored recipient type. Members are resolved through the
 * group; profiles and guardians are resolved through profile and guardian maps.
 */
private fun DbBellenorRespondent.toDomain(
    myProfileId: String,
    groupWithRelations: GroupWithMembershipRelations?,
    profilesMap: Map<String, ProfileContext>,
    guardiansMap: Map<String, Guardian>,
    isOnBehalfOf: Boolean,
): BellenorRespondent {
    return when (recipientType) {
        BellenorRecipientType.MEMBERSHIP -> {
            // Group data is preferred. The fallback profile uses the stored names and image and is
            // marked isSelf when the stored profileId equals myProfileId.
            val respondent = groupWithRelations?.getRespondent(recipientId)
            val membershipProfile = respondent?.membershipProfile ?: MembershipProfile(
                recipientId,
                firstName,
                lastName,
                memberImageUrl = imageUrl,
                isSelf = profileId == myProfileId
            )
            // isSelf is read from the membership profile, so when group data is found its own
            // isSelf value is used.
            BellenorMemberRespondent(
                membershipProfile,
                recipientId,
                responseType,
                attendanceStatus,
                declineMessage,
                declineProfileId?.let { declinerId -> profilesMap[declinerId] },
                isOnBehalfOf,
                membershipProfile.isSelf,
                orderIndex,
                respondent?.guardians ?: emptyList()
            )
        }

        BellenorRecipientType.ADHOC, BellenorRecipientType.GUARDIAN -> {
            val respondentProfileId = profileId
            // A null or empty profileId skips the lookup, leaving only stored and guardian values.
            val profileContext = if (!respondentProfileId.isNullOrEmpty()) {
                profilesMap[respondentProfileId]
            } else {
                null
            }
            // A guardian without a name is looked up by phone number, then by e-mail
            val guardian = if (recipientType == BellenorRecipientType.GUARDIAN &&
                firstName.isNullOrEmpty() && lastName.isNullOrEmpty()
            ) {
                // Only nameless guardians are looked up. The phone number is tried first and the
                // e-mail only when phone gives no match.
                phoneNumber?.let { phone -> guardiansMap[phone] } ?: email?.let { address -> guardiansMap[address] }
            } else {
                null
            }
            // Each field takes the profile context first, then the stored value, then the
            // guardian. The image has no guardian fallback, and the contact method comes only from
            // the context or the guardian.
            val profile = FallbackProfile(
                profileContext?.firstName ?: firstName ?: guardian?.firstName,
                profileContext?.lastName ?: lastName ?: guardian?.lastName,
                profileContext?.phoneNumber ?: phoneNumber ?: guardian?.phoneNumber,
                profileContext?.email ?: email ?: guardian?.email,
                profileContext?.imageUrl ?: imageUrl,
                profileContext?.contactMethod ?: guardian?.contactMethod,
                profileId,
                (profileContext as? ProfileCascadeContext)?.profile
            )
            // isSelf compares the stored profileId with myProfileId, so a null profileId never
            // matches.
            BellenorProfileRespondent(
                profile,
                recipientId,
                recipientType,
                responseType,
                attendanceStatus,
                declineMessage,
                declineProfileId?.let { declinerId -> profilesMap[declinerId] },
                isOnBehalfOf,
                profileId == myProfileId,
                orderIndex
            )
        }
    }
}

/**
 * A host whose profile is not loaded still gets an EmptyProfileContext carrying its id, so hosts
 * are never dropped.
 */
private fun DbBellenorHost.toDomain(profilesMap: Map<String, ProfileContext>): BellenorHost {
    val profileContext = profilesMap[profileId] ?: EmptyProfileContext(profileId)
    return BellenorHost(profileId, answerType, profileContext)
}

/**
 * Null text fields become empty strings; coordinates are passed through unchanged.
 */
fun DbBellenorLocation.toDomain(): PlaceLocation {
    return PlaceLocation(
        id,
        feature ?: "",
        address ?: "",
        latitude,
        longitude,
        country ?: "",
        locality ?: "",
        postalCode ?: "",
        administrativeAreaLevel1 ?: "",
        administrativeAreaLevel2 ?: ""
    )
}

/**
 * Maps one task and sorts its respondents by name with the comparator shared with the bellenor's
 * respondents.
 */
private fun DbBellenorTaskWithRelations.toDomain(
    myProfileId: String,
    groupWithRelations: GroupWithMembershipRelations?,
    profilesMap: Map<String, ProfileContext>,
    behalfOfIds: Set<String>,
    personComparator: Comparator<Person>,
): BellenorTask {
    val domainRespondents = respondents.map { respondent ->
        respondent.toDomain(myProfileId, groupWithRelations, profilesMap, behalfOfIds)
    }.sortedWith(personComparator)
    return BellenorTask(
        task.id,
        task.bellenorId,
        task.name,
        task.taskType,
        task.description,
        task.adultsOnly,
        task.limitCount,
        task.remainingCount,
        domainRespondents
    )
}

/**
 * Resolves a task respondent. The on-behalf flag comes from the same behalfOfIds set as the
 * bellenor respondents.
 */
private fun DbBellenorTaskRespondent.toDomain(
    myProfileId: String,
    groupWithRelations: GroupWithMembershipRelations?,
    profilesMap: Map<String, ProfileContext>,
    behalfOfIds: Set<String>,
): BellenorTaskRespondent {
    val isOnBehalfOf = behalfOfIds.contains(recipientId)
    val respondentProfileId = profileId
    val profileContext = if (!respondentProfileId.isNullOrEmpty()) {
        profilesMap[respondentProfileId]
    } else {
        null
    }
    return when (recipientType) {
        BellenorRecipientType.MEMBERSHIP -> {
            val respondent = groupWithRelations?.getRespondent(recipientId)
            // The fallback MembershipProfile gets no isSelf argument here, unlike the bellenor
            // respondent mapping.
            val membershipProfile = respondent?.membershipProfile ?: MembershipProfile(
                recipientId,
                firstName,
                lastName,
                memberImageUrl = imageUrl
            )
            BellenorTaskMemberRespondent(
                membershipProfile,
                recipientId,
                responseType,
                answerMessage,
                answerProfileId,
                isOnBehalfOf,
                membershipProfile.isSelf,
                respondent?.guardians ?: emptyList()
            )
        }

        BellenorRecipientType.ADHOC, BellenorRecipientType.GUARDIAN -> {
            // A known profile context is used whole. Stored fields only fill in when no context
            // exists, whereas bellenor respondents merge field by field.
            val context = profileContext ?: FallbackProfile(
                firstName,
                lastName,
                phoneNumber,
                email,
                imageUrl,
                profileId = profileId
            )
            BellenorTaskProfileRespondent(
                context,
                recipientId,
                recipientType,
                responseType,
                answerMessage,
                answerProfileId,
                isOnBehalfOf,
                profileId == myProfileId
            )
        }
    }
}

/**
 * Looks up the author by fromProfileId. A missing author becomes an EmptyProfileContext in the
 * public overload.
 */
private fun DbBellenorComment.toDomain(
    profiles: Map<String, ProfileContext>,
    children: List<Comment> = emptyList(),
): Comment {
    return toDomain(profiles[fromProfileId], children)
}

/**
 * A null text becomes an empty string. Stored reactions go through Reactions.from, and null
 * reactions stay null.
 */
fun DbBellenorComment.toDomain(profile: ProfileContext?, children: List<Comment> = emptyList()): Comment {
    return Comment(
        id,
        parentId,
        profile ?: EmptyProfileContext(fromProfileId),
        Instant.fromEpochMilliseconds(epochMillis),
        text ?: "",
        imageUrl,
        imageWidth,
        imageHeight,
        edited,
        reactions?.let { commentReactions -> Reactions.from(commentReactions) },
        mentions,
        children
    )
}

/**
 * Builds the list view from the stored row alone, using the flags and counts computed in
 * toDbBellenor. A null description becomes empty and a null payment total becomes 0.
 */
fun DbBellenorOverview.toDomain(): BellenorOverview {
    return BellenorOverview(
        id,
        bellenorType,
        heading,
        description ?: "",
        imageUrl,
        Instant.fromEpochMilliseconds(startTimestamp),
        isCancelled = cancelled,
        isExpired = expired,
        isDeleted = deleted,
        isAnswerRequired = answerRequired,
        isDeclined = declined,
        isClientOutOfDate = clientOutOfDate,
        responseType = responseType,
        tasksResponseType = tasksResponseType,
        hostAnswerType = answerAsHost,
        meetPriorMinutes = meetPriorMinutes,
        inviteTime = inviteTime,
        deadline = deadline,
        maxJoin = maxJoin,
        matchInfo = matchInfo,
        groupId = groupId,
        subgroupIds = subgroupIds?.toSet(),
        embeddedGroup = embeddedGroup,
        seriesId = seriesId,
        seriesOrdinal = seriesOrdinal,
        paymentTotal = paymentTotal ?: 0L,
        paymentCurrency = paymentCurrency,
        isMuted = muted,
        isRegistered = registered,
        acceptedCount = acceptedCount,
        unconfirmedCount = unconfirmedCount,
        waitingCount = waitingCount,
        declinedCount = declinedCount,
        unansweredCount = unansweredCount,
        hiddenAcceptedCount = hiddenAcceptedCount,
        hiddenUnconfirmedCount = hiddenUnconfirmedCount,
        hiddenWaitingCount = hiddenWaitingCount,
        hiddenDeclinedCount = hiddenDeclinedCount,
        hiddenUnansweredCount = hiddenUnansweredCount,
        updatedTimestamp = updatedTimestamp,
        createdTimestamp = createdTimestamp,
    )
}

/**
 * Keeps only the id and update marker, matching ApiUpcomingBellenor.toDb.
 */
fun DbUpcomingBellenor.toDomain(): UpcomingBellenor {
    return UpcomingBellenor(id, updatedAt)
}

/**
 * Mirrors BellenorOverview.toSyncCandidate, including turning null subgroup ids into an empty set.
 */
fun DbBellenorSyncCandidate.toDomain(): BellenorSyncCandidate {
    return BellenorSyncCandidate(
        id,
        bellenorType,
        groupId,
        subgroupIds?.toSet() ?: emptySet(),
        heading,
        description,
        meetPriorMinutes,
        startTimestamp,
        endTimestamp,
        updatedTimestamp,
        expired,
        responseType,
        tasksResponseType,
        answerAsHost
    )
}

/**
 * A missing name becomes an empty string; the other fields are copied as they are.
 */
fun ApiBellenorAttendance.toDomain(): BellenorAttendance {
    return BellenorAttendance(bellenorId, name ?: "", startTimestamp, ownerFirstName, ownerLastName)
}
