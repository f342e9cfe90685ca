/*
 * Contract for lineups and their supporting data, split into sections for lineups, team sizes,
 * assets, formations, swipe tips and per-group defaults. Reads come back as Flows, while creation,
 * edits, deletes, refreshes and settings are suspend calls that return nothing. Lineups are listed
 * and counted by bellenorId but edited, deleted and observed singly by lineupId.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.lineup.LineupAssets
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupRequest
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import kotlinx.coroutines.flow.Flow

interface LineupRepository {

    /**
     * The Flow is nullable per emission, so callers must handle a lineup that is absent.
     */
    fun observeLineup(lineupId: String): Flow<Lineup?>

    fun observeLineups(bellenorId: String): Flow<List<Lineup>>

    /**
     * The vararg lets a caller count several visibilities in one call, and an empty vararg also
     * compiles.
     */
    fun observeLineupCountByBellenorId(bellenorId: String, vararg visibility: LineupVisibility): Flow<Int>

    /**
     * addNewLineup returns nothing, so a caller gets no lineupId back here and must find the new
     * lineup through observeLineups.
     */
    suspend fun addNewLineup(bellenorId: String, lineup: LineupRequest)

    /**
     * updateLineup takes the same LineupRequest as addNewLineup but addresses the lineup by
     * lineupId instead of bellenorId.
     */
    suspend fun updateLineup(lineupId: String, lineup: LineupRequest)

    suspend fun deleteLineup(lineupId: String)

    /**
     * refreshLineups is keyed by the same bellenorId as observeLineups and
     * observeLineupCountByBellenorId.
     */
    suspend fun refreshLineups(bellenorId: String)

    // ******************************************************************************************
    // TeamSize
    // ******************************************************************************************

    /**
     * Observes the set of team sizes, ex. 5-a-side, 7-a-side, etc.
     */
    fun observeTeamSizeList(): Flow<List<Int>>

    // ******************************************************************************************
    // Lineup Assets
    // ******************************************************************************************

    fun observeLineupAssets(): Flow<LineupAssets?>

    /**
     * refreshLineupAssets takes no key, matching the single nullable LineupAssets stream.
     */
    suspend fun refreshLineupAssets()

    // ******************************************************************************************
    // Lineup Formation
    // ******************************************************************************************

    fun observeLineupFormations(teamSize: Int): Flow<List<LineupFormation>>

    /**
     * observeLineupFormations filters by an Int team size such as those from observeTeamSizeList,
     * while this method looks up one formation by id.
     */
    fun observeLineupFormation(formationId: String): Flow<LineupFormation?>

    /**
     * refreshLineupFormations has no teamSize argument, unlike the list observer.
     */
    suspend fun refreshLineupFormations()

    // ******************************************************************************************
    // Swipe Tips
    // ******************************************************************************************

    fun observeIsSwipeTipsShown(): Flow<Boolean>

    /**
     * setSwipeTipsShown takes no flag, so this contract can only mark the tips shown, never clear
     * that mark.
     */
    suspend fun setSwipeTipsShown()

    // ******************************************************************************************
    // Default Lineup Settings
    // ******************************************************************************************

    suspend fun getDefaultLineupVisibility(groupId: String): LineupVisibility?

    suspend fun getDefaultLineupTeamSize(groupId: String): Int?

    suspend fun setDefaultLineupVisibility(groupId: String, visibility: LineupVisibility)

    /**
     * Defaults are stored per groupId, and both getters are nullable, so callers need a fallback
     * for a group with no visibility or team size.
     */
    suspend fun setDefaultLineupTeamSize(groupId: String, size: Int)
}
