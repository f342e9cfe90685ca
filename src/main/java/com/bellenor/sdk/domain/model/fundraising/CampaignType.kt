/*
 * Lists the kinds of fundraising campaign with their serialized names and sorts them by goal type:
 * scratch cards and raffles have count-based goals, and every other kind has a price-based goal.
 */
package com.bellenor.sdk.domain.model.fundraising

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CampaignType {
  @SerialName("SCRATCHCARDS")
  SCRATCH_CARD,

  @SerialName("PRODUCTS")
  PRODUCT,

  SPOT_THE_BALL,
  RAFFLE,

  @SerialName("SUPERDRAW")
  SUPER_DRAW,
  ;

  val isCountBasedGoal: Boolean
    get() = this == SCRATCH_CARD || this == RAFFLE

  val isPriceBasedGoal: Boolean
    get() = !isCountBasedGoal

  val isScratchCards: Boolean
    get() = this == SCRATCH_CARD

  val isProducts: Boolean
    get() = this == PRODUCT

  val isSpotTheBall: Boolean
    get() = this == SPOT_THE_BALL

  val isRaffle: Boolean
    get() = this == RAFFLE

  val isSuperDraw: Boolean
    get() = this == SUPER_DRAW

  companion object {
    @JvmStatic
    fun fromProtocolString(value: String?): CampaignType? {
      if (value.isNullOrEmpty()) {
        return null
      }
      // valueOf matches the exact, case-sensitive constant name, so "RAFFLE" resolves, while
      // "raffle" or unknown text returns null instead of throwing.
      return try {
        valueOf(value)
      } catch (_: Exception) {
        null
      }
    }
  }
}
