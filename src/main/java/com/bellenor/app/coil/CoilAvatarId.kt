package com.bellenor.app.coil

/** Avatar data defined by identifiers, with an attempt to load corresponding image or name. */
sealed class CoilAvatarId {
    /** Flag indicating whether the data is invalid and nothing should be loaded. */
    abstract val invalid: Boolean

    /**
     * Flag indicating whether the name should be rendered as a text avatar
     * when no image URL is available.
     */
    abstract val isNameAsFallback: Boolean
}
