package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorLocation[bellenor]; returns location unchanged, nulls included.
 */
private object EditedBellenorLocation {

    operator fun get(bellenor: EditedBellenor) = bellenor.location
}
