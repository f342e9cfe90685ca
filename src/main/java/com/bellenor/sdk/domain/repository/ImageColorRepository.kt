/*
 * Contract that saves and looks up one color int keyed by image URL.
 */
package com.bellenor.sdk.domain.repository

import androidx.annotation.ColorInt

interface ImageColorRepository {
    suspend fun queryColor(imageUrl: String): Int?

    suspend fun saveColor(imageUrl: String, @ColorInt color: Int)
}
