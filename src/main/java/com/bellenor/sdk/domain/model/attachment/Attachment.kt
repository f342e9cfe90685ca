/*
 * Describes one attachment that can travel as a Parcelable, be encoded with kotlinx.serialization
 * and be Java-serialized. mediaType gives the effective MIME type, mock builds sample instances
 * that cycle through the types, and AscComparator sorts attachments oldest first by epochMillis.
 */
package com.bellenor.sdk.domain.model.attachment

import android.os.Parcelable
import java.util.Comparator
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Attachment(
    val id: String = "",
    val title: String,
    val type: AttachmentType,
    val mediaUrl: String,
    val epochMillis: Long = System.currentTimeMillis(),
    val mimeType: String? = null
) : Parcelable, java.io.Serializable {
    companion object {
        @JvmStatic
        fun mock(id: Int): Attachment {
            // The type is picked by id modulo the number of entries; for example, with three
            // types, id 4 picks entries[1].
            return Attachment(
                id.toString(),
                "Sample Attachment",
                AttachmentType.entries[id % AttachmentType.entries.size],
                "https://example.com/sample.pdf",
                System.currentTimeMillis(),
                "application/pdf"
            )
        }
    }

    val mediaType: String
        // Falls back to the type's default MIME type when none is set
        get() = mimeType ?: type.mimeType

    class AscComparator : Comparator<Attachment> {
        override fun compare(lhs: Attachment, rhs: Attachment): Int {
            // Equal timestamps compare as 0.
            return lhs.epochMillis.compareTo(rhs.epochMillis)
        }
    }
}
