/*
 * Holds an image's width and height in pixels, as read from its bounds.
 */
package com.bellenor.sdk.util.image

data class ImageDimension(val width: Int, val height: Int)
