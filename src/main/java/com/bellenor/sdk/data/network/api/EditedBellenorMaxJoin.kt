package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorMaxJoin[bellenor]; returns maxJoin exactly as stored.
 */
private object EditedBellenorMaxJoin {

    operator fun get(bellenor: EditedBellenor) = bellenor.maxJoin
}
