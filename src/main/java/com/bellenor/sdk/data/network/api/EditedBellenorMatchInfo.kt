package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorMatchInfo[bellenor]; returns matchInfo unchanged, nulls included.
 */
private object EditedBellenorMatchInfo {

    operator fun get(bellenor: EditedBellenor) = bellenor.matchInfo
}
