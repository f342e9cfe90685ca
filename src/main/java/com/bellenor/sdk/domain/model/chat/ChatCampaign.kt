/*
 * Defines the campaign payload of a chat message, which can be serialized to JSON and passed in an
 * Android Parcel.
 */
package com.bellenor.sdk.domain.model.chat

import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.util.parcel.LocalDateParceler
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name chatCampaign identifies this class when it is serialized as a subtype of
 * ChatMessageContent. Both dates are written as ISO-8601 strings and parceled through
 * LocalDateParceler.
 */
@SerialName("chatCampaign")
@Parcelize
@Serializable
data class ChatCampaign(
    val id: String,
    @SerialName("campaignType")
    val type: CampaignType,
    val name: String,
    @Serializable(with = LocalDateIso8601Serializer::class)
    @TypeParceler<LocalDate, LocalDateParceler>
    val startDate: LocalDate,
    @Serializable(with = LocalDateIso8601Serializer::class)
    @TypeParceler<LocalDate, LocalDateParceler>
    val endDate: LocalDate,
    val linkText: String = "",
    val linkUrl: String = "",
    val logoUrl: String = "",
    val buttons: List<ChatButton> = emptyList(),
) : ChatMessageContent() {

    /**
     * logoUrl defaults to an empty string, so an empty value becomes null and means there is no
     * avatar. Any other value is used as the avatar URL unchanged.
     */
    override val avatarUrl: String? get() = logoUrl.ifEmpty { null }
}
