/*
 * Translates attachment types in both directions between the db schema enum, called legacy here,
 * and the domain enum, pairing constants of the same name. Both when expressions have no else
 * branch. Because of that, a constant added to either enum stops the matching function from
 * compiling until a branch is written for it.
 */
package com.bellenor.sdk.mapper

import com.bellenor.sdk.domain.model.attachment.AttachmentType

/**
 * Maps the db schema type to the domain type, e.g. PDF to PDF.
 */
fun com.bellenor.db.schema.type.AttachmentType.toDomain(): AttachmentType = when (this) {
    com.bellenor.db.schema.type.AttachmentType.UNDETERMINED -> AttachmentType.UNDETERMINED
    com.bellenor.db.schema.type.AttachmentType.IMAGE -> AttachmentType.IMAGE
    com.bellenor.db.schema.type.AttachmentType.PDF -> AttachmentType.PDF
    com.bellenor.db.schema.type.AttachmentType.DOCUMENT -> AttachmentType.DOCUMENT
    com.bellenor.db.schema.type.AttachmentType.SPREADSHEET -> AttachmentType.SPREADSHEET
    com.bellenor.db.schema.type.AttachmentType.PRESENTATION -> AttachmentType.PRESENTATION
    com.bellenor.db.schema.type.AttachmentType.GPX -> AttachmentType.GPX
    com.bellenor.db.schema.type.AttachmentType.CSV -> AttachmentType.CSV
    com.bellenor.db.schema.type.AttachmentType.TEXT -> AttachmentType.TEXT
}

fun AttachmentType.toLegacy(): com.bellenor.db.schema.type.AttachmentType = when (this) {
    AttachmentType.UNDETERMINED -> com.bellenor.db.schema.type.AttachmentType.UNDETERMINED
    AttachmentType.IMAGE -> com.bellenor.db.schema.type.AttachmentType.IMAGE
    AttachmentType.PDF -> com.bellenor.db.schema.type.AttachmentType.PDF
    AttachmentType.DOCUMENT -> com.bellenor.db.schema.type.AttachmentType.DOCUMENT
    AttachmentType.SPREADSHEET -> com.bellenor.db.schema.type.AttachmentType.SPREADSHEET
    AttachmentType.PRESENTATION -> com.bellenor.db.schema.type.AttachmentType.PRESENTATION
    AttachmentType.GPX -> com.bellenor.db.schema.type.AttachmentType.GPX
    AttachmentType.CSV -> com.bellenor.db.schema.type.AttachmentType.CSV
    AttachmentType.TEXT -> com.bellenor.db.schema.type.AttachmentType.TEXT
}
