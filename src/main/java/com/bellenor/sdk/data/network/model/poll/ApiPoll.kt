/*
 * Network form of a poll for kotlinx.serialization; only type and question are required, because
 * every other property has a default.
 */
package com.bellenor.sdk.data.network.model.poll

import com.bellenor.sdk.domain.model.poll.PollType
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Collections missing from a payload decode as null, not as empty.
 */
@Serializable
data class ApiPoll(
    val type: PollType,
    val question: String,
    val description: String? = null,
    val dueBy: Instant? = null,
    val bellenorId: String? = null,
    val multipleChoice: Boolean = false,
    val expired: Boolean = false,
    val hideVotes: Boolean = false,
    val options: List<ApiPollOption>? = null,
    val blankVotes: Set<String>? = null,
    val behalfOfIds: Set<String>? = null,
)
