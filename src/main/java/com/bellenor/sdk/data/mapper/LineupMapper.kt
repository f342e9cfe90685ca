/*
 * Maps lineups and formations between domain and database forms, copying the fields one by one in
 * both directions.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbLineup
import com.bellenor.sdk.data.database.model.DbLineupFormation
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.lineup.LineupFormation

fun Lineup.toDb(): DbLineup = DbLineup(
    id = id,
    formationId = formationId,
    bellenorId = bellenorId,
    activityType = activityType,
    name = name,
    visibility = visibility,
    players = players,
    substitutes = substitutes
)

/**
 * Null player or substitute lists from the database become empty lists, so every Lineup built here
 * has non-null lists.
 */
fun DbLineup.toDomain(): Lineup = Lineup(
    id = id,
    formationId = formationId,
    bellenorId = bellenorId,
    activityType = activityType,
    name = name,
    visibility = visibility,
    players = players ?: emptyList(),
    substitutes = substitutes ?: emptyList()
)

/**
 * A null formation id is stored as an empty string. The reverse mapper passes that value straight
 * through and does not turn it back into null.
 */
fun LineupFormation.toDb(): DbLineupFormation = DbLineupFormation(
    id = id ?: "",
    name = name,
    teamSize = teamSize,
    positions = positions
)

fun DbLineupFormation.toDomain(): LineupFormation = LineupFormation(
    id = id,
    name = name,
    teamSize = teamSize,
    positions = positions
)
