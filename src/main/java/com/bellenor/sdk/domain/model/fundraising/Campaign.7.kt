package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The prize may be null and is private, so only this class can read it.
 */
@Serializable
class Campaign(
        public val type: CampaignType,
        public val description: String,
        private val prize: Prize?
) {

        @OptIn(ExperimentalSerializationApi::class)
        @Parcelize
        @Serializable
        public data class Prize(
                // Always written, even when it holds the default value
                @EncodeDefault
                public val type: String = TYPE_GIFT_CARD,
                public val description: String = "",
                // Always written, even when it holds the default value
                @EncodeDefault
                public val provider: String = PROVIDER_TANGO,
                public val percentage: Int = 0,
                public val prizeValue: Long = 0
        ) : Parcelable {
                public companion object {

                        public const val TYPE_GIFT_CARD: String = "GIFT_CARD"
                        public const val TYPE_PROVIDED: String = "PROVIDED"
                        public const val PROVIDER_TANGO: String = "TANGO"

                        @JvmStatic
                        public fun makeDefault(): Prize {
                                // Only percentage differs from the constructor defaults, so this
                                // yields a TANGO gift card with percentage 10, an empty
                                // description and a prizeValue of 0.
                                return Prize(percentage = 10)
                        }
                }
        }
}
