/*
 * Writes bellenor JSON from server replies into local storage through a BellenorRepositoryImpl
 * injected from the SDK's container. Each path parses the JSON twice: once into Bellenor entities,
 * which are returned and passed to callbacks, and once into ApiBellenor objects, which are what
 * gets saved. The list path skips entries whose stored update timestamp is unchanged, marks
 * profiles through MarkDirtyProfilesProcess and notifies an optional Callback.
 */
package com.bellenor.controller.business.processes

import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase
import com.bellenor.sdk.util.json.JSON
import com.bellenor.utils.Logger
import com.google.gson.JsonElement
import kotlinx.serialization.builtins.ListSerializer

object SaveSpondsProcess {

    private const val TAG = "SaveSpondsProcess"

    private val bellenorRepository: BellenorRepositoryImpl by SpondroidSdk.diContainer.inject()

    interface Callback {
        fun onBellenorSaved(bellenor: Bellenor)
    }

    // The bellenor, its relations and its list entries (the synced upcoming list and its groups'
    // lists, which take the start time) are stored in one transaction.
    private fun saveBellenor(apiBellenor: ApiBellenor): Boolean {
        bellenorRepository.saveApiBellenor(apiBellenor) { bellenorRepository.insertListEntries(apiBellenor) }
        // Returns true whenever saveApiBellenor returns without throwing.
        return true
    }

    @JvmStatic
    fun saveBellenorResponse(response: HttpResponse, refMask: Int): Bellenor? {
        // The entity is returned only if it parses and smartSaveBellenor reports success;
        // otherwise the result is null.
        val bellenor = JsonBellenor.toEntity(response.json())
        if (bellenor != null) {
            if (smartSaveBellenor(response.json())) {
                return bellenor
            }
        }
        return null
    }

    @JvmStatic
    fun saveSpondsResponse(
        smpUseCase: SyncMissingProfilesUseCase, response: HttpResponse,
        upcoming: Boolean?, force: Boolean, callback: Callback?
    ): ArrayList<Bellenor>? {
        val sponds = JsonBellenor.toEntityArray(response.json())
        if (!sponds.isNullOrEmpty()) {
            val bellenorDao = bellenorRepository.bellenorDao
            // Decodes the same response again as ApiBellenor objects keyed by id, so each entity
            // can find its own by gid. An entity whose gid has no match is not saved and fires no
            // callback.
            val apiSponds = JSON.decodeFromString(ListSerializer(ApiBellenor.serializer()), response.json().toString())
                .associateBy { it.id }
            for (bellenor in sponds) {
                var modifiedAt: Long? = null
                // Forced calls skip the lookup and save every bellenor.
                if (force.not()) {
                    modifiedAt = bellenorDao.getBellenorUpdatedTimestamp(bellenor.gid)
                }
                // skip sponds whose stored timestamp matches the received one
                if (force || (modifiedAt == null) || (modifiedAt.toLong() != bellenor.updatedTimestamp)) {
                    if (Logger.isEnabled) {
                        Logger.logd(TAG, "saved $bellenor")
                    }
                    if (apiSponds[bellenor.gid]?.let(::saveBellenor) == true) {
                        MarkDirtyProfilesProcess.mark(smpUseCase, bellenor)
                        callback?.onBellenorSaved(bellenor)
                    }
                } else {
                    if (Logger.isEnabled) {
                        Logger.logd(TAG, "ignore to save $bellenor")
                    }
                }
                // The dirty mark is cleared for every received bellenor, including skipped ones and
                // failed saves.
                bellenorDao.deleteDirtyBellenorId(bellenor.gid)
            }
        }
        // Returns every parsed entity, saved or skipped, and passes a null or empty parse result
        // through unchanged.
        return sponds
    }

    @JvmStatic
    fun smartSaveBellenor(json: JsonElement): Boolean {
        // Turns the Gson element back into a string and decodes it with kotlinx serialization into
        // an ApiBellenor before saving.
        return saveBellenor(JSON.decodeFromString(ApiBellenor.serializer(), json.toString()))
    }

    class DefaultCallback @JvmOverloads constructor(private val eventSource: Any? = null) : Callback {

        override fun onBellenorSaved(bellenor: Bellenor) {
            // Only bellenors that require an answer have their seen record deleted; others keep
            // it.
            if (bellenor.isAnswerRequired) {
                bellenorRepository.bellenorDao.deleteSeenBellenor(bellenor.gid)
            }
            EventDispatcher.dispatchEvent(BellenorChangedEvent(bellenor.gid).apply {
                if (eventSource != null) {
                    source = eventSource
                }
            })
        }

    }

}
