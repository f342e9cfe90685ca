package com.bellenor.app.glide

import com.bumptech.glide.load.Key

/**
 * Avatar data defined by an identifier (profile, membership, responder); its digest is the disk cache key.
 */
abstract class AvatarId : Key {
    /** Whether the name is rendered as a text avatar when no image URL is available. */
    abstract val isNameAsFallback: Boolean
}
