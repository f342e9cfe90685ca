/*
 * Gives each group default photo a cache key taken from its url field.
 */
package com.bellenor.app.coil

import coil3.key.Keyer
import coil3.request.Options
import com.bellenor.app.glide.GroupDefaultPhoto

class CoilGroupDefaultPhotoKeyer : Keyer<GroupDefaultPhoto> {
    override fun key(data: GroupDefaultPhoto, options: Options): String {
        // Models with equal url share one cached image, whatever their other fields.
        return data.url
    }
}
