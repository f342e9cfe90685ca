/*
 * AvatarId carrying a membership id and a profile id; the disk cache key is both ids joined in
 * that order, with nulls as empty, ignoring isNameAsFallback.
 */
package com.bellenor.app.glide

import com.bumptech.glide.load.Key
import java.security.MessageDigest

data class MembershipOrProfileId(
    val membershipId: String?,
    val profileId: String?,
    override val isNameAsFallback: Boolean = true) : AvatarId() {

  /** @suppress */
  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(((membershipId ?: "") + (profileId ?: "")).toByteArray(Key.CHARSET))
  }
}
