package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorDeadline[bellenor]; returns deadline unchanged, nulls included.
 */
private object EditedBellenorDeadline {

    operator fun get(bellenor: EditedBellenor) = bellenor.deadline
}
