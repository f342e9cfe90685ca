/*
 * Lets the user add more recipients to an existing event from a people picker, with people already
 * on the event disabled. onCreate reads the event gid from the intent and finishes if it is blank.
 * Otherwise it collects the event state from a view model keyed by that gid. Each loaded state
 * rebuilds alreadySelected from the event's respondents and calls refreshItemStates, which makes
 * the inherited picker re-run isItemDisabled and buildAlreadySelectedText. The save button splits
 * the selected recipients into guardians and participants and runs AddBellenorRecipientsUseCase
 * under a modal progress. On success it finishes with RESULT_OK; on failure it shows an error
 * toast.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.usecase.bellenor.AddBellenorRecipientsUseCase
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch


class ARChildEventAddRecipientsFromARActivity : ARChildEventPickRecipientsActivity() {

    companion object {
        private const val EXTRA_EVENT_GID = "extra_ar_event_gid"

        @JvmStatic
        fun createIntent(context: Context, arGid: String, eventGid: String): Intent {
            return Intent(context, ARChildEventAddRecipientsFromARActivity::class.java).apply {
                // The first gid goes under the literal key "bellenor_gid". The event gid goes
                // under EXTRA_EVENT_GID, which onCreate requires to be non-empty.
                putExtra("bellenor_gid", arGid)
                putExtra(EXTRA_EVENT_GID, eventGid)
            }
        }
    }

    // View model is keyed by the event gid so each event gets its own instance.
    private val eventViewModel: BellenorViewModel by lazy {
        val store = viewModelStore
        // eventGid is read on first access. That first access happens in onCreate's collector,
        // after the empty check has passed.
        val key = eventGid
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BellenorViewModel(key) as T
            }
        }
        val canonicalName = requireNotNull(BellenorViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key joins the canonical class name and the gid, so gid "abc" gives
        // "…BellenorViewModel:abc". The store returns the same instance for one event across
        // configuration changes and a separate one for each gid. The factory runs only when no
        // instance exists under that key.
        ViewModelProvider(store, factory)["$canonicalName:$key", BellenorViewModel::class.java]
    }

    /**
     * Member or recipient ids, profile ids, phone numbers and emails all share this one set.
     * isItemDisabled matches a person against any of them.
     */
    private val alreadySelected = hashSetOf<String>()

    private val eventGid: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra yields an empty gid, and onCreate then finishes without creating the
        // view model.
        intent.getStringExtra(EXTRA_EVENT_GID) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (eventGid.isEmpty()) {
            finish()
            return
        }
        lifecycleScope.launch {
            // collectLatest drops work on an older state once a newer one arrives. Initial states
            // are ignored, and a missing or deleted event closes the screen.
            eventViewModel.bellenor.collectLatest { bellenorState ->
                if (bellenorState.isNotInitial()) {
                    val bellenor = bellenorState.getOrNull()
                    if (bellenor == null || bellenor.isDeleted) {
                        finish()
                    } else {
                        // Clearing first means respondents removed from the event stop being
                        // marked as selected.
                        alreadySelected.clear()
                        bellenor.respondents.forEach { respondent ->
                            when {
                                // Membership respondents are keyed by recipientId. Others are
                                // keyed by profileId when present, otherwise by both phone and
                                // email. For example, a contact-only respondent with phone "555"
                                // and email "a@b" adds two entries.
                                respondent.recipientType == BellenorRecipientType.MEMBERSHIP -> {
                                    alreadySelected += respondent.recipientId
                                }
                                else -> {
                                    val profileId = respondent.profileId
                                    if (!profileId.isNullOrEmpty()) {
                                        alreadySelected += profileId
                                    } else {
                                        val phoneNumber = respondent.phoneNumber
                                        if (!phoneNumber.isNullOrEmpty()) {
                                            alreadySelected += phoneNumber
                                        }
                                        val email = respondent.email
                                        if (!email.isNullOrEmpty()) {
                                            alreadySelected += email
                                        }
                                    }
                                }
                            }
                        }
                        // Re-evaluates the disabled state and notes of the listed items against
                        // the rebuilt set.
                        refreshItemStates()
                    }
                }
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return super.onCreateExtendedFab()?.apply {
            setText(R.string.general_action_save)
        }
    }

    override fun onExtendedFabClick() {
        (bellenor ?: return).let { bellenorInstance ->
            val selectedMembers = getSelectedMemberGids()
            val selectedRecipients = getSelectedRecipients()
            // With nothing selected no request is sent and the screen stays open.
            if (selectedMembers.isEmpty() && selectedRecipients.isEmpty()) {
                return
            }
            val addGuardians = selectedRecipients.filter { respondent ->
                respondent.isGuardian
            }
            // isGuardian splits the selection, so each selected recipient lands in exactly one of
            // the two reference lists.
            val guardianProfileReferences = addGuardians.map(::buildProfileReference)
            val addParticipants = selectedRecipients.filter { respondent ->
                !respondent.isGuardian
            }
            val participantProfileReferences = addParticipants.map(::buildProfileReference)
            withModalProgress {
                // A null group id is sent as an empty string. Converting to sets removes duplicate
                // ids and references.
                AddBellenorRecipientsUseCase(
                    eventGid,
                    bellenorInstance.groupId ?: "",
                    bellenorInstance.subgroups.map(SubgroupReference::id).toSet(),
                    selectedMembers.toSet(),
                    guardianProfileReferences.toSet(),
                    participantProfileReferences.toSet()
                ).invoke()
            }.onSuccess {
                ToastHelper.toastCheckmark()
                // RESULT_OK is set only on success. On failure the screen stays open so the user
                // can retry.
                setResult(Activity.RESULT_OK)
                finish()
            }.onFailure { error ->
                ToastHelper.toastError(error)
            }
        }
    }

    /**
     * A person is disabled if their member or profile id, phone or email is already on the event.
     * Null or empty contact fields are never matched.
     */
    override fun isItemDisabled(item: Person) = when {
        alreadySelected.contains(item.memberOrProfileId) -> true
        !item.phoneNumber.isNullOrEmpty() && alreadySelected.contains(
            item.phoneNumber
        ) -> true
        !item.email.isNullOrEmpty() && alreadySelected.contains(item.email) -> true
        else -> false
    }

    /**
     * Turns off the others section, so only the sections the base picker builds besides it are
     * offered.
     */
    override fun supportOthersSection() = false

    /**
     * The note checks only memberOrProfileId. A person disabled solely by a matching phone or
     * email shows no note.
     */
    override fun buildAlreadySelectedText(person: Person) = if (alreadySelected.contains(
            person.memberOrProfileId
        )
    ) {
        getString(R.string.ar_already_selected_note)
    } else {
        null
    }

    /**
     * The profile id comes from the nested profile, while phone and email come from the respondent
     * itself.
     */
    private fun buildProfileReference(respondent: BellenorProfileRespondent): ProfileReference {
        return ProfileReference(
            respondent.profile.profileId,
            respondent.phoneNumber,
            respondent.email
        )
    }
}
