/*
 * Converts payment models to JSON text columns for Room and back: lists of products and items, an
 * instalment receipt and a payment selection. Every converter is nullable: null writes null, null
 * text reads as null, and a stored JSON null literal reads as null through the nullable
 * serializer.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.payment.ClubPaymentProduct
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentSelection
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

internal class PaymentConverters {

    @TypeConverter
    fun clubPaymentProductsToString(value: List<ClubPaymentProduct>?): String? = value?.let {
        JSON.encodeToString(ListSerializer(ClubPaymentProduct.serializer()), it)
    }

    @TypeConverter
    fun stringToClubPaymentProducts(value: String?): List<ClubPaymentProduct>? = value?.let {
        JSON.decodeFromString(ListSerializer(ClubPaymentProduct.serializer()).nullable, it)
    }

    @TypeConverter
    fun instalmentReceiptToString(value: PaymentInstalment.Receipt?): String? = value?.let {
        JSON.encodeToString(PaymentInstalment.Receipt.serializer(), it)
    }

    @TypeConverter
    fun stringToInstalmentReceipt(value: String?): PaymentInstalment.Receipt? = value?.let {
        JSON.decodeFromString(PaymentInstalment.Receipt.serializer().nullable, it)
    }

    @TypeConverter
    fun paymentItemsToString(value: List<PaymentItem>?): String? = value?.let {
        JSON.encodeToString(ListSerializer(PaymentItem.serializer()), it)
    }

    @TypeConverter
    fun stringToPaymentItems(value: String?): List<PaymentItem>? = value?.let {
        JSON.decodeFromString(ListSerializer(PaymentItem.serializer()).nullable, it)
    }

    @TypeConverter
    fun paymentSelectionToString(value: PaymentSelection?): String? = value?.let {
        JSON.encodeToString(PaymentSelection.serializer(), it)
    }

    @TypeConverter
    fun stringToPaymentSelection(value: String?): PaymentSelection? = value?.let {
        JSON.decodeFromString(PaymentSelection.serializer().nullable, it)
    }

}
