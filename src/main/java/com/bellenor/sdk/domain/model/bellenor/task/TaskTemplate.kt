/*
 * Holds one task template that kotlinx.serialization can encode or decode and Android can pass
 * between components as a Parcelable.
 */
package com.bellenor.sdk.domain.model.bellenor.task

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "adultsOnly" and "limit" map to isAdultsOnly and limitCount; the other properties use
 * their own names, and description may be null.
 */
@Serializable
@Parcelize
data class TaskTemplate(
    val id: String,
    val name: String,
    val description: String?,
    val type: BellenorTaskType,
    @SerialName("adultsOnly") val isAdultsOnly: Boolean,
    @SerialName("limit") val limitCount: Int,
) : Parcelable
