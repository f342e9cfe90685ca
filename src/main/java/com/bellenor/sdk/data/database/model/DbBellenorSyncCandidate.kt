/*
 * Holds one bellenor's scheduling, grouping and response fields as an immutable value; without a
 * Room entity annotation it defines no table.
 */
package com.bellenor.sdk.data.database.model

import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

/**
 * Equality and copy span all fourteen fields, subgroupIds list included; no field has a default.
 */
data class DbBellenorSyncCandidate(
    val id: String,
    val bellenorType: BellenorType,
    val groupId: String?,
    val subgroupIds: List<String>?,
    val heading: String,
    val description: String?,
    val meetPriorMinutes: Long,
    val startTimestamp: Long,
    val endTimestamp: Long?,
    val updatedTimestamp: Long?,
    val expired: Boolean,
    val responseType: BellenorResponseType,
    val tasksResponseType: BellenorTaskResponseType,
    val answerAsHost: BellenorHostAnswerType?
)
