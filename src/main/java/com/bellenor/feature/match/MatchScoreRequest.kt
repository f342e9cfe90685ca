/*
 * Builds a match score update body as a map. Each setter puts its entries and returns the same
 * instance, so calls chain, and calling a setter again overwrites its key.
 */
package com.bellenor.feature.match

class MatchScoreRequest : HashMap<String, Any>() {
    fun setScore(teamScore: Int?, opponentScore: Int?): MatchScoreRequest {
        // A null score leaves its key out of the map instead of storing null.
        if (teamScore != null) {
            put("teamScore", teamScore)
        }
        if (opponentScore != null) {
            put("opponentScore", opponentScore)
        }
        return this
    }

    fun setScorePublic(scorePublic: Boolean): MatchScoreRequest {
        put("scoresPublic", scorePublic)
        return this
    }

    fun setScoreFinal(scoreFinal: Boolean): MatchScoreRequest {
        put("scoresFinal", scoreFinal)
        return this
    }

    fun setClearScore(): MatchScoreRequest {
        put("scoresSet", false)
        return this
    }
}
