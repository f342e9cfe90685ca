/*
 * Swaps special non-http image strings for the objects that load them: avatar text, a group
 * default photo, or a parsed contact-provider Uri. Any other string maps to null, so Coil keeps
 * the original data.
 */
package com.bellenor.app.coil

import android.net.Uri
import android.provider.ContactsContract
import coil3.map.Mapper
import coil3.request.Options
import com.bellenor.app.glide.AvatarText
import com.bellenor.app.glide.GroupDefaultPhoto

class CoilBellenorUriStringMapper : Mapper<String, Any> {
    private fun tryHandleSpecialUri(uriString: String): Any? {
        // Any string starting with http skips every check, so web URLs reach the network fetchers
        // unchanged.
        if (!uriString.startsWith("http")) {
            // Avatar text uri
            AvatarText.fromUrl(uriString)?.also { return it }
            // Group default image url
            GroupDefaultPhoto.fromUrl(uriString)?.also { return it }
            // Uri pointing into the system contact provider
            val contactProviderAuthority = ContactsContract.AUTHORITY_URI.toString()
            // Matched by prefix, so any path under the contacts authority qualifies if neither
            // earlier parser claimed it.
            if (uriString.startsWith(contactProviderAuthority)) {
                return Uri.parse(uriString)
            }
        }
        return null
    }

    @Suppress("RedundantNullableReturnType")
    override fun map(
        data: String,
        options: Options,
    ): Any? = tryHandleSpecialUri(data)
}
