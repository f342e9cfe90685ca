/*
 * Gives each Post subtype one title, taken from its own field, poll question or payment title.
 */
@file:JvmName("PostKt")

package com.bellenor.sdk.domain.model.post

val Post.title: String
    get() = when (this) {
        is PlainPost -> title
        is PollPost -> poll.question
        is PaymentPost -> payment.title
        is ClubPaymentPost -> clubPayment.title
    }
