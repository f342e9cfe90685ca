/*
 * Lets the user pick players who responded to a match event, then either returns them as poll
 * member options or opens a poll editor with them. It narrows the inherited response-selection
 * screen to the attend and unanswered lists. Gids passed in the intent are preselected and
 * disabled, and the screen builds a match subtitle. On a FAB click the event's respondents are
 * filtered by the current selection and turned into options. Depending on the for-result extra, it
 * then sets a result and finishes, or starts the poll editor.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

@StabilityInferred(parameters = 0)
class SelectMatchPlayerActivity : SelectMemberFromEventResponseActivity() {
  /**
   * Read lazily from the intent extra; the first read also records how many gids were passed,
   * which the result-mode FAB check compares against. Until something reads this property,
   * initSelectedCount stays 0.
   */
  private val selectedMemberGids by
      lazy {
        getStringList(EXTRA_SELECTED_MEMBER_GIDS)?.also { initSelectedCount = it.size }
      }
  private val isForResult by
      lazy { intent.getBooleanExtra(EXTRA_IS_FOR_RESULT, false) }

  private var initSelectedCount = 0

  override val responderRef = 1

  /**
   * Builds a SELECT_MEMBER poll with hidden votes, tied to this event's group and subgroups; with
   * no event loaded the group id is empty and the subgroup set is empty.
   */
  private fun createDefaultPoll(options: List<EditedPollPost.MemberOption>): EditablePollPost {
    return EditablePollPost(PollType.SELECT_MEMBER).apply {
      groupId = bellenor?.groupId ?: ""
      bellenorId = bellenorGid
      this.options = options
      isVotesHidden = true
      subgroupIds = bellenor?.subgroups?.map { it.id }?.toSet() ?: emptySet()
    }
  }

  private fun generateSubtitle(bellenor: Bellenor): String? {
    // Without match info the event heading is returned as it is, and it may be null. A name longer
    // than 16 characters is cut to 16 plus an ellipsis, so a 20-character team name shows as 17
    // characters.
    val match = bellenor.matchInfo ?: return bellenor.heading
    val team =
        match.teamName.let {
          if (it.length > 16) {
            "${it.substring(0, 16)}…"
          } else {
            it
          }
        }
    val opponent =
        match.opponentName.let {
          if (it.length > 16) {
            "${it.substring(0, 16)}…"
          } else {
            it
          }
        }
    // Away matches list the opponent first, e.g. "Rivals - Us" rather than "Us - Rivals".
    return if (match.type == MatchType.AWAY) {
      "$opponent - $team"
    } else {
      "$team - $opponent"
    }
  }

  /**
   * Only membership recipients qualify, and only if they are unanswered, have an accepted
   * response, or are marked attended.
   */
  private fun isSelectableRespondent(respondent: BellenorRespondent): Boolean {
    return respondent.recipientType == BellenorRecipientType.MEMBERSHIP &&
        (respondent.responseType == BellenorResponseType.UNANSWERED ||
            respondent.responseType.isAccepted ||
            respondent.attendanceStatus?.isAttended == true)
  }

  private fun containsRecipientId(recipientIds: Set<String>, respondent: BellenorRespondent): Boolean {
    return respondent.recipientId in recipientIds
  }

  private fun toMemberOption(respondent: BellenorRespondent): EditedPollPost.MemberOption {
    // The first constructor parameter keeps its default value
    return EditedPollPost.MemberOption(
        membershipId = respondent.recipientId,
        displayName = respondent.displayName,
        avatar = respondent.avatar)
  }

  override fun getDefaultSelectedAttendResponderGids(
      data: EventRespondentsData
  ): Set<String>? {
    // Preselects the passed gids that appear in the attend list: for passed {a, b} and attendees
    // {b, c} the result is {b}. Null when the list is missing or empty, or when no gids were
    // passed.
    return data.attendList
        ?.takeIf { it.isNotEmpty() }
        ?.let { attendList ->
          val recipientIds = attendList.map { it.recipientId }.toSet()
          selectedMemberGids?.filter { recipientIds.contains(it) }?.toSet()
        }
  }

  override fun getDefaultSelectedUnansweredResponderGids(
      data: EventRespondentsData
  ): Set<String>? {
    // Same intersection as the attend case, taken against the unanswered list.
    return data.unansweredList
        ?.takeIf { it.isNotEmpty() }
        ?.let { unansweredList ->
          val recipientIds = unansweredList.map { it.recipientId }.toSet()
          selectedMemberGids?.filter { recipientIds.contains(it) }?.toSet()
        }
  }

  /**
   * The passed gids become the initially disabled set; an absent or empty list gives null.
   */
  override fun getInitialDisabledGids(): Set<String>? {
    val gids = selectedMemberGids
    if (gids != null && gids.isNotEmpty()) {
      return gids.toSet()
    }
    return null
  }

  /**
   * Only the unanswered and attend lists are offered; the waiting and declined lists and the
   * review bar are turned off.
   */
  override fun supportWaitingList(): Boolean {
    return false
  }

  override fun supportUnansweredList(): Boolean {
    return true
  }

  override fun supportAttendList(): Boolean {
    return true
  }

  override fun supportDeclinedList(): Boolean {
    return false
  }

  override fun shouldShowReviewBar(): Boolean {
    return false
  }

  override fun updateSubtitle(bellenor: Bellenor) {
    val subtitle = generateSubtitle(bellenor)
    setSubtitle(subtitle)
  }

  override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
    // In result mode a separate add FAB is inflated into the content root in place of the
    // inherited one.
    return if (isForResult) {
      inflateExtendedFab(R.id.content_root_view, R.layout.efab_add)
    } else {
      super.onCreateExtendedFab()
    }
  }

  override fun onExtendedFabClick() {
    val bellenor = this.bellenor ?: return
    val allSelectedGids = allSelectedResponderGids
    // take(30) runs before sorting, so the cap keeps the first 30 matches in respondent order, and
    // only those are sorted by display name, ignoring case.
    val options =
        bellenor.respondents
            .asSequence()
            .filter { isSelectableRespondent(it) }
            .filter { containsRecipientId(allSelectedGids, it) }
            .take(30)
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayName })
            .map { toMemberOption(it) }
            .toList()
    // Result mode hands the options back under EXTRA_RESULT_MEMBER_OPTIONS; otherwise the poll
    // editor opens with a default poll built from them, and an analytics event is logged.
    if (isForResult) {
      val data = Intent()
      data.putParcelableArrayListExtra(EXTRA_RESULT_MEMBER_OPTIONS, ArrayList(options))
      setResult(RESULT_OK, data)
      finish()
    } else {
      val intent =
          PollPostEditActivity.createIntentForMatchMvp(
              this, bellenor.groupId ?: "", bellenor.subgroups.map { it.id }.toSet(), createDefaultPoll(options))
      ActivityAnimation.startFlowActivity(this, finishSelfLauncher, intent)
      BellenorAnalytics.getInstance().showedSelectPlayersForThePoll()
    }
  }

  override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
    if (isForResult) {
      // The FAB is enabled only once more players are selected than were passed in: with 2 passed,
      // it stays off at 2 selected and turns on at 3.
      fab.isEnabled =
          bellenor != null && !isInModalProgress && initSelectedCount < allSelectedResponderGids.size
    } else {
      fab.isEnabled = bellenor != null && !isInModalProgress
    }
  }

  companion object {
    const val EXTRA_SELECTED_MEMBER_GIDS = "selected_member_gids"
    const val EXTRA_RESULT_MEMBER_OPTIONS = "result_member_options"
    private const val EXTRA_IS_FOR_RESULT = "extra_is_for_result"

    @JvmStatic
    fun createIntent(
        context: Context,
        bellenorGid: String,
        selectedMemberGids: ArrayList<String>? = null,
        isForResult: Boolean = false
    ): Intent {
      return Intent(context, SelectMatchPlayerActivity::class.java).apply {
        // The event gid goes under the literal "bellenor_gid" key; the gid list is added only when
        // one is given.
        putExtra("bellenor_gid", bellenorGid)
        if (selectedMemberGids != null) {
          putStringListSmart(EXTRA_SELECTED_MEMBER_GIDS, selectedMemberGids)
        }
        putExtra(EXTRA_IS_FOR_RESULT, isForResult)
      }
    }
  }
}
