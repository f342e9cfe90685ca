package com.bellenor.app.coil

import coil3.map.Mapper
import coil3.request.Options

import com.bellenor.app.glide.AvatarText
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.CharsAvatar

/** [Mapper] that maps char avatars to [AvatarText] and other avatars to their URL. */
class CoilAvatarMapper : Mapper<Avatar, Any> {
    /**
     * Char avatars become AvatarText so the text fetcher draws them; other avatars resolve through
     * their URL string.
     */
    override fun map(data: Avatar, options: Options): Any? =
        when (data) {
            is CharsAvatar -> {
                AvatarText.fromUrl(data.url)
            }
            else -> {
                data.url
            }
        }
}
