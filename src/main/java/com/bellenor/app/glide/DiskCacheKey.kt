/*
 * A cache key made of a source key and a signature. Equality, hash and digest all use both parts,
 * so one URL with two different signatures gives two separate cache entries.
 */
package com.bellenor.app.glide

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import java.security.MessageDigest

/**
 * A cache key with signature.
 */
class DiskCacheKey(
    val sourceKey: Key,
    private val signature: Key = EmptySignature.obtain()
) : Key {

    /**
     * Wraps the URL in GlideUrl with the empty signature, so the same URL string always yields
     * equal keys.
     */
    constructor(url: String) : this(GlideUrl(url))

    override fun equals(other: Any?): Boolean {
        if (other is DiskCacheKey
            && sourceKey == other.sourceKey
            && signature == other.signature) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = sourceKey.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}'
    }

    /**
     * The source is hashed before the signature; swapping the order would change every stored key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

}
