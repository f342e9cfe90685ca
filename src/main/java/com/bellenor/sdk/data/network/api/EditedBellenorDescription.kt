package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorDescription[bellenor]; returns description unchanged, nulls included.
 */
private object EditedBellenorDescription {

    operator fun get(bellenor: EditedBellenor) = bellenor.description
}
