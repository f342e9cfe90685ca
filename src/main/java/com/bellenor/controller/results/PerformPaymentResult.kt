/*
 * Reports whether a payment needs further action, plus an optional client secret.
 */
package com.bellenor.controller.results

class PerformPaymentResult(
    val isActionRequired:Boolean,
    val clientSecret:String?)
