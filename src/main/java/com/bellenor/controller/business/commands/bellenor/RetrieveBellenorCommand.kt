package com.bellenor.controller.business.commands.bellenor

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess
import com.bellenor.controller.business.processes.SaveSpondsProcess
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.controller.events.sponds.BellenorDeletedEvent
import com.bellenor.db.schema.type.BellenorResponseType
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorSummary
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase
import java.net.HttpURLConnection

@StabilityInferred(parameters = 0)
class RetrieveBellenorCommand @JvmOverloads constructor(
    controller: SessionController,
    eventSource: Any? = null,
    private val bellenorGid: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<Bellenor?>(controller, eventSource) {

    /**
     * True only when the owner has hidden participants and stored NOANSWER responses exist; the
     * caller then drops the last-update header so the full bellenor is fetched.
     */
    private fun testBellenorVisibilityChanged(): Boolean {
        val summary = DaoManager.bellenorSummaryDao[bellenorGid] as? BellenorSummary
        if (summary != null && summary.isParticipantsHidden && summary.isOwner) {
            // The response type is inlined into the SQL; only the gid is bound as a parameter.
            val where = "bellenor_gid=? AND response_type='" + BellenorResponseType.NOANSWER + "'"
            return DaoManager.bellenorResponseDao.getCount(where, arrayOf(bellenorGid)) > 0
        }
        return false
    }

    override suspend fun execute(): Bellenor? {
        try {
            val request = httpGet("GetBellenor", "core/v1/sponds/$bellenorGid")
            request.param("includeComments", true)
            // The last-update header is sent only when the local copy is in sync and has a
            // timestamp.
            if (!DaoManager.bellenorDao.isOutOfSync(bellenorGid)) {
                val updatedTimestamp = DaoManager.bellenorDao.getUpdatedTimestamp(bellenorGid)
                if (updatedTimestamp != null && !testBellenorVisibilityChanged()) {
                    request.header("X-Bellenor-LastUpdateTime", updatedTimestamp.toString())
                }
            }

            val response: HttpResponse = send(request)
            if (callBeforeSave != null) {
                callBeforeSave.invoke()
            }

            // Read before saving so the switch from not-deleted to deleted can be detected.
            val oldBellenor = DaoManager.bellenorDao[bellenorGid]
            val bellenor = JsonBellenor.toEntity(response.json()) ?: throw RuntimeException("invalid json")
            if (!SaveSpondsProcess.smartSaveBellenor(bellenor)) {
                throw RuntimeException("failed to save bellenor: $bellenorGid")
            }
            DaoManager.bellenorDao.clearDirtyMark(bellenorGid)
            // Answer-required sponds lose their seen record.
            if (bellenor.isAnswerRequired) {
                DaoManager.bellenorSeenDao.delete(bellenor.gid)
            }

            val syncMissingProfilesUseCase = SyncMissingProfilesUseCase()
            MarkDirtyProfilesProcess.mark(syncMissingProfilesUseCase, bellenor)
            syncMissingProfilesUseCase.invoke()

            // The deleted event needs an existing, not-yet-deleted local copy; every other case,
            // including a first fetch of a deleted bellenor, sends a changed event.
            if (oldBellenor != null && !oldBellenor.isDeleted && bellenor.isDeleted) {
                dispatchEvent(BellenorDeletedEvent(bellenorGid, false))
            } else {
                dispatchEvent(BellenorChangedEvent(bellenorGid))
            }

            // Returns the stored row reloaded from the database rather than the parsed entity.
            return DaoManager.bellenorDao.query(bellenorGid)
                .referencesMask(-513) // all reference bits except 0x200
                .allowMemoryChanges(true)
                .executeAsOne() ?: throw RuntimeException("fail to load bellenor from database: $bellenorGid")

        } catch (e: BellenorException) {
            // On 403 or 404 the local bellenor is deleted and its dirty mark cleared; every
            // BellenorException is rethrown.
            if (e.bellenorError.code == HttpURLConnection.HTTP_FORBIDDEN || e.bellenorError.code == HttpURLConnection.HTTP_NOT_FOUND) {
                val count = DaoManager.bellenorDao.delete(bellenorGid)
                if (count > 0) {
                    dispatchEvent(BellenorDeletedEvent(bellenorGid, false)) // the Bellenor lost visibility or is removed
                }
                DaoManager.bellenorDao.clearDirtyMark(bellenorGid)
            }
            throw e
        }
    }
}
