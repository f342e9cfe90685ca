/*
 * Picks a drawable resource id for an attachment icon from its attachment type, or from its MIME
 * type when no type is given.
 */
package com.bellenor.view.helper

import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.bellenor.R

object ResourceHelper {
  @JvmStatic
  fun getAttachmentFileIcon(
    type: AttachmentType?,
    mimeType: String?,
  ): Int {
    val iconId: Int
    // An explicit type wins, and the MIME type is only consulted when type is null. Any unmatched
    // or null result gives the default icon, for example a null type with an unknown MIME type.
    when (type ?: AttachmentType.fromMimeType(mimeType)) {
      AttachmentType.IMAGE -> iconId = R.drawable.icon_attachment_image
      AttachmentType.PDF -> iconId = R.drawable.icon_attachment_pdf
      AttachmentType.DOCUMENT -> iconId = R.drawable.icon_attachment_word
      AttachmentType.SPREADSHEET -> iconId = R.drawable.icon_attachment_excel
      AttachmentType.PRESENTATION -> iconId = R.drawable.icon_attachment_power_point
      AttachmentType.GPX -> iconId = R.drawable.icon_attachment_gpx_tint
      AttachmentType.CSV -> iconId = R.drawable.icon_attachment_spreadsheet
      AttachmentType.TEXT -> iconId = R.drawable.icon_attachment_text_document
      else -> iconId = R.drawable.icon_attachment_power_default
    }
    return iconId
  }

  @JvmStatic
  fun getAttachmentFileIcon(mimeType: String?): Int {
    return getAttachmentFileIcon(null, mimeType)
  }
}
