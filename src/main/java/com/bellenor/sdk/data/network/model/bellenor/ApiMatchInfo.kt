/*
 * Describes a serializable match record: both sides' names, colours and scores, plus score-state
 * flags, with defaults filling fields absent from input.
 */
package com.bellenor.sdk.data.network.model.bellenor

import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import kotlinx.serialization.Serializable

/**
 * A missing scoresPublic takes the opposite of scoresSet, so input with scoresSet true and no
 * scoresPublic decodes as not public.
 */
@Serializable
data class ApiMatchInfo(
    val type: MatchType,
    val teamName: String,
    val opponentName: String,
    val teamColour: String = "",
    val opponentColour: String = "",
    val scoresSet: Boolean = false,
    val scoresPublic: Boolean = !scoresSet,
    val scoresFinal: Boolean = false,
    val scoresSetEver: Boolean = false,
    val teamScore: Int = 0,
    val opponentScore: Int = 0
)
