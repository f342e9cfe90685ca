/*
 * Serializable record of a match's two sides, optional colours, scores and flags for score status.
 */
package com.bellenor.sdk.domain.model.bellenor.match

import kotlinx.serialization.Serializable

/**
 * The scoresPublic default is the inverse of scoresSet, so passing only scoresSet = true makes
 * scoresPublic false.
 */
@Serializable
data class MatchInfo(
    val type: MatchType,
    val teamName: String,
    val opponentName: String,
    val teamColour: String? = null,
    val opponentColour: String? = null,
    val scoresSet: Boolean = false,
    val scoresPublic: Boolean = !scoresSet,
    val scoresFinal: Boolean = false,
    val scoresSetEver: Boolean = false,
    val teamScore: Int = 0,
    val opponentScore: Int = 0,
)
