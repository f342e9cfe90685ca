/*
 * Shows a lineup's formation, then loads formations of the same team size and places the players;
 * custom formations come from the players, others from the view model by id.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.lineup.Lineup
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class LineupFormationLoader(
    private val lineup: Lineup,
    private val activity: ComposeLineupActivity,
) {
    suspend fun invoke() {
        if (lineup.isCustomFormation()) {
            // If the custom formation cannot be built, nothing is shown.
            val customFormation = lineup.createCustomFormationFromPlayers() ?: return
            activity.updateFormationViews(customFormation)
            activity.loadFormationsByTeamSize(customFormation.teamSize, ::onCustomFormationsLoaded)
            activity.setPlayersToLineupView(lineup)
            return
        }
        // Suspends until the first non-null formation for this id arrives.
        val formation = activity.lineupViewModel.getLineupFormation(lineup.formationId)
            .filterNotNull()
            .first()

        activity.updateFormationViews(formation)
        activity.loadFormationsByTeamSize(formation.teamSize, ::onFormationsLoaded)
        activity.setPlayersToLineupView(lineup)
    }
    private fun onCustomFormationsLoaded(): Unit = Unit
    private fun onFormationsLoaded(): Unit = Unit
}
