/*
 * Classifies group resources by kind and maps each kind to a drawable icon and an outgoing MIME
 * type, while fromMimeType maps incoming MIME strings back to a kind. The two directions are not
 * symmetric: many incoming MIME strings collapse into one kind, and each kind emits a single MIME
 * type. FOLDER and LINK have icons but no MIME type, and fromMimeType never returns them.
 */
package com.bellenor.model

import com.bellenor.bellenor.R

enum class GroupResourceType {
    UNKNOWN, FOLDER, LINK, IMAGE, PDF, DOCUMENT, SPREADSHEET, PRESENTATION, CSV, TEXT, GPX;

    /**
     * Every constant except UNKNOWN is listed, so only UNKNOWN falls through to the default icon.
     */
    val iconResId: Int
        get() = when (this) {
            FOLDER -> R.drawable.icon_folder
            IMAGE -> R.drawable.icon_attachment_image
            PDF -> R.drawable.icon_attachment_pdf
            DOCUMENT -> R.drawable.icon_attachment_word
            TEXT -> R.drawable.icon_attachment_text_document
            SPREADSHEET -> R.drawable.icon_attachment_excel
            CSV -> R.drawable.icon_attachment_spreadsheet
            PRESENTATION -> R.drawable.icon_attachment_power_point
            GPX -> R.drawable.icon_attachment_gpx_tint
            LINK -> R.drawable.icon_file_link
            else -> R.drawable.icon_attachment_power_default
        }

    /**
     * Null for FOLDER, LINK and UNKNOWN. Each non-null value maps back to its own constant through
     * fromMimeType, but IMAGE always yields image/jpeg, so a resource read as image/png is emitted
     * as image/jpeg.
     */
    val mimeType: String?
        get() = when (this) {
            IMAGE -> "image/jpeg"
            PDF -> "application/pdf"
            DOCUMENT -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            TEXT -> "text/plain"
            SPREADSHEET -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            CSV -> "text/csv"
            PRESENTATION -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            GPX -> "application/gpx+xml"
            else -> null
        }

    companion object {
        /**
         * Matching is exact and case-sensitive, so an upper-case value or one with parameters,
         * such as text/plain; charset=utf-8, gives UNKNOWN.
         */
        fun fromMimeType(mimeType: String?): GroupResourceType {
            if (mimeType == null) return UNKNOWN
            return when (mimeType) {
                "image/jpeg", "image/tiff", "image/bmp", "image/gif", "image/jpg", "image/png", "image/x-ms-bmp", "image/*" -> IMAGE
                "application/pdf" -> PDF
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword" -> DOCUMENT
                "application/rtf", "application/richtext", "text/richtext", "application/x-rtf", "text/rtf", "text/plain" -> TEXT
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-excel" -> SPREADSHEET
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-powerpoint" -> PRESENTATION
                "application/gpx+xml" -> GPX
                "text/csv" -> CSV
                else -> UNKNOWN
            }
        }

        /**
         * Null and unlisted strings give false, since both map to UNKNOWN.
         */
        fun isMimeTypeSupported(mimeType: String?): Boolean {
            return fromMimeType(mimeType) != UNKNOWN
        }
    }
}
