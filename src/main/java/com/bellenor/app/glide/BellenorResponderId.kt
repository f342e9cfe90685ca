/*
 * Glide avatar id whose disk cache key is built only from its string value.
 */
package com.bellenor.app.glide

import com.bumptech.glide.load.Key
import java.security.MessageDigest

data class BellenorResponderId(
    val value: String?,
    override val isNameAsFallback: Boolean = true,
) : AvatarId() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A null value writes the same bytes as an empty string, so the two share one cache key.
        messageDigest.update((value ?: "").toByteArray(Key.CHARSET))
    }
}
