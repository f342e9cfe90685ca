/*
 * AvatarId for a profile id; only the id, with null as empty, feeds the disk cache key, not
 * isNameAsFallback.
 */
package com.bellenor.app.glide

import com.bumptech.glide.load.Key
import java.security.MessageDigest

data class ProfileId(
    val value: String?,
    override val isNameAsFallback: Boolean = true) : AvatarId() {

  /** @suppress */
  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update((value ?: "").toByteArray(Key.CHARSET))
  }
}
