package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorPayment[bellenor]; returns payment unchanged, nulls included.
 */
private object EditedBellenorPayment {

    operator fun get(bellenor: EditedBellenor) = bellenor.payment
}
