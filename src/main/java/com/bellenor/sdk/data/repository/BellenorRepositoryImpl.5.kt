package com.bellenor.sdk.data.repository

import android.net.Uri
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.dao.TaskTemplateDao
import com.bellenor.sdk.data.database.model.DbBellenorChildrenEntities
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorWithRelations
import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.calcResponseType
import com.bellenor.sdk.data.mapper.isBellenorAnswerRequired
import com.bellenor.sdk.data.mapper.isBellenorDeclined
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.copy
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadFile
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.repository.StorageRepository

/**
 * A respondent's new response together with its position, used when the response is written.
 */
internal data class ResponseEntry(
    val responseType: BellenorResponseType,
    val orderIndex: Int
)

class BellenorRepositoryImpl(
    internal val bellenorApi: BellenorApi,
    internal val bellenorDao: BellenorDao,
    private val taskTemplateDao: TaskTemplateDao,
    private val storageRepository: StorageRepository
) : BasicGroupRepositoryImpl(), BellenorRepository, BellenorEventHandler {

    private fun saveResponseBundleEntries(
        entries: HashMap<String, ResponseEntry>,
        bellenorId: String,
        answeredBy: String,
        answeredAt: String,
        bundle: ApiBellenor.ResponseBundle,
        acceptedCount: Int,
        declinedCount: Int,
        unansweredCount: Int,
        waitinglistCount: Int,
        unconfirmedCount: Int,
        acceptedTotal: Int,
        declinedTotal: Int,
        unansweredTotal: Int,
        waitinglistTotal: Int,
        unconfirmedTotal: Int
    ) {
        // Respondent rows are updated first, so the overview below sees the new answers. With no
        // overview row, only the respondents change.
        for ((profileId, entry) in entries) {
            bellenorDao.updateRespondentResponse(
                bellenorId,
                profileId,
                entry.responseType,
                entry.orderIndex,
                answeredBy,
                answeredAt
            )
        }
        val bellenorOverview = bellenorDao.getBellenorOverview(bellenorId)
        if (bellenorOverview != null) {
            val behalfOfIds = bellenorDao.getBellenorBehalfOfs(bellenorId).map { it.recipientId }.toSet()
            val answerAsHost = bellenorOverview.answerAsHost
            val tasksResponseType = bellenorOverview.tasksResponseType
            // The response type is computed only over the profiles this user answers on behalf of.
            val responseType = calcResponseType(bundle, behalfOfIds)
            val answerRequired = isBellenorAnswerRequired(
                bellenorOverview.deleted,
                bellenorOverview.cancelled,
                bellenorOverview.expired,
                bellenorOverview.inviteTime,
                answerAsHost,
                responseType,
                tasksResponseType
            )
            val declined = isBellenorDeclined(answerAsHost, responseType, tasksResponseType)
            bellenorDao.updateResponse(
                bellenorId,
                answerRequired,
                declined,
                responseType,
                acceptedCount,
                declinedCount,
                unansweredCount,
                waitinglistCount,
                unconfirmedCount,
                acceptedTotal,
                declinedTotal,
                unansweredTotal,
                waitinglistTotal,
                unconfirmedTotal
            )
        }
    }

    /**
     * Child events and both selection lists are replaced wholesale for the parent bellenor.
     */
    private fun saveBellenorChildrenEntities(dbChildrenEntities: DbBellenorChildrenEntities) {
        val bellenorId = dbChildrenEntities.parentBellenorId
        bellenorDao.deleteBellenorChildEvents(bellenorId)
        if (dbChildrenEntities.childEvents.isNotEmpty()) {
            bellenorDao.upsertBellenorChildEvents(dbChildrenEntities.childEvents)
        }
        bellenorDao.deleteBellenorChildRecipientSelections(bellenorId)
        if (dbChildrenEntities.recipientSelections.isNotEmpty()) {
            bellenorDao.upsertBellenorChildRecipientSelections(dbChildrenEntities.recipientSelections)
        }
        bellenorDao.deleteBellenorChildHostSelections(bellenorId)
        if (dbChildrenEntities.hostSelections.isNotEmpty()) {
            bellenorDao.upsertBellenorChildHostSelections(dbChildrenEntities.hostSelections)
        }
    }

    private fun saveBellenorWithRelations(dbBellenorWithRelations: DbBellenorWithRelations) {
        val bellenorId = dbBellenorWithRelations.bellenor.id

        // Clears the dirty mark for this id before the server copy is written over the local row.
        bellenorDao.deleteDirtyBellenorId(bellenorId)
        bellenorDao.upsertBellenor(dbBellenorWithRelations.bellenor)

        // Each relation is deleted and then reinserted, so entries missing from the new data do
        // not linger. An empty list just clears them.
        bellenorDao.deleteBellenorHosts(bellenorId)
        if (dbBellenorWithRelations.hosts.isNotEmpty()) {
            bellenorDao.upsertBellenorHosts(dbBellenorWithRelations.hosts)
        }

        bellenorDao.deleteBellenorBehalfOfs(bellenorId)
        if (dbBellenorWithRelations.behalfOfs.isNotEmpty()) {
            bellenorDao.upsertBellenorBehalfOfs(dbBellenorWithRelations.behalfOfs)
        }

        bellenorDao.deleteBellenorRespondents(bellenorId)
        if (dbBellenorWithRelations.respondents.isNotEmpty()) {
            bellenorDao.upsertBellenorRespondents(dbBellenorWithRelations.respondents)
        }

        bellenorDao.deleteBellenorLocation(bellenorId)
        val location = dbBellenorWithRelations.location
        if (location != null) {
            bellenorDao.upsertBellenorLocation(location)
        }

        // Task respondents are cleared before their tasks. Each task is written before its own
        // respondents.
        bellenorDao.deleteBellenorTaskRespondents(bellenorId)
        bellenorDao.deleteBellenorTasks(bellenorId)
        dbBellenorWithRelations.tasks.forEach { taskWithRelations ->
            bellenorDao.upsertBellenorTask(taskWithRelations.task)
            bellenorDao.upsertBellenorTaskRespondents(taskWithRelations.respondents)
        }

        // comments are only replaced when present
        if (dbBellenorWithRelations.comments != null) {
            bellenorDao.deleteBellenorComments(bellenorId)
            if (dbBellenorWithRelations.comments.isNotEmpty()) {
                bellenorDao.upsertBellenorComments(dbBellenorWithRelations.comments)
            }
        }
        // payments
        val paymentTotal = dbBellenorWithRelations.bellenor.paymentTotal ?: 0L
        // A null or non-positive total drops the stored payment details. A positive total leaves
        // them untouched here.
        if (paymentTotal <= 0L) {
            bellenorDao.deletePaymentDetails(bellenorId)
        }
    }

    private fun saveTaskTemplate(dbTemplate: DbTaskTemplate): TaskTemplate {
        // The domain value is built from the input, not read back from the database.
        transactionManager.transaction(true) {
            taskTemplateDao.upsert(dbTemplate)
        }
        return dbTemplate.toDomain()
    }

    private fun updatePaymentDetailsRecord(paymentDetails: EventPaymentDetails?, apiBellenor: ApiBellenor, bellenorId: String) {
        // Null or invalid details leave the stored record as it is. Total and currency from the
        // API bellenor take precedence over the passed details.
        if (paymentDetails == null || !paymentDetails.isValid()) return
        val dbTotal = apiBellenor.payment?.total ?: paymentDetails.total
        val dbCurrency = apiBellenor.payment?.currency ?: paymentDetails.currency
        val dbDetails = DbBellenorPaymentDetails(
            bellenorId,
            paymentDetails.accountId,
            paymentDetails.accountName,
            paymentDetails.provider,
            dbCurrency,
            paymentDetails.amount,
            dbTotal,
            paymentDetails.isPayerPaysFee,
        )
        bellenorDao.upsertPaymentDetails(dbDetails)
    }

    private suspend fun uploadMedia(bellenor: EditedBellenor): EditedBellenor {
        val groupId = bellenor.groupId

        // upload picture if it is local
        val picture = bellenor.picture
        // A null, empty or http picture is left unchanged. Any other value is treated as a local
        // URI and uploaded before saving.
        val updates = if (picture.isNullOrEmpty() || picture.startsWith("http")) {
            bellenor
        } else {
            val storageContext = StorageContext.group(groupId)
            val uploaded = storageRepository.uploadImages(
                storageContext,
                UploadContext.GROUP,
                UploadType.IMAGE,
                UploadUsage.EVENT_IMAGE,
                listOf(Uri.parse(picture)),
                1024,
                576,
            )
            // uploadImages must return at least one entry, since first() throws on an empty list.
            bellenor.copy(picture = uploaded.first().url)
        }

        // upload local attachments
        val localAttachments = bellenor.attachments.filter {
            // An attachment counts as local only when it has no id and its URL does not start with
            // "http".
            it.id.isEmpty() && !it.mediaUrl.startsWith("http")
        }
        if (localAttachments.isEmpty()) return updates

        val storageContext = StorageContext.group(groupId)
        val uploaded = storageRepository.uploadFiles(
            storageContext,
            UploadContext.GROUP,
            UploadType.ATTACHMENT,
            UploadUsage.EVENT_ATTACHMENT,
            localAttachments.map { attachment ->
                UploadFile(Uri.parse(attachment.mediaUrl))
            },
        )

        // uploaded files are matched to the local attachments in order
        var uploadIndex = 0
        // Uploaded files are paired with local attachments by position, so this test must match
        // the filter that built the upload list. If fewer files come back, the remaining local
        // attachments keep their local URI.
        val uploadedAttachments = bellenor.attachments.map { attachment ->
            if (attachment.id.isEmpty() && !attachment.mediaUrl.startsWith("http")) {
                val next = uploaded.getOrNull(uploadIndex++)
                if (next != null) {
                    attachment.copy(
                        mediaUrl = next.url,
                        mimeType = next.mediaType ?: attachment.mimeType
                    )
                } else {
                    attachment
                }
            } else {
                attachment
            }
        }

        return updates.copy(attachments = uploadedAttachments)
    }

    override suspend fun addHosts(bellenorId: String, profileIds: Set<String>) {
        // Fails before any network call when the bellenor is not stored locally.
        if (!bellenorDao.existsBellenor(bellenorId)) {
            throw IllegalStateException("Bellenor not found")
        }
        // merge the new hosts into the existing ones
        val hostIds = LinkedHashSet<String>()
        for (host in bellenorDao.getBellenorHosts(bellenorId)) {
            hostIds.add(host.profileId)
        }
        profileIds.toCollection(hostIds)
        val apiBellenor = bellenorApi.updateHosts(bellenorId, hostIds)
        saveApiBellenor(apiBellenor)
    }

}
