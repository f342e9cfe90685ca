/*
 * Lists a host's possible answers, with SerialName giving the lowercase strings used when
 * serialized.
 */
package com.bellenor.sdk.domain.model.bellenor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BellenorHostAnswerType {
    @SerialName("declined") DECLINED,
    @SerialName("accepted") ACCEPTED,
    @SerialName("unanswered") UNANSWERED
}
