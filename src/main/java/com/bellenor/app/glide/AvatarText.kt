package com.bellenor.app.glide

import com.bellenor.feature.media.utils.ImageUtils
import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * An avatar drawn from text (the initials of a name). As a URL it reads "text.avatar://<text>",
 * which BellenorStreamUriLoader (Glide) and CoilBellenorUriStringMapper (Coil) turn back into
 * this model for TextAvatarGenerator.
 */
data class AvatarText(val value: String) : Key {

    constructor(firstName: String?, lastName: String?) : this(transcode(firstName, lastName))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(toUrl(value).toByteArray(Key.CHARSET))
    }

    override fun toString(): String = toUrl(value)

    companion object {
        private const val SCHEME_PREFIX = "text.avatar://"

        @JvmStatic
        fun toUrl(text: String?): String = SCHEME_PREFIX + (text ?: "")

        @JvmStatic
        fun test(url: String?): Boolean = url != null && url.startsWith(SCHEME_PREFIX)

        @JvmStatic
        fun fromUrl(url: String?): AvatarText? = if (test(url)) AvatarText(url!!.substring(SCHEME_PREFIX.length)) else null

        /**
         * The initials of a name: at most two letters.
         */
        @JvmStatic
        fun transcode(firstName: String?, lastName: String?): String = ImageUtils.initialAvatarText(firstName, lastName)

        @JvmStatic
        fun transcode(name: String?): String = if (name.isNullOrEmpty()) "" else ImageUtils.initialAvatarText(name)
    }
}
