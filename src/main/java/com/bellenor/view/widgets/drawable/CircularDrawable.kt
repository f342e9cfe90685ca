/*
 * Fills an oval with one color and exposes that color by reading it back from the shape's paint.
 */
package com.bellenor.view.widgets.drawable

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class CircularDrawable(color: Int) : ShapeDrawable(OvalShape()) {

    init {
        paint.color = color
    }

    val color: Int
        get() = paint.color
}
