package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorAutoReminderType[bellenor]; returns autoReminderType exactly as stored.
 */
private object EditedBellenorAutoReminderType {

    operator fun get(bellenor: EditedBellenor) = bellenor.autoReminderType
}
