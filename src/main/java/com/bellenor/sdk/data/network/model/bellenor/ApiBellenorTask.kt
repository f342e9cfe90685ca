/*
 * Network-side task model decoded by kotlinx.serialization; omitted fields fall back to their
 * defaults, so limit and remaining become zero and the three lists become null rather than empty.
 */
package com.bellenor.sdk.data.network.model.bellenor

import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import kotlinx.serialization.Serializable

@Serializable
data class ApiBellenorTask(
    val id: String,
    val name: String,
    val type: BellenorTaskType,
    val description: String? = null,
    val adultsOnly: Boolean = false,
    val limit: Int = 0,
    val remaining: Int = 0,
    val unanswered: List<String>? = null,
    val accepted: List<Response>? = null,
    val declined: List<Response>? = null
) {

    /**
     * Shared shape for both accepted and declined entries; only id is required when decoding.
     */
    @Serializable
    data class Response(
        val id: String,
        val message: String? = null,
        val answererId: String? = null
    )
}
