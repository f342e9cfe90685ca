package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorVisibility[bellenor]; returns visibility exactly as stored.
 */
private object EditedBellenorVisibility {

    operator fun get(bellenor: EditedBellenor) = bellenor.visibility
}
