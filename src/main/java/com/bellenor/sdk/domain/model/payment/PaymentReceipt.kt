/*
 * Holds one payment receipt as an immutable Parcelable value so it can travel between Android
 * components. Parcelize generates the parcel code, with the Instant timestamp written through
 * InstantParceler. The companion's mock builds filled-in sample receipts, and hasGainedDiscount
 * scans the line items.
 */
package com.bellenor.sdk.domain.model.payment

import android.os.Parcelable
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Nullable ids and the fee may be absent, while the instalment fields default to 0 and null when
 * no instalment data is given.
 */
@Parcelize
data class PaymentReceipt(
    val id: String,
    val simpleId: String,
    val payoutProvider: String,
    val currency: String,
    val countryCode: String,
    val status: String,
    val statement: String,
    val name: String,
    val groupName: String,
    val payerName: String,
    val payerEmail: String,
    val payerPhoneNumber: String,
    val recipientName: String,
    val recipientEmail: String,
    val recipientPhoneNumber: String,
    val recipientClubName: String,
    val behalfOfName: String,
    val behalfOfMembershipId: String?,
    val behalfOfProfileId: String?,
    val payoutMethodId: String?,
    val payoutMethodName: String,
    val paymentSource: String,
    @TypeParceler<Instant, InstantParceler>
    val timestamp: Instant,
    val total: Long,
    val fee: Long? = null,
    val numInstalments: Int = 0,
    val instalmentNumber: Int? = null,
    val items: List<PaymentItem> = emptyList(),
) : Parcelable {
    companion object {
        /**
         * Derives every text field from id, so mock("7") yields simpleId "7R7" and name "Event 7
         * …". The timestamp is read from the clock at each call, so two mocks with the same id can
         * differ and then are not equal.
         */
        fun mock(id: String) = PaymentReceipt(
            id = id,
            simpleId = id + 'R' + id,
            payoutProvider = "stripe",
            currency = "NOK",
            countryCode = "NO",
            status = "succeeded",
            statement = "Example*Event",
            name = "Event $id with a very very very long name",
            groupName = "Group $id",
            payerName = "Payer $id",
            payerEmail = "payer@mail.example",
            payerPhoneNumber = "+4712345678",
            recipientName = "Recipient $id",
            recipientEmail = "test@mail.example",
            recipientPhoneNumber = "+4798765432",
            recipientClubName = "Club $id",
            behalfOfName = "On behalf of $id",
            behalfOfMembershipId = null,
            behalfOfProfileId = null,
            payoutMethodId = null,
            payoutMethodName = "Bank ****1234",
            paymentSource = "card",
            timestamp = Clock.System.now(),
            // Amounts are in minor currency units.
            total = 10_000L,
            fee = 300L,
            numInstalments = 1,
            instalmentNumber = 1,
            items = (1..2).map {
                // Two items of 5_000 each add up to the 10_000 total, and none is negative, so
                // hasGainedDiscount returns false for a mock.
                PaymentItem(
                    description = "Item $it with a very very very very long description",
                    category = "category$it",
                    quantity = 1,
                    amount = 5_000L,
                )
            },
        )
    }

    // A negative item amount represents a discount.
    fun hasGainedDiscount(): Boolean = items.any { it.amount < 0L }
}
