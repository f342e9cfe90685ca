/*
 * Extension properties read back what an `ImageView` currently shows: its bitmap, its solid color
 * or its emoji. Each one checks the drawable's type and returns null for any other type, including
 * when there is no drawable.
 */
package com.bellenor.view.widgets.drawable

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable

val ImageView.bitmap: Bitmap?
    get() {
        return when (val drawable = drawable) {
            is BitmapDrawable -> {
                drawable.bitmap
            }

            is RoundedBitmapDrawable -> {
                drawable.bitmap
            }

            else -> {
                null
            }
        }
    }

/**
 * Either circle drawable type yields its fill color.
 */
val ImageView.color: Int?
    get() {
        val drawable = drawable
        return if (drawable is ColorCircleDrawable) {
            drawable.color
        } else if (drawable is CircularDrawable) {
            drawable.color
        } else {
            null
        }
    }

val ImageView.emoji: String?
    get() {
        val drawable = drawable
        return if (drawable is EmojiDrawable) {
            drawable.emoji
        } else {
            null
        }
    }
