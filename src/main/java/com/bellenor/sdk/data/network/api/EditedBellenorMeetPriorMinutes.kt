package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorMeetPriorMinutes[bellenor]; returns meetPriorMinutes exactly as stored.
 */
private object EditedBellenorMeetPriorMinutes {

    operator fun get(bellenor: EditedBellenor) = bellenor.meetPriorMinutes
}
