/*
 * Serializable network model of a task template.
 */
package com.bellenor.sdk.data.network.model.bellenor

import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import kotlinx.serialization.Serializable

/**
 * When absent from decoded data, description becomes null, adultsOnly true and limit 0.
 */
@Serializable
internal data class ApiTaskTemplate(
    val id: String?,
    val type: BellenorTaskType,
    val name: String,
    val description: String? = null,
    val adultsOnly: Boolean = true,
    val limit: Int = 0,
)
