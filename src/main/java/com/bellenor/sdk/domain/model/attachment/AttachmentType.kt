/*
 * Maps attachment kinds to integer protocol codes, to one canonical MIME type and to a file
 * extension, and back again from MIME strings or codes. Lookups in either direction return null
 * for anything unmapped. AttachmentTypeSerializer carries the code over the wire. Several MIME
 * types collapse into one kind, so a conversion out and back can return a different string.
 */
package com.bellenor.sdk.domain.model.attachment

import kotlinx.serialization.Serializable

@Serializable(with = AttachmentTypeSerializer::class)
public enum class AttachmentType(public val code: Int) {
    UNDETERMINED(0x0),
    IMAGE(0x1),
    PDF(0x2),
    DOCUMENT(0x3),
    SPREADSHEET(0x4),
    PRESENTATION(0x5),
    GPX(0x6),
    CSV(0x7),
    TEXT(0x8);

    /**
     * Gives one canonical MIME type per kind, so image/png passed through fromMimeType comes back
     * here as image/jpeg.
     */
    public val mimeType: String
        get() = when (this) {
            IMAGE -> "image/jpeg"
            PDF -> "application/pdf"
            DOCUMENT -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            SPREADSHEET -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            PRESENTATION -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            GPX -> "application/gpx+xml"
            CSV -> "text/csv"
            TEXT -> "text/plain"
            UNDETERMINED -> "application/octet-stream"
        }

    /**
     * The extension depends only on the kind, never on the source file name or the incoming MIME
     * type.
     */
    public fun guessFileExtension(): String = when (this) {
        IMAGE -> "jpg"
        PDF -> "pdf"
        DOCUMENT -> "doc"
        SPREADSHEET -> "xls"
        PRESENTATION -> "ppt"
        GPX -> "gpx"
        TEXT -> "txt"
        UNDETERMINED -> "bin"
        CSV -> "csv"
    }

    public fun toProtocolInt(): Int = code

    public companion object {
        public val SUPPORTED_MIME_TYPES: Array<String> = arrayOf(
            "image/jpeg", "image/gif", "image/png", "image/bmp", "image/tiff", "image/x-ms-bmp",
            "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/plain", "application/rtf", "application/x-rtf", "application/richtext", "text/richtext", "text/rtf",
            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/csv",
            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/gpx+xml"
        )

        /**
         * Exact, case-sensitive string match. Null, an unlisted type, or a value with parameters
         * such as text/plain; charset=utf-8 all yield null.
         */
        @JvmStatic
        public fun fromMimeType(mimeType: String?): AttachmentType? =
            if (mimeType == null) null else when (mimeType) {
                "image/jpeg", "image/tiff", "image/bmp", "image/gif", "image/jpg", "image/png",
                "image/*", "image/x-ms-bmp" -> IMAGE
                "application/pdf" -> PDF
                "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> DOCUMENT
                "text/plain", "application/rtf", "application/x-rtf", "text/rtf", "application/richtext", "text/richtext" -> TEXT
                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> SPREADSHEET
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> PRESENTATION
                "text/csv" -> CSV
                "application/gpx+xml" -> GPX
                else -> null
            }

        /**
         * Linear search over the entries. An unknown code such as 9 gives null here, whereas
         * AttachmentTypeSerializer throws for it.
         */
        @JvmStatic
        public fun fromProtocolInt(value: Int): AttachmentType? = entries.firstOrNull { it.code == value }

        @JvmStatic
        public fun supportsMimeType(mimeType: String?): Boolean = fromMimeType(mimeType) != null
    }
}
