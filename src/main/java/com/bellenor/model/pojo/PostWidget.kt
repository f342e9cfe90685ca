package com.bellenor.model.pojo

import java.io.Serializable

/**
 * Sealed: every subclass must be declared in this package and module, and stays Serializable.
 */
sealed class PostWidget(
    val id: String,
    val creatorProfileId: String,
    val needDisplayFull: Boolean,
    val hasAvatar: Boolean,
) : Serializable {
    /**
     * Checks whether the widget should be rendered as expired.
     *
     * @return `true` if the widget has expired
     */
    abstract val isExpired: Boolean
}
