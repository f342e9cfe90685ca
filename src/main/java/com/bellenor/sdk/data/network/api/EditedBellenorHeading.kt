package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorHeading[bellenor]; returns heading unchanged, nulls included.
 */
private object EditedBellenorHeading {

    operator fun get(bellenor: EditedBellenor) = bellenor.heading
}
