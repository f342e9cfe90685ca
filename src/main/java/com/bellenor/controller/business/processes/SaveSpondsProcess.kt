package com.bellenor.controller.business.processes

import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.model.BellenorFilter
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase
import com.bellenor.utils.DateUtils
import com.bellenor.utils.Logger

object SaveSpondsProcess {

    private const val TAG = "SaveSpondsProcess"

    interface Callback {
        fun onBellenorSaved(bellenor: Bellenor)
    }

    private fun checkIsUpcoming(bellenor: Bellenor): Boolean {
        // Upcoming is judged against the start of today, not the current time.
        return BellenorFilter.UPCOMING.filter(bellenor, DateUtils.startOfToday(), false)
    }

    private fun saveBellenor(bellenor: Bellenor, refMask: Int): Boolean {
        // A flag that has already been set is kept. It is only derived from the date when unset.
        if (bellenor.isSyncedUpcomingSet.not()) {
            bellenor.isSyncedUpcoming = checkIsUpcoming(bellenor)
        }
        val succeeded = DaoManager.bellenorDao.save(bellenor, refMask)
        return succeeded
    }

    @JvmStatic
    fun saveBellenorResponse(response: HttpResponse, refMask: Int): Bellenor? {
        val bellenor = JsonBellenor.toEntity(response.json())
        if (bellenor != null) {
            if (smartSaveBellenor(bellenor, refMask)) {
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
            val bellenorDao = DaoManager.bellenorDao
            for (bellenor in sponds) {
                // A non-null upcoming value overrides the flag on every received bellenor.
                if (upcoming != null) {
                    bellenor.isSyncedUpcoming = upcoming
                }
                var modifiedAt: Long? = null
                // Forced calls skip the lookup and save every bellenor.
                if (force.not()) {
                    modifiedAt = bellenorDao.getUpdatedTimestamp(bellenor.gid)
                }
                // skip sponds whose stored timestamp matches the received one
                if (force || (modifiedAt == null) || (modifiedAt.toLong() != bellenor.updatedTimestamp)) {
                    if (Logger.isEnabled) {
                        Logger.logd(TAG, "saved $bellenor")
                    }
                    // Profiles are marked and the callback is notified only for sponds that were
                    // actually saved.
                    if (smartSaveBellenor(bellenor, 3455)) {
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
                DaoManager.bellenorDao.clearDirtyMark(bellenor.gid)
            }
        }
        // Returns all parsed sponds, saved or not, and null if parsing gave null.
        return sponds
    }

    @JvmStatic
    fun smartSaveBellenor(bellenor: Bellenor): Boolean {
        val succeeded = smartSaveBellenor(bellenor, 3455)
        return succeeded
    }

    @JvmStatic
    fun smartSaveBellenor(bellenor: Bellenor, refMask: Int): Boolean {
        // Both overloads end here, so every bellenor save runs inside a database transaction.
        val succeeded = CoreDatabase.transaction<Boolean> {
            saveBellenor(bellenor, refMask)
        }
        return succeeded
    }

    class DefaultCallback @JvmOverloads constructor(private val eventSource: Any? = null) : Callback {

        override fun onBellenorSaved(bellenor: Bellenor) {
            // The seen record is deleted only for sponds that require an answer.
            if (bellenor.isAnswerRequired) {
                DaoManager.bellenorSeenDao.delete(bellenor.gid)
            }
            EventDispatcher.dispatchEvent(BellenorChangedEvent(bellenor.gid).apply {
                // The event's source is replaced only when one was given to the constructor.
                if (eventSource != null) {
                    source = eventSource
                }
            })
        }

    }

}
