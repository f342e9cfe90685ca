package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorType[bellenor]; returns type unchanged, nulls included.
 */
private object EditedBellenorType {

    operator fun get(bellenor: EditedBellenor) = bellenor.type
}
