package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorOpenEnded[bellenor]; returns openEnded exactly as stored.
 */
private object EditedBellenorOpenEnded {

    operator fun get(bellenor: EditedBellenor) = bellenor.openEnded
}
