/*
 * A mutable, parcelable and serializable record of one image or video, holding its dimensions,
 * orientation, timing, size, state and an optional id. Identity rests on url alone: equals,
 * hashCode and toString all read it, so two records with the same url but different sizes compare
 * equal. Changing url on a record already stored in a hash set breaks its lookup. The nested
 * Builder gathers values through chained setters, and reset clears a record for reuse.
 */
package com.bellenor.feature.media.model

import android.os.Parcelable
import com.bellenor.db.schema.type.MediaState
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MediaInfo(
    var type: Type,

    var url: String?,

    var thumbnailUrl: String? = null,

    var mimeType: String? = null,

    var width: Int = 0,

    var height: Int = 0,

    var dateModified: Long = 0,

    var orientation: Int = 0,

    var duration: Long = 0,

    var size: Long = 0,

    var state: MediaState = MediaState.COMPLETE,

    var id: String? = null,

    val isLocal: Boolean = true
) : Parcelable {

    enum class Type {
        IMAGE, VIDEO
    }

    /**
     * A quarter turn swaps the axes; for example width 1920, height 1080 and orientation 90 give
     * orientedWidth 1080. Any other value, including 180, keeps the stored width.
     */
    val orientedWidth: Int
        get() = if (orientation == 90 || orientation == 270) height else width

    val orientedHeight: Int
        get() = if (orientation == 90 || orientation == 270) width else height

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Two records whose url is null also count as equal.
        return other is MediaInfo && url == other.url
    }

    /**
     * Returns 0 for a null url, which keeps it consistent with equals.
     */
    override fun hashCode(): Int =
        url?.hashCode() ?: 0

    override fun toString(): String =
        url ?: super.toString()

    /**
     * Leaves type and isLocal as they were, so a reset record keeps its media kind.
     */
    fun reset() {
        url = null
        thumbnailUrl = null
        mimeType = null
        width = 0
        height = 0
        dateModified = 0
        orientation = 0
        duration = 0
        state = MediaState.COMPLETE
        id = null
        size = 0
    }

    /**
     * The defaults match the constructor's defaults, and type is fixed once the builder is
     * created.
     */
    class Builder(val type: Type) {
        private var url: String? = null

        private var thumbnailUrl: String? = null

        private var mimeType: String? = null

        private var width = 0

        private var height = 0

        private var dateModified: Long = 0

        private var orientation = 0

        private var duration: Long = 0

        private var size: Long = 0

        private var state = MediaState.COMPLETE

        private var id: String? = null

        private var local = true

        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        fun thumbnailUrl(thumbnailUrl: String?): Builder {
            this.thumbnailUrl = thumbnailUrl
            return this
        }

        fun mimeType(mimeType: String?): Builder {
            this.mimeType = mimeType
            return this
        }

        fun width(width: Int): Builder {
            this.width = width
            return this
        }

        fun height(height: Int): Builder {
            this.height = height
            return this
        }

        fun dateModified(dateModified: Long): Builder {
            this.dateModified = dateModified
            return this
        }

        fun orientation(orientation: Int): Builder {
            this.orientation = orientation
            return this
        }

        fun duration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        fun size(size: Long): Builder {
            this.size = size
            return this
        }

        fun state(state: MediaState): Builder {
            this.state = state
            return this
        }

        fun id(id: String?): Builder {
            this.id = id
            return this
        }

        fun local(local: Boolean): Builder {
            this.local = local
            return this
        }

        /**
         * The arguments are positional, so they must follow the constructor's order; swapping
         * same-typed parameters such as width and height would silently swap the values.
         */
        fun build(): MediaInfo =
            MediaInfo(
                type,
                url,
                thumbnailUrl,
                mimeType,
                width,
                height,
                dateModified,
                orientation,
                duration,
                size,
                state,
                id,
                local
            )
    }
}
