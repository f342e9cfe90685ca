/*
 * Holds the data of one uploaded image and orders images by name.
 */
package com.bellenor.feature.media.model

import androidx.annotation.Keep

@Keep
class UploadedImage : Comparable<UploadedImage> {

    @JvmField
    var url: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var length: Int = 0

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    /**
     * Uses case-sensitive String order, with a null name counted as empty.
     */
    override fun compareTo(other: UploadedImage): Int {
        val thisName = this.name ?: ""
        val otherName = other.name ?: ""
        return thisName.compareTo(otherName)
    }
}
