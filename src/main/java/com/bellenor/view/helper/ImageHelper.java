/*
 * Works out pixel sizes for feed picture thumbnails and builds size-limited image URLs from them.
 * getPictureThumbnailSize lays out one picture of a multi-picture grid inside the maximum
 * thumbnail width. wrapPictureImageUrl fits an image's known size into such a box with
 * calcLimitedWidth and calcLimitedHeight, then hands it to ImageUtils.wrapImageUrl. Screen limits,
 * divider width and avatar size are read into static fields on first use and reused while they
 * stay positive.
 */
package com.bellenor.view.helper;

import android.content.Context;

import com.bellenor.feature.media.utils.ImageUtils;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ScreenUtils;

public class ImageHelper {

    /**
     * Scratch result for the picture-count overload of wrapPictureImageUrl; each call overwrites
     * it and reads its width and height straight back.
     */
    private static ImageUtils.Dimension tempDimension = new ImageUtils.Dimension();

    /** Maximum size of a profile picture in pixels. */
    private static int maxAvatarSize;
    /** Maximum thumbnail width. */
    private static int maxThumbnailWidth;
    /** Maximum thumbnail height. */
    private static int maxThumbnailHeight;

    /**
     * Scales limitedWidth by the source aspect ratio and caps the result at limitedHeight. For
     * 800x600 with limits 400 and 1000 it gives min(400*0.75, 1000) = 300. A zero or negative
     * source side returns limitedHeight unchanged.
     */
    public static int calcLimitedHeight(int width, int height, int limitedWidth, int limitedHeight) {
        if ((width > 0) && (height > 0)) {
            return Math.min((int) (limitedWidth * (height / (float) width)), limitedHeight);
        } else {
            return limitedHeight;
        }
    }

    /**
     * Mirror of calcLimitedHeight: 800x600 with limits 300 and 400 gives min(400*1.333 = 533, 300)
     * = 300, and an unknown size returns limitedWidth.
     */
    public static int calcLimitedWidth(int width, int height, int limitedWidth, int limitedHeight) {
        if ((width > 0) && (height > 0)) {
            return Math.min((int) (limitedHeight * (width / (float) height)), limitedWidth);
        } else {
            return limitedWidth;
        }
    }

    /**
     * Above density 3 the screen height is scaled down as if the density were 3: 2400 px at
     * density 4 gives 2400*0.75 = 1800, and the compound assignment truncates to int. The value is
     * cached and recomputed only while it is below 1.
     */
    public static int getMaxThumbnailHeight() {
        if (maxThumbnailHeight < 1) {
            maxThumbnailHeight = ScreenUtils.getScreenHeight();
            float density = ScreenUtils.getScreenDensity();
            if (density > 3.0f) {
                maxThumbnailHeight *= 3.0f / density;
            }
        }
        return maxThumbnailHeight;
    }

    public static int getMaxThumbnailWidth() {
        if (maxThumbnailWidth < 1) {
            maxThumbnailWidth = ScreenUtils.getScreenWidth();
            float density = ScreenUtils.getScreenDensity();
            if (density > 3.0f) {
                maxThumbnailWidth *= 3.0f / density;
            }
        }
        return maxThumbnailWidth;
    }

    private static int pictureDividerWidth;

    private static int getPictureDividerWidth() {
        if (pictureDividerWidth < 1) {
            pictureDividerWidth = com.bellenor.Runtime.getApplicationContext()
                    .getResources().getDimensionPixelSize(R.dimen.post_picture_divider_width);
        }
        return pictureDividerWidth;
    }

    /**
     * Writes into result the size of picture pictureIndex out of pictureCount; an invalid count or
     * index gives 0x0. aspectRatio is width over height, and only values strictly between 0 and 1
     * count as portrait.
     */
    public static void getPictureThumbnailSize(int pictureCount, int pictureIndex, float aspectRatio,
                                               int dividerWidth, ImageUtils.Dimension result) {
        if ((pictureCount < 1) || (pictureIndex < 0) || (pictureIndex >= pictureCount)) {
            result.width = 0;
            result.height = 0;
            return;
        }

        int maxWidth = getMaxThumbnailWidth();
        boolean isPortrait = (aspectRatio > 0.0f) && (aspectRatio < 1.0f);

        int width = 0, height = 0;
        switch (pictureCount) {
            case 4:
                // With maxWidth 1080 and divider 6, the small side is (1080-12)/3 = 356 and width2
                // is 1080-356-6 = 718. Picture 0 is then 718x1080 when portrait or 1080x718
                // otherwise, and the other three are 356x356 squares.
                width = (maxWidth - dividerWidth * 2) / 3;
                int width2 = maxWidth - width - dividerWidth;
                if (pictureIndex == 0) {
                    if (isPortrait) {
                        width = width2;
                        height = maxWidth;
                    } else {
                        width = maxWidth;
                        height = width2;
                    }
                } else {
                    height = width;
                }
                break;
            case 2:
                // Square pictures become half-width squares side by side. Portrait pictures are
                // half width and full height, and the rest are full-width, half-height strips.
                width = (maxWidth - dividerWidth) / 2;
                if (!ImageUtils.isImageSquare(aspectRatio)) {
                    if (isPortrait) {
                        height = maxWidth;
                    } else {
                        height = width;
                        width = maxWidth;
                    }
                } else {
                    height = width;
                }
                break;
            case 3:
                width = (maxWidth - dividerWidth) / 2;
                if (isPortrait) {
                    if (pictureIndex == 0) {
                        height = maxWidth;
                    } else {
                        height = width;
                    }
                } else {
                    // With maxWidth 1080 and divider 6, picture 0 is 1080x717 (720 - 3), and
                    // pictures 1 and 2 are 537 wide and 1080 - 717 - 6 = 357 high.
                    height = maxWidth * 2 / 3 - dividerWidth/2;
                    if (pictureIndex == 0) {
                        width = maxWidth;
                    } else {
                        height = maxWidth - height - dividerWidth;
                    }
                }
                break;
            case 1:
                width = maxWidth;
                // Keeps the aspect ratio, so a ratio of 1.5 gives 1080x720; an unknown ratio gives
                // a square.
                height = (aspectRatio > 0.0f) ? (int) (width/aspectRatio) : width;
                break;
            default: {
                // Five or more pictures: indices 0-1 are half-width squares, 2-4 third-width
                // squares, and every later index a square of maxWidth/3.
                if (pictureIndex < 2) {
                    width = (maxWidth - dividerWidth) / 2;
                    height = width;
                } else if (pictureIndex < 5) {
                    width = (maxWidth - dividerWidth * 2) / 3;
                    height = width;
                } else {
                    width = maxWidth / 3;
                    height = width;
                }
            }
        }
        result.width = width;
        result.height = height;
    }

    public static String getThumbnailUrl(String imageUrl, int width, int height, int maxWidth,
                                         int maxHeight, int maxReductionFactor) {
        // A URL is built only for an http(s) image with a known size that exceeds the box. When
        // maxReductionFactor is 2 or more, the image area must also exceed the box area times that
        // factor; otherwise null is returned.
        if ((imageUrl != null) && imageUrl.startsWith("http") && (width > 0) && (height > 0)
                && (maxWidth > 0) && (maxHeight > 0)
                && ((width > maxWidth) || (height > maxHeight))
                && ((maxReductionFactor < 2) || (width * height > maxWidth * maxHeight * maxReductionFactor))) {
            // Dividing both sides by the larger ratio keeps both inside the box. For 2000x1000 in
            // a 250x500 box with factor 4, the check passes (2,000,000 > 500,000), the reduction
            // is max(8, 2) = 8, and the suffix is ?w=250&h=125.
            float reductionFactor = Math.max(width / (float) maxWidth, height / (float) maxHeight);
            return new StringBuilder(imageUrl)
                    .append("?w=").append(String.valueOf((int) (width / reductionFactor)))
                    .append("&h=").append(String.valueOf((int) (height / reductionFactor)))
                    .toString();
        }
        return null;
    }

    /**
     * Uses a quarter of the screen in each direction as the box and requires the image area to
     * exceed four times the box area.
     */
    public static String getThumbnailUrl(String imageUrl, int width, int height) {
        return getThumbnailUrl(imageUrl, width, height, ScreenUtils.getScreenWidth()/4,
                ScreenUtils.getScreenHeight()/4, 4);
    }

    /**
     * Caches the large profile picture size on first call and passes it as the single limit.
     */
    public static String wrapImageUrl(String imageUrl) {
        if (maxAvatarSize < 1) {
            Context context = com.bellenor.Runtime.getApplicationContext();
            maxAvatarSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.profile_picture_size_large);
        }
        return ImageUtils.wrapImageUrl(imageUrl, maxAvatarSize);
    }

    public static String wrapPictureImageUrl(String imageUrl, int width, int height, int maxWidth,
                                             int maxHeight) {
        // With neither limit given, the cached screen thumbnail limits are used; a single positive
        // limit goes to the branches further down.
        if (maxWidth <= 0 && maxHeight <= 0) {
            maxWidth = getMaxThumbnailWidth();
            maxHeight = getMaxThumbnailHeight();
        }
        if ((maxWidth > 0) && (maxHeight > 0)) {
            // The limited width is fed into the height calculation: 800x600 in a 400x400 box gives
            // width min(533, 400) = 400 and height min(300, 400) = 300, so the URL is wrapped at
            // 400x300. An unknown source size sets fill and requests the whole box.
            int limitedWidth = calcLimitedWidth(width, height, maxWidth, maxHeight);
            int limitedHeight = calcLimitedHeight(width, height, limitedWidth, maxHeight);
            boolean fill = (width <= 0) || (height <= 0);
            if (fill || (limitedWidth < width) || (limitedHeight < height)) {
                imageUrl = ImageUtils.wrapImageUrl(imageUrl, limitedWidth, limitedHeight, fill);
            }
        } else if (maxWidth > 0) {
            // With only one side limited, the other side is passed as 0 with fill set, and only
            // when the image is larger or its size is unknown.
            if ((maxWidth < width) || (width <= 0)) {
                imageUrl = ImageUtils.wrapImageUrl(imageUrl, maxWidth, 0, true);
            }
        } else if ((maxHeight > 0) && ((maxHeight < height) || (height <= 0))) {
            imageUrl = ImageUtils.wrapImageUrl(imageUrl, 0, maxHeight, true);
        }
        return imageUrl;
    }

    public static String wrapPictureImageUrl(String imageUrl, int width, int height) {
        return wrapPictureImageUrl(imageUrl, width, height, 0, 0);
    }

    public static String wrapPictureImageUrl(String imageUrl, int width, int height, int pictureCount,
                                             int pictureIndex, float aspectRatio) {
        // An invalid count or index yields a 0x0 box, which the five-argument overload replaces
        // with the screen thumbnail limits.
        getPictureThumbnailSize(pictureCount, pictureIndex, aspectRatio, getPictureDividerWidth(),
                tempDimension);
        return wrapPictureImageUrl(imageUrl, width, height, tempDimension.width, tempDimension.height);
    }
}
