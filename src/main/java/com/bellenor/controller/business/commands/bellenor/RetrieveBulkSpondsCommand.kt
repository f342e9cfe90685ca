/*
 * Fetches many bellenors by id in one request and reconciles local storage with the result. The id
 * set doubles as a checklist: each gid in the response is removed from it, and any id left over is
 * treated as gone, so its dirty mark is cleared and its local row deleted. On a 403 or 404
 * failure, every requested id instead gets a dirty mark carrying the time and error code. A
 * successful response reports success even when nothing was saved.
 */
package com.bellenor.controller.business.commands.bellenor

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CompatAsyncCommand
import com.bellenor.controller.business.processes.SaveSpondsProcess
import com.bellenor.controller.engine.AsyncHttpSender
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.sponds.BellenorDeletedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase
import io.ktor.util.collections.ConcurrentSet
import java.net.HttpURLConnection

@StabilityInferred(parameters = 0)
class RetrieveBulkSpondsCommand(ids: Collection<String>) : CompatAsyncCommand<List<Bellenor>>() {

    /**
     * Duplicate ids in the input collapse to one entry; after a response the set holds only the
     * ids the server did not return.
     */
    private val idSet: MutableSet<String> = ConcurrentSet()

    init {
        idSet.addAll(ids)
    }

    /**
     * Joins the ids with commas, e.g. {a, b, c} becomes "a,b,c"; the order follows set iteration,
     * not the input collection.
     */
    private fun buildRequest(): HttpRequest {
        val builder = httpGet("BulkFetchSponds", "core/v1/sponds/getBulk")
        val idsBuilder = StringBuilder()
        for (id in idSet) {
            if (idsBuilder.isNotEmpty()) {
                idsBuilder.append(",")
            }
            idsBuilder.append(id)
        }
        builder.param("ids", idsBuilder.toString())
        builder.param("includeComments", true)
        return builder.build()
    }

    override fun onExecute() {
        // An empty set fails immediately, with no request built or sent.
        if (idSet.isEmpty()) {
            notifyFailure(12, "empty bellenor ids")
            return
        }
        enqueue(buildRequest(), object : AsyncHttpSender.HttpCallback {
            override fun onFailure(error: BellenorError) {
                // Every id is stamped with the same time; any other failure code leaves the dirty
                // marks untouched, and every failure is reported afterwards.
                if (error.code == HttpURLConnection.HTTP_FORBIDDEN || error.code == HttpURLConnection.HTTP_NOT_FOUND) {
                    val now = System.currentTimeMillis()
                    for (id in idSet) {
                        DaoManager.bellenorDao.updateDirtyMark(id, now, error.code)
                    }
                }
                notifyFailure(error)
            }

            override fun onResponse(response: HttpResponse) {
                val syncMissingProfilesUseCase = SyncMissingProfilesUseCase()
                val sponds = SaveSpondsProcess.saveSpondsResponse(
                    syncMissingProfilesUseCase,
                    response,
                    null,
                    true,
                    SaveSpondsProcess.DefaultCallback()
                )
                // A null result skips both the profile sync and the deletion pass, yet still
                // reports success with an empty list.
                if (sponds != null) {
                    launch(syncMissingProfilesUseCase)
                    for (bellenor in sponds) {
                        // Example: a request for {a, b, c} that returns a and c leaves b in the
                        // set, so b is deleted below.
                        idSet.remove(bellenor.gid)
                    }
                    if (idSet.isNotEmpty()) {
                        // ids that were not returned might have been deleted
                        for (id in idSet) {
                            DaoManager.bellenorDao.clearDirtyMark(id)
                            // delete returns the number of rows removed, so the deleted event
                            // fires only when a local copy existed.
                            val count = DaoManager.bellenorDao.delete(id)
                            if (count > 0) {
                                logw("delete bellenor: $id")
                                dispatchEvent(BellenorDeletedEvent(id, false))
                            }
                        }
                    }
                }
                notifySuccess(sponds ?: emptyList())
            }
        })
    }
}
