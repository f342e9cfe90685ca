package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorEndTime[bellenor]; returns endTime unchanged, nulls included.
 */
private object EditedBellenorEndTime {

    operator fun get(bellenor: EditedBellenor) = bellenor.endTime
}
