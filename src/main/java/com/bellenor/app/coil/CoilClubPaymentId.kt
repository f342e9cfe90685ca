/*
 * Typed wrapper so a payment id routes to the club logo fetcher's factory.
 */
package com.bellenor.app.coil

data class CoilClubPaymentId(val value: String)
