package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

import com.bellenor.db.schema.type.ResponderType
import com.bellenor.db.schema.type.BellenorResponseType
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.NestableResponder
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorResponse
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker

import kotlinx.coroutines.flow.Flow

/**
 * Lists a Bellenor's responders in groups; ref is a bitmask of the REF_* flags that picks which
 * responder types appear.
 */
class SelectMemberFromEventViewModel(
    private val bellenorGid: String,
    private val ref: Int
) : ViewModel() {

    // Reloads the Bellenor each time its data is invalidated
    private val bellenor: Flow<Bellenor?> by lazy {
        DataInvalidationTracker.createFlow("sponds".path(bellenorGid)) {
            DaoManager.getBellenorDao().get(bellenorGid, -515)?.also {
                DaoManager.getBellenorDao().applyMemoryChanges(it)
            }
        }
    }

    val uiData: LiveData<UiData> by lazy {
        BellenorUiDataFlow(bellenor = bellenor, model = this).asLiveData()
    }

    /**
     * Called for every Bellenor the flow emits, so each call builds fresh lists.
     */
    internal fun buildUiData(bellenor: Bellenor?) = if (bellenor == null) {
        UiData(bellenor = null)
    } else {
        val accepted = mutableListOf<NestableResponder>()
        val waiting = mutableListOf<BellenorResponse>()
        val unanswered = mutableListOf<BellenorResponse>()
        val declined = mutableListOf<NestableResponder>()

        // Infix "and" binds tighter than "!=". For example, ref = 0x05 includes memberships and ad
        // hocs but not guardians.
        val inclMemberships = ref and REF_MEMBERSHIP != 0
        val inclGuardians = ref and REF_GUARDIAN != 0
        val inclAdHocs = ref and REF_ADHOC != 0

        // The when has no else branch, so every ResponderType must be listed here.
        val responses = bellenor.responses.asSequence().filter {
            when (it.responderType) {
                ResponderType.MEMBERSHIP -> inclMemberships
                ResponderType.GUARDIAN -> inclGuardians
                ResponderType.ADHOC -> inclAdHocs
            }
        }

        // Special case: if registration is enabled, then just put all responders into attended or declined
        if (bellenor.isRegistered) {
            // Only registrations marked attended count as accepted.
            val attended =
                bellenor.registrations.filter { it.isAttended }.map { it.responderGid }.toSortedSet()

            // Every response that is not attended goes to declined, including unanswered ones, so
            // the waiting and unanswered lists stay empty in this branch.
            responses.forEach {
                if (attended.contains(it.responderGid)) {
                    accepted += it
                } else {
                    declined += it
                }
            }
        } else {
            responses.forEach {
                // Mutates the Bellenor's own response objects: a null type becomes UNANSWERED and the
                // guardians are reloaded, so these changes stay on the Bellenor.
                it.apply {
                    // A response without a type counts as unanswered
                    if (type == null) {
                        type = BellenorResponseType.UNANSWERED
                    }
                    membership?.guardians =
                        DaoManager.membershipDao.get(responderGid, 4).guardians

                    when (type) {
                        BellenorResponseType.ACCEPTED_CONFIRMED,
                        BellenorResponseType.ACCEPTED_UNCONFIRMED -> accepted += this

                        BellenorResponseType.ACCEPTED_WAITING -> waiting += this
                        BellenorResponseType.NOANSWER,
                        BellenorResponseType.UNANSWERED -> unanswered += this
                        BellenorResponseType.DECLINED -> declined += this
                    }
                }
            }
        }
        UiData(
            bellenor = bellenor,
            attendList = accepted,
            waitingList = waiting,
            unansweredList = unanswered,
            declinedList = declined
        )
    }

    /**
     * Ignores modelClass and always builds this view model.
     */
    class Factory(private val bellenorGid: String, private val ref: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SelectMemberFromEventViewModel(bellenorGid, ref) as T
        }
    }

    companion object {
        const val REF_MEMBERSHIP = 0x01
        const val REF_GUARDIAN = 0x02
        const val REF_ADHOC = 0x04
        /**
         * 0x01 or 0x02 or 0x04 = 0x07.
         */
        const val REF_ALL = REF_MEMBERSHIP or REF_GUARDIAN or REF_ADHOC
    }
}
