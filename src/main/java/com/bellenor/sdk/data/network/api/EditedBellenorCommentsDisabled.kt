package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorCommentsDisabled[bellenor]; returns commentsDisabled exactly as stored.
 */
private object EditedBellenorCommentsDisabled {

    operator fun get(bellenor: EditedBellenor) = bellenor.commentsDisabled
}
