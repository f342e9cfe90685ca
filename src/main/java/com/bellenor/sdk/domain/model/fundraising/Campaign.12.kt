package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the payload decode to null, zero or UNDEFINED
 * instead of failing.
 */
@Serializable
data class Campaign(
    val circleId: String? = null,
    val title: String? = null,
    val blurb: String? = null,
    val description: String? = null,
    private val cover: Cover? = null,
    val status: CampaignStatus? = null,
    val currencyCode: String? = null,
    val funded: Long = 0L,
    val fundingGoal: Long = 0L,
    val supporters: Long = 0L,
    val scope: CampaignScope = CampaignScope.UNDEFINED,
    private val configuration: Configuration? = null,
    private val winner: Winner? = null,
) {

    /**
     * The SerialName values keep the wire keys without the "is" prefix, so renaming these Kotlin
     * properties leaves the JSON format unchanged.
     */
    @Parcelize
    @Serializable
    data class Winner(
        val name: String = "",
        val email: String = "",
        val phone: String = "",
        @SerialName("winnerRedacted")
        val isWinnerRedacted: Boolean = false,
        @SerialName("noWinner")
        val isNoWinner: Boolean = false,
        @SerialName("winnerAnonymous")
        val isWinnerAnonymous: Boolean = false,
        val prizeValue: Long = 0L,
    ) : Parcelable
}
