/*
 * Confirmation dialog that shows the match's two teams and scores, with the home side listed
 * first, and passes the same MatchInfo to onEndMatch when the user confirms. After the dialog is
 * laid out, it gives the two score views the same width and the two team-name views the same
 * width, so the two rows line up.
 */
package com.bellenor.view.dialogs

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.bellenor.databinding.DialogEndMatchBinding

/**
 * End match dialog
 */
class EndMatchDialog(
    context: Context,
    private val match: MatchInfo,
    private val onEndMatch: (matchInfo: MatchInfo) -> Unit
) : AlertDialog(context) {

    private val binding = DialogEndMatchBinding.inflate(layoutInflater)

    init {
        setView(binding.root)
        binding.btnEndMatch.setOnClickListener {
            // The callback runs before the dialog is dismissed, and the unchanged match object is
            // passed to it.
            onEndMatch(match)
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }

        // For an away match the opponent is the home side, so it goes in the first row.
        val isAwayMatch = match.type == MatchType.AWAY
        val team1 = if (isAwayMatch) match.opponentName else match.teamName
        val score1 = if (isAwayMatch) match.opponentScore else match.teamScore
        val team2 = if (isAwayMatch) match.teamName else match.opponentName
        val score2 = if (isAwayMatch) match.teamScore else match.opponentScore
        binding.team1.text = team1
        binding.team2.text = team2
        binding.score1.text = score1.toString()
        binding.score2.text = score2.toString()

        // Widths are zero until layout, so the measurement runs in a posted task after the view
        // has been laid out.
        binding.root.post { resetTeamAndScoreViewWidth() }
    }

    private fun resetTeamAndScoreViewWidth() {
        val score1Width = binding.score1.width
        val score2Width = binding.score2.width
        // Each pair grows to the wider of its two views; neither view is ever made narrower.
        // Example: score widths 40 and 56 both become 56.
        val maxScoreWidth = score1Width.coerceAtLeast(score2Width)
        if (score1Width != maxScoreWidth) {
            binding.score1.width = maxScoreWidth
        }
        if (score2Width != maxScoreWidth) {
            binding.score2.width = maxScoreWidth
        }

        val team1Width = binding.team1.width
        val team2Width = binding.team2.width
        val maxTeamWidth = team1Width.coerceAtLeast(team2Width)
        if (team1Width != maxTeamWidth) {
            binding.team1.width = maxTeamWidth
        }
        if (team2Width != maxTeamWidth) {
            binding.team2.width = maxTeamWidth
        }
    }
}
