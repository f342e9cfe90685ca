/*
 * Describes one image or video item as a mutable record that can be serialized and parcelled, and
 * whose identity is its url alone. Values come either from the constructor or from the nested
 * Builder. Each Builder setter returns the same builder, so calls chain until build copies every
 * field across. reset later clears most fields for reuse.
 */
package com.bellenor.sdk.util.media

import android.os.Parcelable
import com.bellenor.sdk.domain.model.video.VideoMediaState
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MediaInfo(
  var type: Type,
  var url: String?,
  var thumbnailUrl: String? = null,
  var mimeType: String? = null,
  var width: Int = 0,
  var height: Int = 0,
  var dateModified: Long = 0L,
  var orientation: Int = 0,
  var duration: Long = 0L,
  var size: Long = 0L,
  var state: VideoMediaState = VideoMediaState.COMPLETE,
  var id: String? = null,
  val isLocal: Boolean = true,
) : Parcelable {

  /**
   * For orientation 90 or 270 the frame is turned a quarter, so a 1920x1080 item reports
   * orientedHeight 1920 and orientedWidth 1080; any other value, including 180, keeps the stored
   * sizes.
   */
  val orientedHeight: Int
    get() = when (orientation) {
      90, 270 -> width
      else -> height
    }

  val orientedWidth: Int
    get() = when (orientation) {
      90, 270 -> height
      else -> width
    }

  // Two media infos are the same media when their urls match
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality and hashCode both use only url, so items differing in type, size or state are
    // equal, and all items with a null url equal each other and hash to 0; since url is var, the
    // hash follows any later change to it.
    return when (other) {
      is MediaInfo ->
        this.url == other.url
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int = url?.hashCode() ?: 0
  /**
   * Returns the bare url, falling back to the default object text only when url is null.
   */
  override fun toString(): String = url ?: super.toString()

  /**
   * type and isLocal survive a reset, so a cleared item keeps its media kind and origin flag.
   */
  fun reset() {
    url = null
    thumbnailUrl = null
    mimeType = null
    width = 0
    height = 0
    dateModified = 0
    orientation = 0
    duration = 0L
    state = VideoMediaState.COMPLETE
    id = null
    size = 0L
  }

  enum class Type {
    IMAGE,
    VIDEO;
  }

  /**
   * Builder defaults match the constructor defaults, so an unset field builds the same as an
   * omitted argument; type is fixed when the builder is created.
   */
  class Builder(
    val type: Type,
  ) {
    private var url: String? = null
    private var thumbnailUrl: String? = null
    private var mimeType: String? = null
    private var width: Int = 0
    private var height: Int = 0
    private var dateModified: Long = 0
    private var orientation: Int = 0
    private var duration: Long = 0L
    private var state : VideoMediaState = VideoMediaState.COMPLETE
    private var id: String? = null
    private var size: Long = 0L
    private var local: Boolean = true

    fun url(value: String?): Builder = this.also {
      it.url = value
    }

    fun thumbnailUrl(value: String?): Builder = this.also {
      it.thumbnailUrl = value
    }

    fun mimeType(value: String?): Builder = this.also {
      it.mimeType = value
    }

    fun width(value: Int): Builder = this.also {
      it.width = value
    }

    fun height(value: Int): Builder = this.also {
      it.height = value
    }

    fun dateModified(value: Long): Builder = this.also {
      it.dateModified = value
    }

    fun orientation(value: Int): Builder = this.also {
      it.orientation = value
    }

    fun duration(value: Long): Builder = this.also {
      it.duration = value
    }

    fun state(value : VideoMediaState): Builder = this.also {
      it.state = value
    }

    fun id(value: String?): Builder = this.also {
      it.id = value
    }

    fun size(value: Long): Builder = this.also {
      it.size = value
    }

    fun local(value: Boolean): Builder = this.also {
      it.local = value
    }

    /**
     * Each call creates a new MediaInfo, so one builder can produce several independent items.
     */
    fun build(): MediaInfo = MediaInfo(
      type = type,
      url = url,
      thumbnailUrl = thumbnailUrl,
      mimeType = mimeType,
      width = width,
      height = height,
      dateModified = dateModified,
      orientation = orientation,
      duration = duration,
      size = size,
      state = state,
      id = id,
      isLocal = local,
    )
  }
}
