package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Decoding fails when id or untranslatedName is absent; any other field missing from the input
 * takes its default instead.
 */
@Serializable
data class Campaign(
    val id: String,
    val untranslatedName: String,
    val description: String = "",
    val keywords: String? = null,
    val currency: String = "",
    val isActive: Boolean = false,
    val seller: Member? = null,
    val itemGroup: ItemGroup = ItemGroup(),
    val bankAccount: BankAccount? = null,
    val banner: Banner? = null,
    val viewUrl: String? = null,
    val donationInfo: DonationInfo? = null,
    val fundraisingInfo: FundraisingInfo? = null,
    val deliveryInfo: DeliveryInfo? = null,
    val promotion: Promotion? = null,
    val salesInfo: SalesInfo? = null,
    val nrOfActivatedSellers: Int = 0,
) {
    /**
     * Unlike Campaign, this is also Parcelable, so it can go into a Bundle on its own.
     */
    @Serializable
    @Parcelize
    data class Promotion(
        val code: String = "",
        val description: String = "",
        val color: String = "",
        val currency: String = "",
        val threshold: Int = 0,
        val bonus: Int = 0,
        val isFulfilled: Boolean = false,
    ) : Parcelable

    /**
     * Only id lacks a default and must be present when decoding; omitted fields become empty
     * strings, zero totals and an empty sales list.
     */
    @Serializable
    @Parcelize
    data class SalesInfo(
        val id: String,
        val isActivated: Boolean = false,
        val sellerName: String = "",
        val sellerImage: String = "",
        val sellerShortId: String = "",
        val salesLink: String = "",
        val salesLinkCode: String = "",
        val totalRevenue: Long = 0,
        val itemSaleCount: Int = 0,
        val sales: List<Sale> = emptyList()
    ) : Parcelable
}
