/*
 * Carries payment data read through Gson, whose JSON key "id" fills paymentId; every constructor
 * parameter defaults to empty or zero.
 */
package com.bellenor.controller.results

import com.google.gson.annotations.SerializedName

data class JoinPaymentBellenorResult @JvmOverloads constructor(
    @SerializedName("id")
    val paymentId:String = "",
    val simpleId:String = "",
    val payoutProvider:String = "",
    val currency:String = "",
    val countryCode:String = "",
    val status:String = "",
    val total:Long = 0,
    val ephemeralKey:String = "",
    val paymentIntent:String = "",
    val stripePublishableKey:String = "",
    val stripeCustomerId:String = "",
    val statementDescription:String = "",
    val payerName:String = ""
) {
    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString ignore it.
     */
    var isPaymentRequired:Boolean = false
}
