/*
 * Serializable named point whose x and y coordinates can be reassigned in place.
 */
package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.Serializable

@Serializable
data class LineupPosition(
    var name: String,
    var x: Float,
    var y: Float
)
