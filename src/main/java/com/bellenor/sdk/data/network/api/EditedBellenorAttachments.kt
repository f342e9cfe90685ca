package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorAttachments[bellenor]; returns attachments exactly as stored.
 */
private object EditedBellenorAttachments {

    operator fun get(bellenor: EditedBellenor) = bellenor.attachments
}
