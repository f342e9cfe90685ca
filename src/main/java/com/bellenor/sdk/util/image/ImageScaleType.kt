package com.bellenor.sdk.util.image

/**
 * Describes a scale type used in ImageUtil.computeSampleScale.
 */
enum class ImageScaleType {
    /**
     * The scaling mode is applied such that the source image is entirely
     * contained within specified dimension without being cropped.
     */
    FIT_INSIDE,

    /**
     * The scaling mode is applied such that the target area is cropped by the source image.
     */
    CROP
}
