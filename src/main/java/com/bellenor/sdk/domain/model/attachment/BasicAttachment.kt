/*
 * Read-only shape of an attachment: a title, type and URL.
 */
package com.bellenor.sdk.domain.model.attachment

interface BasicAttachment {
    val title: String
    val attachmentType: AttachmentType
    val url: String
}
