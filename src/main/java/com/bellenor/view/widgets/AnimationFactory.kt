/*
 * Supplies an Animation on demand through a single method.
 */
package com.bellenor.view.widgets

import android.view.animation.Animation

interface AnimationFactory {
    fun createAnimation(): Animation
}
