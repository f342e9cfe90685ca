/*
 * Works out a display size that fits an image inside a maximum box while keeping its
 * width-to-height ratio. Callers set the maximum and the original size through chained setters,
 * then call calculate(). The values live in fields of a singleton object, so they carry over
 * between uses. Both setters should run before each calculate() call.
 */
package com.bellenor.view.adapters.fundraising.campaign

@Suppress("NAME_SHADOWING")
internal object ImageSizeCalculator {
    /**
     * Shared across all callers. They start at 0 and keep the last values set.
     */
    private var imageOriginalWidth: Int = 0
    private var imageOriginalHeight: Int = 0
    private var imageMaxWidth: Int = 0
    private var imageMaxHeight: Int = 0

    /**
     * Returns the object itself so that calls can be chained.
     */
    fun setImageOriginalSize(width: Int, height: Int): ImageSizeCalculator {
        imageOriginalWidth = width
        imageOriginalHeight = height
        return this
    }

    fun setMaxSize(width: Int, height: Int): ImageSizeCalculator {
        imageMaxWidth = width
        imageMaxHeight = height
        return this
    }

    @Suppress("DuplicatedCode")
    fun calculate(): Pair<Int, Int> {
        // Copies the fields into locals, so the whole calculation uses a single snapshot of the
        // values.
        val imageOriginalWidth = imageOriginalWidth
        val imageOriginalHeight = imageOriginalHeight
        val imageMaxWidth = imageMaxWidth
        val imageMaxHeight = imageMaxHeight

        // For example, a 300x200 image in a 400x400 box is returned unchanged as 300x200, because
        // the image is never scaled up.
        if (imageOriginalWidth <= imageMaxWidth && imageOriginalHeight <= imageMaxHeight) {
            // 原始尺寸小于指定的尺寸, 采用原始尺寸
            return Pair(imageOriginalWidth, imageOriginalHeight)
        }

        return if (imageOriginalWidth > imageMaxWidth && imageOriginalHeight > imageMaxHeight) {
            // 原始的宽高都比指定的大, 重新设置尺寸
            // 需要将原始尺寸重新设置到能指定的高或者宽, 并且保持宽高的比例
            val imageRealWidth = imageMaxWidth // 图片的实际宽度
            // First tries fitting the width. An 800x600 image in a 400x400 box gives a height of
            // 600*400/800 = 300, which fits, so the result is 400x300. A 600x800 image gives 533,
            // which is too tall, so it falls back to fitting the height: 600*400/800 = 300, giving
            // 300x400.
            val imageRealHeight = ((imageOriginalHeight * imageMaxWidth).toFloat() / imageOriginalWidth).toInt()
            if (imageRealHeight <= imageMaxHeight) {
                // 高度小于指定高度, 采用此宽高比
                Pair(imageRealWidth, imageRealHeight)
            } else {
                // 高度大于指定高度, 指定高度, 重新计算宽度, 并且保持宽高比例
                Pair(((imageOriginalWidth * imageMaxHeight).toFloat() / imageOriginalHeight).toInt(), imageMaxHeight)
            }
        } else if (imageOriginalWidth > imageMaxWidth) {
            // 原始的宽度大于限定的, 限定宽度, 重新计算高度
            // 确定宽度, 重新设置高度, 并且保持宽度/高度能够相匹配
            val imageRealWidth = imageMaxWidth
            // For example, an 800x200 image in a 400x400 box gives a height of 200*400/800 = 100,
            // so the result is 400x100.
            val imageRealHeight = ((imageOriginalHeight * imageMaxWidth).toFloat() / imageOriginalWidth).toInt()
            Pair(imageRealWidth, imageRealHeight)
        } else {
            // 原始的高度大于限定的, 限定高度, 重新计算宽度
            // 确定高度, 重新设置宽度, 并且保持宽度/高度能够相匹配
            val imageRealHeight = imageMaxHeight
            // For example, a 200x800 image in a 400x400 box gives a width of 200*400/800 = 100, so
            // the result is 100x400.
            val imageRealWidth = ((imageOriginalWidth * imageMaxHeight).toFloat() / imageOriginalHeight).toInt()
            Pair(imageRealWidth, imageRealHeight)
        }
    }
}
