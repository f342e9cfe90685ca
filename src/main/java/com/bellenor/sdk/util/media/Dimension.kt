/*
 * Pairs a width and a height, as returned by ImageUtil.getImageDimension.
 */
package com.bellenor.sdk.util.media

data class Dimension(val width: Int, val height: Int)
