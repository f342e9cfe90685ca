/*
 * Holds an uploaded file's url, ids and media type; @JvmField exposes each as a plain Java field.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class UploadedFile {

    @JvmField
    var url: String? = null

    @JvmField
    var groupId: String? = null

    @JvmField
    var id: String? = null

    @JvmField
    var mediaType: String? = null

    @JvmField
    var parentId: String? = null
}
