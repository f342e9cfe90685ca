package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorPicture[bellenor]; returns picture unchanged, nulls included.
 */
private object EditedBellenorPicture {

    operator fun get(bellenor: EditedBellenor) = bellenor.picture
}
