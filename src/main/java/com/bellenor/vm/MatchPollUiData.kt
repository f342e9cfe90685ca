/*
 * Holds a poll together with an optional winner names text.
 */
package com.bellenor.vm

import com.bellenor.model.entities.Poll

data class MatchPollUiData(
    val poll: Poll,
    val winnerNames: String?,
)
