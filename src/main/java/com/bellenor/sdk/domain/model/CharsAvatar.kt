package com.bellenor.sdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CharsAvatar(val chars: String) : Parcelable, Avatar {
    @IgnoredOnParcel
    override val url = "text.avatar://$chars"

    companion object {
        /** Returns null when the name is null or empty or holds no usable characters. */
        @JvmStatic
        fun forName(displayName: String?): CharsAvatar? =
            displayName
                ?.takeIf { it.isNotEmpty() && transcode(displayName) != null }
                ?.let { CharsAvatar(transcode(it)!!) }

        @JvmStatic
        fun forName(firstName: String?, lastName: String?): CharsAvatar? =
            transcode(firstName, lastName)?.let { CharsAvatar(it) }

        // First non-space character, plus the first non-space character after the next space run.
        private fun transcode(name: String): String? {
            var firstChar: Char? = null
            var secondChar: Char? = null
            var letters = false
            var firstOfSecond: Boolean
            for (it in name) {
                firstOfSecond = false
                // Spaces count only after a first character, so leading spaces are skipped; an
                // all-space name returns null.
                if (Character.isSpaceChar(it)) {
                    if (firstChar != null) firstOfSecond = true
                } else {
                    if (letters) {
                        secondChar = it
                        break
                    }
                    if (firstChar == null) firstChar = it
                }
                // A space run arms letters, so the next non-space character becomes the second
                // initial, e.g. "Ann  Lee" gives "AL".
                letters = firstOfSecond
            }
            if (firstChar != null && secondChar != null) return "$firstChar$secondChar"
            if (firstChar != null) return "$firstChar"
            if (secondChar != null) return "$secondChar"
            return null
        }

        private fun transcode(firstName: String?, lastName: String?): String? =
            when {
                // Both names present: their first characters are used without skipping spaces,
                // e.g. "Ann" and "Lee" give "AL".
                !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "${firstName[0]}${lastName[0]}"
                !firstName.isNullOrEmpty() -> transcode(firstName)
                !lastName.isNullOrEmpty() -> transcode(lastName)
                else -> null
            }
    }
}
