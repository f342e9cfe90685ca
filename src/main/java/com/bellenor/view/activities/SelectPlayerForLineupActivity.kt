/*
 * Specializes the event-response member picker to choose lineup players or substitutes, driven by
 * a SelectedLineupPlayerRequest that createIntent stores and the activity reads back lazily. The
 * request decides single versus multiple choice, which substitutes are preselected in each
 * response list, which responders are disabled and which status label each row shows. In single
 * choice the screen finishes as soon as exactly one responder is selected and returns
 * EXTRA_SELECTED_PLAYER. In multiple choice it finishes from the done button and returns
 * EXTRA_SELECTED_PLAYERS, and getSelectedResponderIds reads either form. getStatusText relies on
 * disabledIds, which is filled only once getInitialDisabledGids has run.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.utils.stringKeyToRealString
import com.bellenor.bellenor.R
import kotlin.jvm.JvmStatic

class SelectPlayerForLineupActivity : SelectMemberFromEventResponseActivity() {
    companion object {
        private const val EXTRA_REQUEST = "request"

        const val EXTRA_SELECTED_PLAYERS = "selected_players"
        const val EXTRA_SELECTED_PLAYER = "selected_player"

        @JvmStatic
        fun createIntent(context: Context, request: SelectedLineupPlayerRequest): Intent =
            Intent(context, SelectPlayerForLineupActivity::class.java).apply {
                // The event id goes in as a plain string extra under "bellenor_gid", separately
                // from the request object, which is written with putLargeData.
                putExtra("bellenor_gid", request.bellenorId)
                putLargeData(EXTRA_REQUEST, request)
            }

        /** The chosen responder ids of a result: the single choice, else every id of a multi-choice. */
        @JvmStatic
        fun getSelectedResponderIds(data: Intent?): List<String> =
            data?.getStringExtra(EXTRA_SELECTED_PLAYER)?.let { listOf(it) }
                ?: data?.getStringListSmart(EXTRA_SELECTED_PLAYERS).orEmpty()
    }

    /**
     * Null when no request was stored; most overrides below then return null or do nothing.
     */
    private val request by lazy { getLargeData(EXTRA_REQUEST) as SelectedLineupPlayerRequest? }
    /**
     * Kept as sets for the membership checks in getStatusText and filterDefaultSelectedIds; empty
     * when there is no request.
     */
    private val selectedPlayerIds by lazy { request?.selectedPlayers?.toSet() ?: emptySet() }
    private val selectedSubstituteIds by lazy { request?.selectedSubstitutes?.toSet() ?: emptySet() }

    /**
     * IDs of the responders that cannot be selected, as computed by [getInitialDisabledGids].
     */
    private var disabledIds: Set<String>? = null

    override val responderRef = 5

    override val isSingleChoiceMode: Boolean
        get() = request?.isSingleChoice == true

    /**
     * Returns the substitutes that also appear in the given list: with substitutes {a, b} and list
     * ids {b, c} the result is {b}. A null list gives null rather than an empty set.
     */
    private fun filterDefaultSelectedIds(responses: List<BellenorRespondent>?): Set<String>? {
        if (responses == null) {
            return null
        }
        val responseIds = responses.map { it.recipientId }.toSet()
        return selectedSubstituteIds.filter { responseIds.contains(it) }.toSet()
    }

    /**
     * Only multiple-choice substitute mode preselects anything, here the substitutes found in the
     * attend list; single choice and player mode return null. The declined, unanswered and waiting
     * overrides below apply the same rule to their own lists.
     */
    override fun getDefaultSelectedAttendResponderGids(data: SelectMemberFromEventResponseActivity.EventRespondentsData): Set<String>? {
        val request = this.request ?: return null
        return if (request.isSingleChoice) {
            null
        } else if (request.isSelectSubstitute) {
            // Preselect the substitutes that are in this response list.
            filterDefaultSelectedIds(data.attendList)
        } else {
            null
        }
    }

    override fun getDefaultSelectedDeclinedResponderGids(data: SelectMemberFromEventResponseActivity.EventRespondentsData): Set<String>? {
        val request = this.request ?: return null
        return if (request.isSingleChoice) {
            null
        } else if (request.isSelectSubstitute) {
            // Preselect the substitutes that are in this response list.
            filterDefaultSelectedIds(data.declinedList)
        } else {
            null
        }
    }

    override fun getDefaultSelectedUnansweredResponderGids(data: SelectMemberFromEventResponseActivity.EventRespondentsData): Set<String>? {
        val request = this.request ?: return null
        return if (request.isSingleChoice) {
            null
        } else if (request.isSelectSubstitute) {
            // Preselect the substitutes that are in this response list.
            filterDefaultSelectedIds(data.unansweredList)
        } else {
            null
        }
    }

    override fun getDefaultSelectedWaitingResponderGids(data: SelectMemberFromEventResponseActivity.EventRespondentsData): Set<String>? {
        val request = this.request ?: return null
        return if (request.isSingleChoice) {
            null
        } else if (request.isSelectSubstitute) {
            // Preselect the substitutes that are in this response list.
            filterDefaultSelectedIds(data.waitingList)
        } else {
            null
        }
    }

    override fun shouldShowReviewBar(): Boolean = false

    /**
     * In multiple-choice substitute mode the set starts from the current substitutes, then ad-hoc
     * respondents with a null or empty profileId are added. For example, substitutes {s1} and one
     * such ad-hoc respondent a1 give {s1, a1}. The result is also cached in disabledIds for
     * getStatusText.
     */
    override fun getInitialDisabledGids(): Set<String>? {
        val request = this.request
        val result = if (request?.isSelectSubstitute == true && !request.isSingleChoice) {
            // If the caller is trying to select a substitute, the disabled responder IDs are the
            // IDs of the selected substitutes.
            HashSet(selectedSubstituteIds)
        } else {
            hashSetOf()
        }
        // Ad-hoc respondents without a profile cannot be selected.
        val adhocRespondentIds = bellenor?.respondents
            ?.filter { it.recipientType == BellenorRecipientType.ADHOC && it.profileId.isNullOrEmpty() }
            ?.map { it.recipientId }
        if (!adhocRespondentIds.isNullOrEmpty()) {
            result += adhocRespondentIds
        }
        return result.also { disabledIds = it }
    }

    /**
     * Labels are checked in order: selected player, then substitute, then disabled. A substitute
     * who is also disabled therefore shows the substitute label. With a custom formation a
     * selected player gets the generic selected text; otherwise the position name is looked up by
     * recipient id and passed through stringKeyToRealString.
     */
    override fun getStatusText(response: BellenorRespondent): CharSequence? {
        val request = this.request ?: return null
        val customFormation = request.isCustomFormation
        if (selectedPlayerIds.contains(response.recipientId)) {
            // The responder is selected, show the position in the lineup.
            return if (customFormation) getString(R.string.general_selected) else {
                val selectedPlayerPositionName = request.selectedPlayerPositionName
                selectedPlayerPositionName?.get(response.recipientId).stringKeyToRealString()
            }
        } else if (selectedSubstituteIds.contains(response.recipientId)) {
            return getString(R.string.general_substitute)
        } else if (disabledIds?.contains(response.recipientId) == true) {
            return getString(R.string.general_not_yet_registered)
        }
        return null
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? =
        inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)

    /**
     * In single choice the button stays hidden, because a selection there finishes the screen
     * directly in onSelectedMemberChange.
     */
    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isVisible = !isSingleChoiceMode
    }

    override fun onExtendedFabClick() {
        // Returns the whole current selection, including any preselected substitutes the user left
        // as they were.
        val selectedPlayerGids = allSelectedResponderGids
        setResult(RESULT_OK, Intent().putStringListSmart(EXTRA_SELECTED_PLAYERS, ArrayList(selectedPlayerGids)))
        finish()
    }

    override fun onSelectedMemberChange(responderGids: Set<String>) {
        super.onSelectedMemberChange(responderGids)
        val request = this.request
        // Only a selection of exactly one id returns; an empty set after deselecting keeps the
        // screen open.
        if (request != null && request.isSingleChoice && responderGids.size == 1) {
            // For single choice mode, just return RESULT_OK with the extra EXTRA_SELECTED_PLAYER.
            setResult(RESULT_OK, Intent().putExtra(EXTRA_SELECTED_PLAYER, responderGids.first()))
            finish()
        }
    }

    /**
     * In substitute mode the title switches between singular and plural and the subtitle is
     * cleared. In player mode the subtitle shows the position name only in single choice with a
     * non-empty name.
     */
    override fun updateSubtitle(bellenor: Bellenor) {
        val request = this.request ?: return
        if (request.isSelectSubstitute) {
            setTitle(if (request.isSingleChoice) R.string.lineup_select_substitute else R.string.lineup_select_substitutes)
            setSubtitle(null)
        } else {
            setTitle(R.string.lineup_select_player)
            setSubtitle(if (isSingleChoiceMode && request.positionNameForSingleChoice.isNotEmpty()) {
                request.positionNameForSingleChoice.stringKeyToRealString()
            } else {
                null
            })
        }
    }

    override fun supportSearch(): Boolean = true

    override fun supportAttendList(): Boolean = true

    override fun supportWaitingList(): Boolean = true

    override fun supportUnansweredList(): Boolean = true

    override fun supportDeclinedList(): Boolean = true

    override val displaySelectedCount: Boolean get() {
        return false
    }
}
