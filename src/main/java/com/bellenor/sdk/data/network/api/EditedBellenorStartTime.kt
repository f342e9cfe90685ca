package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorStartTime[bellenor]; returns startTime unchanged, nulls included.
 */
private object EditedBellenorStartTime {

    operator fun get(bellenor: EditedBellenor) = bellenor.startTime
}
