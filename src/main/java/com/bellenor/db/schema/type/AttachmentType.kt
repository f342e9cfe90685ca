/*
 * Maps attachment kinds to and from MIME types, file extensions and protocol integers. mimeType,
 * guessFileExtension and toProtocolInt go outward, while fromMimeType and fromProtocolInt go back
 * and return null for input they do not know. Round trips are not always exact; UNDETERMINED, for
 * example, comes back as null both ways.
 */
package com.bellenor.db.schema.type

enum class AttachmentType {

    UNDETERMINED,
    IMAGE,
    PDF,
    DOCUMENT,
    SPREADSHEET,
    PRESENTATION,
    GPX,
    CSV,
    TEXT,
    ;

    /**
     * Gives one MIME type per kind, so IMAGE always reports image/jpeg even when fromMimeType
     * matched a PNG or GIF.
     */
    val mimeType: String
        get() = when (this) {
            UNDETERMINED -> "application/octet-stream"
            IMAGE -> "image/jpeg"
            PDF -> "application/pdf"
            DOCUMENT -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            SPREADSHEET -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            PRESENTATION -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            GPX -> "application/gpx+xml"
            CSV -> "text/csv"
            TEXT -> "text/plain"
        }

    /**
     * Returns a short extension per kind; for example DOCUMENT gives "doc" and UNDETERMINED gives
     * "bin".
     */
    fun guessFileExtension(): String = when (this) {
        UNDETERMINED -> "bin"
        IMAGE -> "jpg"
        PDF -> "pdf"
        DOCUMENT -> "doc"
        SPREADSHEET -> "xls"
        PRESENTATION -> "ppt"
        GPX -> "gpx"
        CSV -> "csv"
        TEXT -> "txt"
    }

    /**
     * The codes match declaration order but are written out, so reordering the constants does not
     * change the numbers sent.
     */
    fun toProtocolInt(): Int = when (this) {
        UNDETERMINED -> 0
        IMAGE -> 1
        PDF -> 2
        DOCUMENT -> 3
        SPREADSHEET -> 4
        PRESENTATION -> 5
        GPX -> 6
        CSV -> 7
        TEXT -> 8
    }

    companion object {

        val SUPPORTED_MIME_TYPES: Array<String> = arrayOf(
            "image/jpeg",
            "image/gif",
            "image/png",
            "image/bmp",
            "image/tiff",
            "image/x-ms-bmp",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/plain",
            "application/rtf",
            "application/x-rtf",
            "application/richtext",
            "text/richtext",
            "text/rtf",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/csv",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/gpx+xml",
        )

        /**
         * Matching is exact and case-sensitive. The RTF variants map to TEXT, and null,
         * "image/JPEG" or application/octet-stream give null.
         */
        @JvmStatic
        fun fromMimeType(mimeType: String?): AttachmentType? = when (mimeType) {
            "image/jpeg",
            "image/tiff",
            "image/bmp",
            "image/x-ms-bmp",
            "image/gif",
            "image/jpg",
            "image/png",
            "image/*" -> IMAGE

            "application/pdf" -> PDF

            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> DOCUMENT

            "text/plain",
            "application/x-rtf",
            "application/rtf",
            "application/richtext",
            "text/richtext",
            "text/rtf" -> TEXT

            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> SPREADSHEET

            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> PRESENTATION

            "text/csv" -> CSV

            "application/gpx+xml" -> GPX

            else -> null
        }

        /**
         * 0 is not listed, so UNDETERMINED.toProtocolInt() comes back as null here, as does any
         * value outside 1 to 8.
         */
        @JvmStatic
        fun fromProtocolInt(value: Int): AttachmentType? = when (value) {
            1 -> IMAGE
            2 -> PDF
            3 -> DOCUMENT
            4 -> SPREADSHEET
            5 -> PRESENTATION
            6 -> GPX
            7 -> CSV
            8 -> TEXT
            else -> null
        }
    }
}
