package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorHostProfileIds[bellenor]; returns hostProfileIds exactly as stored.
 */
private object EditedBellenorHostProfileIds {

    operator fun get(bellenor: EditedBellenor) = bellenor.hostProfileIds
}
