/*
 * Converts a nullable list of attachments to and from a JSON text column through the shared JSON
 * instance, and keeps one reusable converter in the companion object.
 */
package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Convert a `List<Attachment>` field into its JSON representation for use in a db schema column.
 *
 */
class AttachmentsConverter : Converter<List<Attachment>?> {

    override fun convertDbToEntityField(value: String?): List<Attachment>? {
        // A null or empty column reads back as null, not an empty list, while an empty list is
        // written as encoded JSON text.
        return if (value != null && value.isNotEmpty()) {
            JSON.decodeFromString<List<Attachment>?>(value)
        } else {
            null
        }
    }

    override fun convertEntityToDbField(value: List<Attachment>?): String? {
        return value?.let {
            JSON.encodeToString(it)
        }
    }

    companion object {
        val instance: AttachmentsConverter = AttachmentsConverter()
    }
}
