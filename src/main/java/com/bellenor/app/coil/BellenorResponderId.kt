/*
 * Avatar id keyed by a nullable string; it counts as invalid when that string is null or empty.
 */
package com.bellenor.app.coil

data class BellenorResponderId(
    val value: String?,
    override val isNameAsFallback: Boolean = true,
) : CoilAvatarId() {

    override val invalid: Boolean
        get() = value.isNullOrEmpty()
}
