package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorTasks[bellenor]; returns tasks exactly as stored.
 */
private object EditedBellenorTasks {

    operator fun get(bellenor: EditedBellenor) = bellenor.tasks
}
