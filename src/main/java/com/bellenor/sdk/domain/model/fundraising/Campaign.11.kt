package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Campaign(
    private val groupName: String
) {
    /**
     * Sent as JSON and passed in a Parcel. Missing JSON fields decode to empty strings, zero
     * threshold, null time and not visible; scheduledTime uses an ISO-8601 serializer and a custom
     * parceler.
     */
    @Serializable
    @Parcelize
    data class ThanksEmail(
        val headerUrl: String = "",
        val groupName: String = "",
        val title: String = "",
        val message: String = "",
        @Serializable(with = InstantIso8601Serializer::class)
        @TypeParceler<Instant?, InstantParceler>
        val scheduledTime: Instant? = null,
        val revenueThreshold: Long = 0L,
        @SerialName("visible")
        val isVisible: Boolean = false,
    ) : Parcelable
}
