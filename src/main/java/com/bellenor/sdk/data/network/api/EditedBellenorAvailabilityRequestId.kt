package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorAvailabilityRequestId[bellenor]; returns availabilityRequestId exactly as
 * stored.
 */
private object EditedBellenorAvailabilityRequestId {

    operator fun get(bellenor: EditedBellenor) = bellenor.availabilityRequestId
}
