package com.bellenor.sdk.domain.model.chat

import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "chatBellenor" tags this content when encoded polymorphically; absent group,
 * subgroup and colour fields decode to empty strings and zero.
 */
@Serializable
@SerialName("chatBellenor")
@Parcelize
public data class ChatBellenor(
    val id: String,
    val heading: String,
    @Serializable(with = InstantIso8601Serializer::class)
    @TypeParceler<Instant, InstantParceler>()
    val timestamp: Instant,
    val group: String = "",
    val subgroup: String = "",
    val subgroupColor: Int = 0,
) : ChatMessageContent()
