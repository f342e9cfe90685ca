package com.bellenor.app.coil

import coil3.key.Keyer
import coil3.request.Options

import com.bellenor.app.glide.AvatarText

/** [Keyer] based on the string form of the avatar text. */
class CoilAvatarTextKeyer : Keyer<AvatarText> {
    /**
     * Texts with the same string form share one cache key.
     */
    override fun key(data: AvatarText, options: Options): String = data.toString()
}
