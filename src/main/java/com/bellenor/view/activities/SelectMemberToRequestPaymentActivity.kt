/*
 * Lets the user choose event respondents to request a payment from, then opens the payment post
 * editor for them. The base class supplies the loaded event, the selected responder ids and the
 * launcher. This subclass picks the default selection: all attendees, plus unanswered respondents
 * unless the event reports isInvited(). The extended FAB click builds the editor intent from the
 * current selection and launches it.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.view.activities.flows.CreatePostFlow

import unnamed.GeneralHelpers

@StabilityInferred(parameters = 0)
open class SelectMemberToRequestPaymentActivity : SelectMemberFromEventResponseActivity() {

    override fun onExtendedFabClick() {
        eNext()
    }

    /**
     * Does nothing while no event is loaded. Recipients are the event's respondents whose
     * recipientId is among allSelectedResponderGids, so selected ids that match no respondent are
     * dropped and repeats collapse in the set.
     */
    private fun eNext() {
        val bellenor = bellenor ?: return

        val selectedSenderGids = allSelectedResponderGids
        val selectedRecipients = bellenor.respondents.asSequence()
            .filter { isRecipientInSet(selectedSenderGids, it) }
            .map { it.toRecipientId() }
            .toSet()

        // Every subgroup of the event is passed, not a chosen subset, and a null group id becomes
        // an empty string.
        val groupGid = bellenor.groupId.orEmpty()
        val selectedSubgroupIds = bellenor.subgroups.asSequence()
            .map { it.id }
            .toSet()
        val intent = PaymentPostEditActivity.createIntentToCreate(this, groupGid, selectedSubgroupIds, selectedRecipients)
        // The heading and the start time in epoch milliseconds ride along as extras for the
        // editor.
        intent.putExtra("bellenor_heading", bellenor.heading)
        intent.putExtra("bellenor_start_date", bellenor.startTime.toEpochMilliseconds())

        // The entrance label depends only on whether the event carries match info.
        val hasMatch = bellenor.matchInfo != null
        CreatePostFlow.setEntrance(intent, if (hasMatch) "Event details payment request button" else "event")
        finishSelfLauncher.launch(intent)
    }

    /**
     * Every attendee starts selected; a missing attend list yields null.
     */
    override fun getDefaultSelectedAttendResponderGids(data: EventRespondentsData): Set<String>? {
        return data.attendList?.map { it.recipientId }?.toHashSet()
    }

    override fun getDefaultSelectedUnansweredResponderGids(data: EventRespondentsData): Set<String>? {
        val bellenor = data.bellenor
        // No unanswered respondents are preselected when the event is absent or reports
        // isInvited().
        if (bellenor == null || bellenor.isInvited()) {
            return null
        }
        return data.unansweredList?.map { it.recipientId }?.toHashSet()
    }

    companion object {
        private fun isRecipientInSet(set: Set<String>, respondent: BellenorRespondent): Boolean = set.contains(respondent.recipientId)

        private fun BellenorRespondent.toRecipientId() = recipientId

        /**
         * Builds the intent through GeneralHelpers.newIntentChecked and adds the event id under
         * bellenor_gid.
         */
        fun createIntent(context: Context, bellenorGid: String): Intent {
            return GeneralHelpers.newIntentChecked(context, bellenorGid, context, SelectMemberToRequestPaymentActivity::class.java)
                .putExtra("bellenor_gid", bellenorGid)
        }
    }
}
