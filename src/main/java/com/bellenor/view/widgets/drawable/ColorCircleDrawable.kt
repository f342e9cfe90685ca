package com.bellenor.view.widgets.drawable

/** The colour circle is CircularDrawable. */
typealias ColorCircleDrawable = CircularDrawable
