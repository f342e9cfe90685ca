package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.dao.TaskTemplateDao
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbBellenorWithRelations
import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.toDbChildrenEntities
import com.bellenor.sdk.data.mapper.toDbBellenorWithRelations
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.network.model.group.ApiSubgroup
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorCreatedEvent
import com.bellenor.sdk.domain.eventbus.SpondsChangedEvent
import com.bellenor.sdk.domain.model.calendar.CalendarSyncFilter
import com.bellenor.sdk.domain.model.calendar.BellenorSyncCandidate
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent

internal class BellenorRepositoryImpl(
    override val bellenorDao: BellenorDao,
    private val paymentReceiptDao: PaymentReceiptDao,
    override val groupDao: GroupDao,
    private val taskTemplateDao: TaskTemplateDao,
    transactionManager: TransactionManager,
    apiHelper: ApiHelper,
    assetUrlProvider: AssetUrlProvider,
) : BasicGroupRepositoryImpl(
    groupDao,
    transactionManager,
    apiHelper,
    assetUrlProvider,
), BellenorRepository, BellenorEventHandler {

    override suspend fun querySyncCandidates(
        filter: CalendarSyncFilter,
        includedGroupIds: Set<String>?,
    ): List<BellenorSyncCandidate> =
        bellenorDao.queryBellenorSyncCandidates()
            .map { candidate -> candidate.toDomain() }
            .filter { candidate -> candidate.matches(filter, includedGroupIds) }

    private fun queryBellenor(bellenor: DbBellenorWithRelations, group: GroupWithMembershipRelations?): Bellenor {
        val groupId = bellenor.bellenor.groupId

        // Collect the relationships and make batch requests to the local database.
        val phones: MutableSet<String> = HashSet()
        val emails: MutableSet<String> = HashSet()
        val profileIds: MutableSet<String> = HashSet()
        profileIds.add(bellenor.bellenor.creatorProfileId)
        bellenor.comments?.forEach { comment ->
            profileIds.add(comment.fromProfileId)
        }
        bellenor.hosts.forEach { host ->
            profileIds.add(host.profileId)
        }
        bellenor.respondents.forEach { respondent ->
            if (respondent.recipientType != BellenorRecipientType.MEMBERSHIP && !respondent.profileId.isNullOrEmpty()) {
                profileIds.add(respondent.profileId)
            }
            if (!respondent.declineProfileId.isNullOrEmpty()) {
                profileIds.add(respondent.declineProfileId)
            }
            if (!groupId.isNullOrEmpty() && respondent.recipientType == BellenorRecipientType.GUARDIAN) {
                // A guardian respondent with no name is resolved later through the group's
                // guardian records by phone or email.
                if (respondent.firstName.isNullOrEmpty() && respondent.lastName.isNullOrEmpty()) {
                    if (!respondent.phoneNumber.isNullOrEmpty()) {
                        phones.add(respondent.phoneNumber)
                    }
                    if (!respondent.email.isNullOrEmpty()) {
                        emails.add(respondent.email)
                    }
                }
            }
        }
        bellenor.tasks.forEach { (_, respondents) ->
            respondents.forEach { respondent ->
                if (respondent.recipientType != BellenorRecipientType.MEMBERSHIP &&
                    !respondent.profileId.isNullOrEmpty()
                ) {
                    profileIds.add(respondent.profileId)
                }
                if (!groupId.isNullOrEmpty() && respondent.recipientType == BellenorRecipientType.GUARDIAN) {
                    if (respondent.firstName.isNullOrEmpty() && respondent.lastName.isNullOrEmpty()) {
                        // Unlike the respondent loop above, a task respondent's email is used only
                        // when it has no phone number.
                        if (!respondent.phoneNumber.isNullOrEmpty()) {
                            phones.add(respondent.phoneNumber)
                        } else if (!respondent.email.isNullOrEmpty()) {
                            emails.add(respondent.email)
                        }
                    }
                }
            }
        }
        val profiles = getGroupProfiles(groupId, profileIds)
        // Phone numbers and emails share this one map as keys.
        val guardians: MutableMap<String, Guardian> = HashMap()
        // Guardian lookups need a group id, so sponds without a group get no guardians.
        if (!groupId.isNullOrEmpty() && phones.isNotEmpty()) {
            getGroupDbStore().getGuardiansByPhones(groupId, phones).forEach { guardian ->
                if (!guardian.phoneNumber.isNullOrEmpty()) {
                    guardians[guardian.phoneNumber] = guardian.toDomain()
                }
            }
        }
        if (!groupId.isNullOrEmpty() && emails.isNotEmpty()) {
            getGroupDbStore().getGuardiansByEmails(groupId, emails).forEach { guardian ->
                if (!guardian.email.isNullOrEmpty()) {
                    guardians[guardian.email] = guardian.toDomain()
                }
            }
        }
        return bellenor.toDomain(
            Me.profileId,
            group,
            profiles[bellenor.bellenor.creatorProfileId],
            profiles,
            guardians,
        )
    }

    private fun queryBellenorOrThrow(bellenorId: String): Bellenor? {
        val bellenor = getBellenorWithRelations(bellenorId)
        // This throws IllegalStateException when the bellenor is missing, so the nullable return type
        // is never null here.
        checkNotNull(bellenor) { "Bellenor not found after saved: $bellenorId" }
        val groupId = bellenor.bellenor.groupId
        val group: GroupWithMembershipRelations? = when {
            groupId != null -> getGroupWithRelations(groupId, getGroupRelationMembershipIds(bellenor))
            else -> null
        }
        return queryBellenor(bellenor, group)
    }

    private fun saveApiBellenor(
        apiBellenor: ApiBellenor,
        created: Boolean = false,
        transactionBlock: (() -> Unit)? = null,
    ): DbBellenor {
        // Mapping runs before the transaction, so a mapping failure writes nothing.
        val dbRelations = apiBellenor.toDbBellenorWithRelations(Me.profileId)
        val dbAttachedEntities = apiBellenor.toDbChildrenEntities()
        transactionManager.transaction {
            saveBellenorWithRelations(dbRelations)
            if (dbAttachedEntities != null) {
                saveBellenorChildrenEntities(dbAttachedEntities)
            }
            // The caller's extra writes commit or roll back together with the bellenor.
            transactionBlock?.invoke()
        }
        // The event is sent only after the transaction returns.
        val event: EventBusEvent = if (created) {
            val bellenorId = apiBellenor.id
            // A bellenor without group recipients reports an empty group id and no subgroups.
            val groupId = apiBellenor.recipients?.group?.id ?: ""
            val recipients = apiBellenor.recipients?.group?.subGroups
                ?.mapTo(HashSet(), ApiSubgroup::id)
                ?: emptySet()
            BellenorCreatedEvent(bellenorId, groupId, recipients)
        } else {
            BellenorChangedEvent(apiBellenor.id)
        }
        EventBus.send(event)
        // This returns the mapped entity rather than re-reading the stored row.
        return dbRelations.bellenor
    }

    private fun saveApiSponds(sponds: List<ApiBellenor>, transactionBlock: (() -> Unit)?) {
        when {
            // An empty list writes nothing, runs no transactionBlock and sends no event.
            sponds.isEmpty() -> return
            // A single bellenor goes through saveApiBellenor and sends a BellenorChangedEvent instead of a
            // SpondsChangedEvent. The created flag is never set here.
            sponds.size == 1 -> saveApiBellenor(sponds.first(), transactionBlock = transactionBlock)
            else -> {
                // Me.profileId is read once so that every bellenor in the batch is mapped with the
                // same profile.
                val profileId = Me.profileId
                val relatedEntities = sponds.map { bellenor ->
                    bellenor.toDbBellenorWithRelations(profileId)
                }
                val attachedEntities = sponds.mapNotNull { bellenor ->
                    bellenor.toDbChildrenEntities()
                }
                transactionManager.transaction {
                    relatedEntities.forEach { saveBellenorWithRelations(it) }
                    attachedEntities.forEach { saveBellenorChildrenEntities(it) }
                    // The batch's entities and the caller's block commit as one transaction, and a
                    // single SpondsChangedEvent follows.
                    transactionBlock?.invoke()
                }
                val bellenorIds = sponds.mapTo(HashSet(), ApiBellenor::id)
                EventBus.send(SpondsChangedEvent(bellenorIds))
            }
        }
    }

    private fun saveResponseBundle(
        bellenorId: String,
        bellenorResponses: ApiBellenor.ResponseBundle,
        declineComment: String? = null,
    ) {
        val unconfirmedIds = bellenorResponses.unconfirmedIds?.filterNotNull()?.toSet() ?: emptySet()
        val unansweredCount = bellenorResponses.unansweredIds?.size ?: 0
        val acceptedCount = bellenorResponses.acceptedIds?.size ?: 0
        // This counts the raw list size, nulls included, while unconfirmedIds above drops the
        // nulls.
        val unconfirmedCount = bellenorResponses.unconfirmedIds?.size ?: 0
        val declinedCount = bellenorResponses.declinedIds?.size ?: 0
        val waitinglistCount = bellenorResponses.waitinglistIds?.size ?: 0

        // The response type and order to store for one respondent.
        class ResponseEntry(val responseType: BellenorResponseType, val order: Int)

        val entries = HashMap<String, ResponseEntry>()
        var invalidAcceptedProfileError = 0
        var invalidUnconfirmedProfileError = 0
        var invalidWaitinglistProfileError = 0
        var invalidDeclinedProfileError = 0
        var invalidUnansweredProfileError = 0

        // Adds the non-null ids of one list; an accepted id that is also unconfirmed is stored as unconfirmed.
        fun addResponses(ids: List<String?>?, responseType: BellenorResponseType, onInvalidId: () -> Unit) {
            if (ids != null) {
                var index = 0
                for (id in ids) {
                    if (id != null) {
                        val type = if (responseType == BellenorResponseType.ACCEPTED_CONFIRMED && unconfirmedIds.contains(id)) {
                            BellenorResponseType.ACCEPTED_UNCONFIRMED
                        } else {
                            responseType
                        }
                        // Later lists overwrite earlier ones in entries, so an id in several lists
                        // keeps the type of the last (accepted, unconfirmed, waiting list,
                        // declined, unanswered). The order index counts only non-null ids: for
                        // ["a", null, "b"], "a" gets order(0), "b" gets order(1) and one invalid
                        // id is counted.
                        entries[id] = ResponseEntry(type, responseType.order(index))
                        index++
                        continue
                    }
                    onInvalidId()
                }
            }
        }

        addResponses(bellenorResponses.acceptedIds, BellenorResponseType.ACCEPTED_CONFIRMED) {
            invalidAcceptedProfileError++
        }
        addResponses(bellenorResponses.unconfirmedIds, BellenorResponseType.ACCEPTED_UNCONFIRMED) {
            invalidUnconfirmedProfileError++
        }
        addResponses(bellenorResponses.waitinglistIds, BellenorResponseType.ACCEPTED_WAITING) {
            invalidWaitinglistProfileError++
        }
        addResponses(bellenorResponses.declinedIds, BellenorResponseType.DECLINED) {
            invalidDeclinedProfileError++
        }
        addResponses(bellenorResponses.unansweredIds, BellenorResponseType.UNANSWERED) {
            invalidUnansweredProfileError++
        }

        val profileId = Me.profileId
        transactionManager.transaction {
            // Every respondent is cleared first, so one listed in none of the bundle lists ends up
            // with no response.
            bellenorDao.clearRespondents(bellenorId)
            // Process the bundle lists and update the respondents' entities.
            for ((respondentId, response) in entries) {
                val rowsUpdated = bellenorDao.updateRespondentResponse(
                    bellenorId,
                    respondentId,
                    response.responseType,
                    response.order,
                )
                // Kotlin assert checks only when JVM assertions are enabled; otherwise a row count
                // other than 1 is ignored.
                assert(rowsUpdated == 1) { "Unable to update respondent." }
            }
            // Replace my decline message.
            bellenorDao.clearRespondentDeclineMessage(bellenorId, profileId)
            if (declineComment != null) {
                val rowsUpdated = bellenorDao.updateRespondentDeclineComment(bellenorId, profileId, declineComment)
                assert(rowsUpdated == 1) { "Unable to update respondent decline message." }
            }
            rethrow(
                handleBundle = true,
                bellenorId = bellenorId,
                unansweredCount = unansweredCount,
                acceptedCount = acceptedCount,
                unconfirmedCount = unconfirmedCount,
                declinedCount = declinedCount,
                waitinglistCount = waitinglistCount,
                invalidAcceptedProfileError = invalidAcceptedProfileError,
                invalidUnconfirmedProfileError = invalidUnconfirmedProfileError,
                invalidWaitinglistProfileError = invalidWaitinglistProfileError,
                invalidDeclinedProfileError = invalidDeclinedProfileError,
                invalidUnansweredProfileError = invalidUnansweredProfileError,
            )
        }
    }

    private fun refreshTaskTemplates(groupId: String, taskTemplates: List<DbTaskTemplate>) {
        transactionManager.transaction {
            // Delete and upsert share one transaction, so readers never see a half-replaced set.
            // An empty list leaves the group with no templates.
            taskTemplateDao.deleteForGroup(groupId)
            if (taskTemplates.isNotEmpty()) {
                taskTemplateDao.upsert(taskTemplates)
            }
        }
    }

    private fun refreshUpcomingSponds(upcomingSponds: List<DbUpcomingBellenor>): Int {
        // The previous rows are read outside the transaction that replaces them.
        val previousBellenorIds = bellenorDao.loadUpcomingSponds()
        val previousBellenorUpdatedAtMap = previousBellenorIds
            .filterNotNull()
            .associateByTo(HashMap(), { it.id }, { it.updatedAt })
        var newDirtySponds = 0
        transactionManager.transaction {
            // Mark new or changed sponds as dirty.
            for (bellenor in upcomingSponds) {
                val previousUpdatedAt = previousBellenorUpdatedAtMap[bellenor.id]
                val updatedAt = bellenor.updatedAt
                // A bellenor is marked dirty when its id is new or its updatedAt differs, including a
                // stored null. Ids dropped from the new list are removed below but are not marked
                // dirty.
                if (previousUpdatedAt == null || previousUpdatedAt != updatedAt) {
                    val entry = DbDirtyBellenorEntry(bellenorId = bellenor.id)
                    bellenorDao.insertDirtyBellenorId(entry)
                    newDirtySponds++
                }
            }
            // Replace the stored upcoming sponds.
            bellenorDao.deleteUpcomingSponds()
            if (upcomingSponds.isNotEmpty()) {
                bellenorDao.upsertUpcomingSponds(upcomingSponds)
            }
        }
        // This is the number of dirty marks made in this call, not the size of the dirty table.
        return newDirtySponds
    }

    private fun refreshDirtySponds(dirtyBellenorIds: List<String>, refreshedSponds: List<ApiBellenor>) {
        val refreshedBellenorIds = HashSet<String>()
        refreshedSponds.forEach { apiBellenor ->
            refreshedBellenorIds.add(apiBellenor.id)
        }
        transactionManager.transaction {
            for (bellenorId in dirtyBellenorIds) {
                // Dirty ids that were not refreshed are removed here, and refreshed ones stay
                // marked.
                if (bellenorId !in refreshedBellenorIds) {
                    bellenorDao.deleteDirtyBellenorId(bellenorId)
                }
            }
        }
        // This is a separate transaction, so the dirty-id deletions above stay committed even if
        // inserting the list entries fails.
        transactionManager.transaction {
            insertListEntries(refreshedSponds)
        }
    }

    private fun refreshPaymentReceipts(bellenorId: String, dbReceipts: List<DbPaymentReceipt>) {
        transactionManager.transaction {
            if (dbReceipts.isNotEmpty()) {
                paymentReceiptDao.upsertReceipts(dbReceipts)
            }
            // Only the bellenor-to-receipt links are replaced, and receipt rows are never deleted
            // here. An empty list removes every link for the bellenor.
            paymentReceiptDao.deleteBellenorEntriesForBellenor(bellenorId)
            if (dbReceipts.isNotEmpty()) {
                val bellenorReceipts = dbReceipts.map { receipt ->
                    DbBellenorPaymentReceiptRelation(bellenorId, receipt.id)
                }
                paymentReceiptDao.upsertBellenorEntries(bellenorReceipts)
            }
        }
    }

    override suspend fun registerBellenorAttendance(bellenorId: String, attendanceReport: Map<String, AttendanceStatus>) {
        transactionManager.transaction {
            // Respondents missing from attendanceReport end with no attendance status.
            bellenorDao.clearRespondentAttendanceStatus(bellenorId)
            for ((respondentId, status) in attendanceReport) {
                bellenorDao.updateRespondentAttendanceStatus(bellenorId, respondentId, status)
            }
            bellenorDao.updateBellenorRegistered(bellenorId, true)
        }
    }
}
