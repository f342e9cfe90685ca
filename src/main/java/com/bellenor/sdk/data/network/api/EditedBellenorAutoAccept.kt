package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorAutoAccept[bellenor]; returns autoAccept exactly as stored.
 */
private object EditedBellenorAutoAccept {

    operator fun get(bellenor: EditedBellenor) = bellenor.autoAccept
}
