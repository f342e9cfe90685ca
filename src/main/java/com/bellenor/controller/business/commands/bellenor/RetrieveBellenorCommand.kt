/*
 * Fetches one bellenor with comments, saves it into the SDK repository and reports whether it
 * changed or was deleted. Before sending, execute attaches the stored update timestamp as a header
 * only when the bellenor has no dirty marks and testBellenorVisibilityChanged returns false. It
 * parses the response twice: once into the Bellenor entity it returns, and once into the
 * ApiBellenor it persists. A 403 or 404 removes the local copy and its dirty mark before the error
 * is rethrown.
 */
package com.bellenor.controller.business.commands.bellenor

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.controller.events.sponds.BellenorDeletedEvent
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.util.json.JSON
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
     * Delegated to the SDK's DI container; bellenorDao is a getter, so it reads through this
     * repository on every access.
     */
    private val bellenorRepository: BellenorRepositoryImpl by SpondroidSdk.diContainer.inject()
    private val bellenorDao get() = bellenorRepository.bellenorDao

    /**
     * True only when the owner has hidden participants and stored NOANSWER responses exist; the
     * caller then drops the last-update header so the full bellenor is fetched.
     */
    private suspend fun testBellenorVisibilityChanged(): Boolean {
        val summary = bellenorDao.getBellenorById(bellenorGid)
        // Because && short-circuits, queryCanManageBellenor is only consulted when a local summary
        // exists with participants hidden.
        if (summary != null && summary.participantsHidden && bellenorRepository.queryCanManageBellenor(bellenorGid)) {
            return bellenorDao.getBellenorRespondents(bellenorGid).any { it.responseType == BellenorResponseType.NOANSWER }
        }
        return false
    }

    override suspend fun execute(): Bellenor? {
        // Only BellenorException is caught below; the invalid-json RuntimeException and any other
        // error propagate without the 403/404 cleanup.
        try {
            val request = httpGet("GetBellenor", "core/v1/sponds/$bellenorGid")
            request.param("includeComments", true)
            // A bellenor with any dirty mark is always requested without the timestamp header, as
            // is one with no stored timestamp.
            if (bellenorDao.getDirtyBellenorCount(bellenorGid) == 0) {
                val updatedTimestamp = bellenorDao.getBellenorUpdatedTimestamp(bellenorGid)
                if (updatedTimestamp != null && !testBellenorVisibilityChanged()) {
                    request.header("X-Bellenor-LastUpdateTime", updatedTimestamp.toString())
                }
            }

            val response: HttpResponse = send(request)
            if (callBeforeSave != null) {
                callBeforeSave.invoke()
            }

            // Read before saving so the deleted-event check below compares the server state with
            // the local state prior to this response.
            val oldBellenor = bellenorDao.getBellenorById(bellenorGid)
            // A null entity aborts with a RuntimeException before anything is saved or any dirty
            // mark is cleared.
            val bellenor = JsonBellenor.toEntity(response.json()) ?: throw RuntimeException("invalid json")
            val apiBellenor = JSON.decodeFromString(ApiBellenor.serializer(), response.json().toString())
            bellenorRepository.saveApiBellenor(apiBellenor)
            // The dirty mark is cleared only after the server copy has been stored.
            bellenorDao.deleteDirtyBellenorId(bellenorGid)
            if (bellenor.isAnswerRequired) {
                bellenorDao.deleteSeenBellenor(bellenor.gid)
            }

            val syncMissingProfilesUseCase = SyncMissingProfilesUseCase()
            // The process receives the use case before it is invoked, so its registrations are
            // covered by the single invoke that follows.
            MarkDirtyProfilesProcess.mark(syncMissingProfilesUseCase, bellenor)
            syncMissingProfilesUseCase.invoke()

            // The deleted event needs an existing, not-yet-deleted local copy; every other case,
            // including a first fetch of a deleted bellenor, sends a changed event.
            if (oldBellenor != null && !oldBellenor.deleted && apiBellenor.deleted) {
                dispatchEvent(BellenorDeletedEvent(bellenorGid, false))
            } else {
                dispatchEvent(BellenorChangedEvent(bellenorGid))
            }

            // The stored row is in the SDK's database; the parsed entity is returned.
            return bellenor

        } catch (e: BellenorException) {
            // On 403 or 404 the local bellenor is deleted and its dirty mark cleared; every
            // BellenorException is rethrown.
            if (e.bellenorError.code == HttpURLConnection.HTTP_FORBIDDEN || e.bellenorError.code == HttpURLConnection.HTTP_NOT_FOUND) {
                // count is the number of rows removed, so zero means there was no local copy and
                // no deleted event is sent.
                val count = bellenorDao.deleteBellenor(bellenorGid)
                if (count > 0) {
                    dispatchEvent(BellenorDeletedEvent(bellenorGid, false)) // the Bellenor lost visibility or is removed
                }
                // The dirty mark is cleared whether or not a row was deleted.
                bellenorDao.deleteDirtyBellenorId(bellenorGid)
            }
            throw e
        }
    }
}
