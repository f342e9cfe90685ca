/*
 * Bottom-sheet dialog where the user edits a match's two scores plus the members-visible and
 * full-time switches, then either saves or clears them through Callback. Every score or switch
 * change posts updateButtonStates, which recomputes the shared hasChange flag by comparing the
 * views against the original MatchInfo and enables or disables the buttons and switches. Cancel
 * reads that flag to decide whether to ask before discarding. The views are filled in the init
 * block, so the initial button state comes from the same posted update.
 */
package com.bellenor.view.dialogs

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogEditMatchScoreBinding

class EditMatchScoreDialog(context: Context, private val match: MatchInfo, private val callback: Callback) :
    BottomSheetDialog(context) {

    interface Callback {
        fun onSaveScore(homeTeamScore: Int, awayTeamScore: Int, visibleToMember: Boolean, fullTime: Boolean)

        fun onClearScore()
    }

    private val binding = DialogEditMatchScoreBinding.inflate(layoutInflater)

    /**
     * For an away match our team is shown in the away slot, so homeTeamView always holds
     * match.teamName and awayTeamView holds the opponent.
     */
    private val isAwayMatch = match.type == MatchType.AWAY
    private val homeTeamView = if (isAwayMatch) {
        binding.awayTeamScore
    } else {
        binding.homeTeamScore
    }
    private val awayTeamView = if (isAwayMatch) {
        binding.homeTeamScore
    } else {
        binding.awayTeamScore
    }
    /**
     * Visibility defaults to on when no scores exist yet, e.g. scoresSet=false and
     * scoresPublic=false gives true, while scoresSet=true and scoresPublic=false gives false.
     */
    private val initialScoresPublic = match.scoresPublic || !match.scoresSet && !match.scoresPublic
    private var hasChange: Boolean = false

    init {
        setContentView(binding.root)

        homeTeamView.setName(match.teamName)
        awayTeamView.setName(match.opponentName)

        binding.btnClear.setOnClickListener {
            homeTeamView.setScore(null)
            awayTeamView.setScore(null)
            binding.switchVisibleToMembers.isSwitchChecked = true
            binding.switchFullTime.isSwitchChecked = false
        }
        binding.btnSave.setOnClickListener { onSaveClick() }
        binding.btnCancel.setOnClickListener { dismissWithConfirmation() }

        // Entering a score while the other side is empty fills that side with 0, so both sides
        // have a value; this branch does not post the button update itself.
        homeTeamView.onScoreChange = { score -> if (score != null && awayTeamView.getScore() == null) awayTeamView.setScore(0) else resetViewStatus() }
        awayTeamView.onScoreChange = { score -> if (score != null && homeTeamView.getScore() == null) homeTeamView.setScore(0) else resetViewStatus() }
        binding.switchVisibleToMembers.setOnSwitchCheckedChangeListener { _, _ -> resetViewStatus() }
        // The visibility listener is already attached here, so setting the initial value also
        // schedules a button update.
        binding.switchVisibleToMembers.isSwitchChecked = initialScoresPublic
        binding.switchFullTime.isSwitchChecked = match.scoresFinal
        binding.switchFullTime.setOnSwitchCheckedChangeListener { _, _ -> resetViewStatus() }

        if (match.scoresSet) {
            setScore(match.teamScore, match.opponentScore)
        } else {
            resetViewStatus()
        }
    }

    /**
     * hasChange is the flag last computed by updateButtonStates, not a fresh call to hasChange().
     */
    private fun dismissWithConfirmation() {
        if (hasChange) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.general_discard_changes)
                .setMessage(R.string.match_event_discard_changes_message)
                .setPositiveButton(R.string.general_discard) { dialogInterface, _ ->
                    dismiss()
                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.general_action_cancel) { dialogInterface, _ ->
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    dialogInterface.dismiss()
                }
                .show()
        } else {
            super.dismiss()
        }
    }

    /**
     * With existing scores, clearing either side or changing its number counts as a change.
     * Example: stored 2–1 and shown 2–1 is unchanged unless a switch differs from its starting
     * value.
     */
    private fun hasChange(): Boolean {
        if (match.scoresSet) {
            val homeScore = homeTeamView.getScore()
            if (homeScore == null || match.teamScore != homeScore) {
                return true
            }
            val awayScore = awayTeamView.getScore()
            if (awayScore == null || match.opponentScore != awayScore) {
                return true
            }
        } else {
            if (homeTeamView.getScore() != null) {
                return true
            }
            if (awayTeamView.getScore() != null) {
                return true
            }
        }

        if (initialScoresPublic != binding.switchVisibleToMembers.isSwitchChecked) {
            return true
        }
        if (match.scoresFinal != binding.switchFullTime.isSwitchChecked) {
            return true
        }
        return false
    }

    /**
     * Both scores saves, both empty clears, and exactly one score calls neither callback. The
     * dialog is not dismissed here, but resetting hasChange lets Cancel close it without the
     * discard prompt.
     */
    private fun onSaveClick() {
        val homeTeamScore = homeTeamView.getScore()
        val awayTeamScore = awayTeamView.getScore()
        if (homeTeamScore != null && awayTeamScore != null) {
            callback.onSaveScore(
                homeTeamScore,
                awayTeamScore,
                binding.switchVisibleToMembers.isSwitchChecked,
                binding.switchFullTime.isSwitchChecked,
            )
        } else if (homeTeamScore == null && awayTeamScore == null) {
            callback.onClearScore()
        }
        hasChange = false
    }

    private fun resetViewStatus() {
        // Posting defers the check until the current view event has finished, so the score views
        // have settled first.
        binding.root.post(::updateButtonStates)
    }

    private fun setScore(homeTeamScore: Int?, awayTeamScore: Int?) {
        homeTeamView.setScore(homeTeamScore)
        awayTeamView.setScore(awayTeamScore)
    }

    private fun updateButtonStates() {
        hasChange = hasChange()
        val hasHomeScore = homeTeamView.getScore() != null
        val hasAwayScore = awayTeamView.getScore() != null
        val scoresVisible = binding.switchVisibleToMembers.isSwitchChecked
        val scoresFullTime = binding.switchFullTime.isSwitchChecked

        val hasScores = hasHomeScore && hasAwayScore
        val hasNoScores = !hasHomeScore && !hasAwayScore
        // Save needs a change and either both scores, or both removed when scores were stored
        // before. Example: stored 3–0 and both cleared enables Save, which then calls
        // onClearScore.
        binding.btnSave.isEnabled = hasChange && (hasScores || match.scoresSet && hasNoScores)
        // The switches only make sense with a complete score, so they are disabled until both
        // sides have a value.
        binding.switchVisibleToMembers.isEnabled = hasScores
        binding.switchFullTime.isEnabled = hasScores
        binding.btnClear.isEnabled = scoresVisible && hasScores || hasHomeScore || hasAwayScore || scoresFullTime
    }
}
