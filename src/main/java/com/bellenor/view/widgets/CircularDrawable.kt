/*
 * Fills an oval with one color, which is set on the shape's paint at construction.
 */
package com.bellenor.view.widgets

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class CircularDrawable(color: Int) : ShapeDrawable(OvalShape()) {
    init {
        paint.color = color
    }
}
