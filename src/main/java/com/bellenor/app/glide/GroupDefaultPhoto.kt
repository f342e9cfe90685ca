package com.bellenor.app.glide

import android.text.TextUtils
import com.bumptech.glide.load.Key
import com.bellenor.utils.UriUtils
import java.security.MessageDigest

data class GroupDefaultPhoto(val id: String, val isSubgroup: Boolean, val isSmall: Boolean) : Key {
  val url: String = toUrl(id, isSubgroup, isSmall)

  /** @suppress */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GroupDefaultPhoto) {
      return false
    }

    return id == other.id && isSubgroup == other.isSubgroup && isSmall == other.isSmall
  }

  /** @suppress */
  override fun hashCode(): Int {
    var result = id.hashCode()

    result = 31 * result + isSubgroup.hashCode()

    result = 31 * result + isSmall.hashCode()

    return result
  }

  /** @suppress */
  override fun toString(): String {
    return url
  }

  /** @suppress */
  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(url.toByteArray(Key.CHARSET))
  }

  companion object {
    const val SCHEME = "group.photo"

    const val SCHEME_PREFIX = "$SCHEME://"

    @JvmStatic
    fun fromUrl(url: String?): GroupDefaultPhoto? {
      if (url == null || !url.startsWith(SCHEME_PREFIX)) {
        return null
      }

      // The loop range is fixed when the loop starts, so shrinking pathEnd does not end it early;
      // the check keeps only the first '?'.
      var questionMark = -1
      var pathEnd = url.length
      for (i in SCHEME_PREFIX.length until pathEnd) {
        when (url[i]) {
          '?' -> {
            if (questionMark < 0) {
              questionMark = i
              pathEnd = questionMark
            }
          }
        }
      }

      val groupId: String
      var isSubgroup = false
      var isSmall = false
      if (questionMark < 0) {
        groupId = url.substring(SCHEME_PREFIX.length)
      } else {
        groupId = url.substring(SCHEME_PREFIX.length, pathEnd)
        // Only the exact text "true" sets a flag, and flags are read only when a query part
        // exists.
        isSubgroup = "true" == UriUtils.getQueryParameter(url, "subgroup")
        isSmall = "true" == UriUtils.getQueryParameter(url, "small")
      }

      return GroupDefaultPhoto(groupId, isSubgroup, isSmall)
    }

    @JvmStatic
    fun toUrl(id: String?, isSubgroup: Boolean, isSmall: Boolean): String {

      var id = id
      // A null or empty id becomes a fixed fallback id, which fromUrl then returns instead of an
      // empty one.
      if (TextUtils.isEmpty(id)) {
        id = "FFFF"
      }

      val result =
          StringBuilder().append(SCHEME_PREFIX).append(id)
      if (isSubgroup || isSmall) {
        result.append("?")
        if (isSubgroup) {
          result.append("subgroup=true")
          if (isSmall) {
            result.append("&")
          }
        }

        if (isSmall) {
          result.append("small=true")
        }
      }

      return result.toString()
    }
  }
}
