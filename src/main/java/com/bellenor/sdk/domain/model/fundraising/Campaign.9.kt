package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Domain model representation of a fundraising campaign.
 */
@Serializable
public class Campaign(
  public val id: String,
) {
  /**
   * Stores information for sales through a specific campaign link
   *
   * @param id The ID of this sales info.
   * @param isActivated Whether this sales link is activated.
   * @param sellerName The name of the seller.
   * @param sellerImage The image of the seller.
   * @param sellerShortId The short ID of the seller.
   * @param salesLink The sales link of the seller.
   * @param salesLinkCode The sales link code of the seller.
   * @param totalRevenue The total revenue that is generated through this sale link.
   * @param itemSaleCount The sold item count through this sales link.
   * @param sales List of sales made through this sales link.
   */
  @Parcelize
  @Serializable
  public data class SalesInfo(
    public val id: String,
    @SerialName("activated") public val isActivated: Boolean = false,
    public val sellerName: String = "",
    public val sellerImage: String = "",
    public val sellerShortId: String = "",
    @SerialName("salesLinkV2") public val salesLink: String = "",
    public val salesLinkCode: String = "",
    public val totalRevenue: Long = 0,
    public val itemSaleCount: Int = 0,

    public val sales: List<Sale> = emptyList(),
  ) : Parcelable
}
