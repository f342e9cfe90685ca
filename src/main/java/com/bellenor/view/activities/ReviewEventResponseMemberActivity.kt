/*
 * Lets the user review and adjust a set of event respondents picked on an earlier screen, then
 * either return the adjusted picks or go on to a payment post. The four id sets arrive as intent
 * extras through createIntent. They are used twice: to filter the loaded respondent lists in
 * onDataLoaded, and as the starting selection in the getDefaultSelected… overrides. Pressing back
 * returns the current selection to the caller with RESULT_OK. The floating button instead hands
 * the selected membership respondents to PaymentPostEditActivity.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.view.activities.flows.CreatePostFlow

class ReviewEventResponseMemberActivity : SelectMemberFromEventResponseActivity() {
    /**
     * A key that is absent from the extras gives an empty set, so that category shows no one.
     * createIntent leaves out null and empty sets, so this happens for both.
     */
    private val reviewAttendGids: HashSet<String> by lazy { HashSet(getStringList(EXTRA_ATTEND_GIDS) ?: emptyList()) }
    private val reviewWaitingGids: HashSet<String> by lazy { HashSet(getStringList(EXTRA_WAITING_GIDS) ?: emptyList()) }
    private val reviewUnansweredGids: HashSet<String> by lazy { HashSet(getStringList(EXTRA_UNANSWERED_GIDS) ?: emptyList()) }
    private val reviewDeclinedGids: HashSet<String> by lazy { HashSet(getStringList(EXTRA_DECLINED_GIDS) ?: emptyList()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back never cancels here; every back press ends the screen with RESULT_OK and the current
        // picks.
        onBackPressedDispatcher.addCallback {
            finishWithReview(this)
        }
    }

    override fun onExtendedFabClick() {
        // Nothing is launched until the bellenor has loaded.
        val curBellenor = bellenor ?: return
        // Only selected respondents of type MEMBERSHIP are passed on. For example, if ids m1
        // (membership) and x2 (another type) are both selected, only {m1} reaches the payment
        // screen.
        val selectedMembershipIds =
            curBellenor.respondents.filter {
                it.recipientType == BellenorRecipientType.MEMBERSHIP &&
                    allSelectedResponderGids.contains(it.recipientId)
            }.map {
                it.recipientId
            }.toSet()
        val intent = PaymentPostEditActivity.createIntentForBellenor(this, curBellenor, selectedMembershipIds)
        CreatePostFlow.setEntrance(intent, "event")
        finishSelfLauncher.launch(intent)
    }

    override fun shouldShowReviewBar(): Boolean = false

    override fun onDataLoaded(data: EventRespondentsData) {
        // Keeps only the respondents whose id was sent in for review, and a null list stays null.
        // For example, an attendList of a, b, c with reviewAttendGids {a, c} shows a and c.
        val attend = data.attendList?.filterTo(ArrayList()) { reviewAttendGids.contains(it.recipientId) }
        val waiting = data.waitingList?.filterTo(ArrayList()) { reviewWaitingGids.contains(it.recipientId) }
        val unanswered = data.unansweredList?.filterTo(ArrayList()) { reviewUnansweredGids.contains(it.recipientId) }
        val declined = data.declinedList?.filterTo(ArrayList()) { reviewDeclinedGids.contains(it.recipientId) }
        super.onDataLoaded(
            data.copy(
                attendList = attend,
                waitingList = waiting,
                unansweredList = unanswered,
                declinedList = declined
            )
        )
    }

    /**
     * Returns the whole review set, so everyone shown starts out selected and the user can only
     * narrow the selection.
     */
    override fun getDefaultSelectedAttendResponderGids(data: EventRespondentsData): Set<String>? {
        return reviewAttendGids
    }

    override fun getDefaultSelectedWaitingResponderGids(data: EventRespondentsData): Set<String>? {
        return reviewWaitingGids
    }

    override fun getDefaultSelectedUnansweredResponderGids(data: EventRespondentsData): Set<String>? {
        return reviewUnansweredGids
    }

    override fun getDefaultSelectedDeclinedResponderGids(data: EventRespondentsData): Set<String>? {
        return reviewDeclinedGids
    }

    private fun finishWithReview(callback: OnBackPressedCallback) {
        // The lists are copied from the live selections, so the caller gets them exactly as they
        // stand at the moment back is pressed.
        val resultIntent = Intent()
            .putStringListSmart(EXTRA_ATTEND_GIDS, ArrayList(selectedAttendResponderGids))
            .putStringListSmart(EXTRA_WAITING_GIDS, ArrayList(selectedWaitingResponderGids))
            .putStringListSmart(EXTRA_UNANSWERED_GIDS, ArrayList(selectedUnansweredResponderGids))
            .putStringListSmart(EXTRA_DECLINED_GIDS, ArrayList(selectedDeclinedResponderGids))
            .putExtra(EXTRA_REVIEW_COMPLETED, true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * The caller can check this flag to tell a finished review apart from other results.
         */
        const val EXTRA_REVIEW_COMPLETED = "review_completed"
        const val EXTRA_ATTEND_GIDS = "selected_attend_gids"
        const val EXTRA_WAITING_GIDS = "selected_waiting_gids"
        const val EXTRA_UNANSWERED_GIDS = "selected_unanswered_gids"
        const val EXTRA_DECLINED_GIDS = "selected_declined_gids"

        fun createIntent(
            context: Context,
            bellenorGid: String,
            selectedAttendGids: Set<String>? = null,
            selectedWaitingGids: Set<String>? = null,
            selectedUnansweredGids: Set<String>? = null,
            selectedDeclinedGids: Set<String>? = null
        ): Intent =
            Intent(context, ReviewEventResponseMemberActivity::class.java)
                .putExtra("bellenor_gid", bellenorGid)
                .apply {
                    // Null and empty sets are both left out, and the screen reads either one back
                    // as an empty set.
                    if (!selectedAttendGids.isNullOrEmpty()) {
                        putStringListSmart(EXTRA_ATTEND_GIDS, ArrayList(selectedAttendGids))
                    }
                    if (!selectedWaitingGids.isNullOrEmpty()) {
                        putStringListSmart(EXTRA_WAITING_GIDS, ArrayList(selectedWaitingGids))
                    }
                    if (!selectedUnansweredGids.isNullOrEmpty()) {
                        putStringListSmart(EXTRA_UNANSWERED_GIDS, ArrayList(selectedUnansweredGids))
                    }
                    if (!selectedDeclinedGids.isNullOrEmpty()) {
                        putStringListSmart(EXTRA_DECLINED_GIDS, ArrayList(selectedDeclinedGids))
                    }
                }
    }
}
