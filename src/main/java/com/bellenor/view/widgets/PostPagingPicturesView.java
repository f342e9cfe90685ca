/*
 * Draws a post's media as one horizontal row of up to eight thumbnails, with a "+N" tile when not
 * all of them fit. bind() loads each media item's URL and pixel size into a reusable
 * PictureHolder. onMeasure gives each holder a width from its aspect ratio. onLayout places
 * holders left to right and hides those that overflow. Placing a holder starts its bitmap load,
 * and the loaded bitmap triggers a redraw. Touch events mark a pressed holder and report a click
 * when the finger lifts over that same holder.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bellenor.app.glide.CustomSizeTarget;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.app.glide.SizeLimitTransformation;
import com.bellenor.feature.media.utils.ImageUtils;
import com.bellenor.sdk.domain.model.post.PlainPostOverview;
import com.bellenor.sdk.domain.model.post.PostMedia;
import com.bellenor.sdk.domain.model.post.PostMediaType;
import com.bellenor.sdk.domain.model.post.PostState;
import com.bellenor.sdk.domain.model.video.VideoMediaState;
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier;
import com.bellenor.sdk.domain.usecase.video.GetVideoUploadStateQuerierUseCase;
import com.bellenor.sdk.model.PostMediaUtils;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.drawable.VideoOverlayDrawable;

import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class PostPagingPicturesView extends View {

    public interface OnPictureClickListener {
        void onPictureClick(int index);
    }

    // At most this many pictures are rendered.
    private static final int MAX_PIC_COUNT = 8;
    /**
     * One holder per slot, all created in init and reused on every bind; only the first list
     * entries up to this length are ever shown.
     */
    private final PictureHolder[] pictureHolders = new PictureHolder[MAX_PIC_COUNT];
    /**
     * Left x of each slot from the first pass of onLayout, read again in the second pass that
     * decides which slots stay visible.
     */
    private final int[] tempX = new int[MAX_PIC_COUNT];
    private int dividerWidth;
    private int imagesCount;
    /**
     * Index of the holder currently shown as pressed, or -1 when none is.
     */
    private int pressedPicture;
    /**
     * Count of media not drawn, both those past the eighth and those hidden for lack of room;
     * shown as "+N".
     */
    private int moreCount;
    private Drawable moreIcon;
    private final Paint moreTextPaint = new Paint();
    private final Paint pressedPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private OnPictureClickListener pictureClickListener;
    private ImageLoader imageLoader;
    /**
     * Used in bind to resolve each media item's upload state and the URL to display.
     */
    private final VideoUploadStateQuerier videoStateRecorder;

    public PostPagingPicturesView(Context context) {
        super(context);

        videoStateRecorder = new GetVideoUploadStateQuerierUseCase().invoke();
        pressedPicture = -1;
        init(context, null);
    }

    public PostPagingPicturesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        videoStateRecorder = new GetVideoUploadStateQuerierUseCase().invoke();
        pressedPicture = -1;
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PostPagingPicturesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        videoStateRecorder = new GetVideoUploadStateQuerierUseCase().invoke();
        pressedPicture = -1;
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostPagingPicturesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        videoStateRecorder = new GetVideoUploadStateQuerierUseCase().invoke();
        pressedPicture = -1;
        init(context, attrs);
    }

    /**
     * Scans holders in order but stops at the first one that is not visible, so a visible holder
     * after a hidden one is never hit; -1 means no picture under the point.
     */
    private int hitPicture(int x, int y) {
        for (int i = 0; i < pictureHolders.length; i++) {
            PictureHolder holder = pictureHolders[i];
            if (!(holder.isVisible())) return -1;
            if (holder.hit(x, y)) return i;
        }
        return -1;
    }

    /**
     * Without attrs the corner radius and all colors stay 0, and the "more" text paint keeps its
     * default color and size.
     */
    private void init(Context context, AttributeSet attrs) {

        String test1 = "image1";
        String test2 = "image2";
        String test3 = "image3";

        int cornerRadius = 0;
        int moreIconColor = 0;
        int iconPressedColor = 0;
        int backgroundColor = 0;
        int moreTextColor;
        int moreTextSize;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.PostPagingPicturesView
            );
            try {
                dividerWidth = a.getDimensionPixelSize(R.styleable.PostPagingPicturesView_dividerWidth, 0);
                cornerRadius = a.getDimensionPixelSize(R.styleable.PostPagingPicturesView_cornerRadius, 0);
                moreIconColor = a.getColor(R.styleable.PostPagingPicturesView_moreIconColor, 0);
                iconPressedColor = a.getColor(R.styleable.PostPagingPicturesView_iconPressedColor, 0);
                backgroundColor = a.getColor(R.styleable.PostPagingPicturesView_backgroundColor, 0);
                moreTextColor = a.getColor(R.styleable.PostPagingPicturesView_moreTextColor, 0);

                moreTextPaint.setColor(moreTextColor);
                // When the attribute is absent, the text size falls back to the font_body2
                // dimension.
                moreTextSize = a.getDimensionPixelSize(R.styleable.PostPagingPicturesView_moreTextSize, context.getResources().getDimensionPixelSize(R.dimen.font_body2));
                moreTextPaint.setTextSize(moreTextSize);
            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                a.recycle();
            }
        }
        // Holders are created after the attributes are read because each one keeps the corner
        // radius for its background, press overlay and rounded bitmap.
        for (int i = 0; i < MAX_PIC_COUNT; i++) {
            pictureHolders[i] = new PictureHolder(context, cornerRadius);
        }

        pressedPaint.setAntiAlias(true);
        pressedPaint.setColor(iconPressedColor);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(moreIconColor);
        moreIcon = drawable;

        // Makes sure onDraw is called, since this view paints everything itself.
        setWillNotDraw(false);
        // Layout-editor preview: claims five items but gives images to only three holders, so the
        // row and the "more" tile can be previewed without a loader.
        if (isInEditMode()) {
            imagesCount = 5;
            pictureHolders[0].setImage(null, test1, 3000, 1000);
            pictureHolders[1].setImage(null, test2, 1000, 2000);
            pictureHolders[2].setImage(null, test3, 1000, 1000);
        }
    }

    /**
     * Clears the flag on the old holder before setting it on the new one, so at most one holder is
     * pressed; redraws only when the index changes.
     */
    private void setPressedPicture(int value) {
        if (pressedPicture != value) {
            if (pressedPicture >= 0) {
                PictureHolder holder = pictureHolders[pressedPicture];
                holder.setPressed(false);
            }
            pressedPicture = value;
            if (pressedPicture >= 0) {
                PictureHolder holder = pictureHolders[pressedPicture];
                holder.setPressed(true);
            }
            invalidate();
        }
    }

    /**
     * Call setImageLoader first, because the loader in the field at this moment is handed to every
     * holder. Items past the eighth are counted in imagesCount but get no holder, so they end up
     * in moreCount. No load starts here: setImage resets each holder, and loading waits until
     * onLayout places it.
     */
    public void bind(PlainPostOverview postOverview) {
        List<PostMedia> postMediaList = postOverview.getMediaList();
        imagesCount = postMediaList.size();
        boolean published = postOverview.getState() == PostState.PUBLISHED;

        for (int i = 0; i < pictureHolders.length; i++) {
            PictureHolder holder = pictureHolders[i];
            if (i < imagesCount) {
                PostMedia media = postMediaList.get(i);
                // Unpublished posts get a null media state for the video overlay.
                holder.setMediaState(published ? PostMediaUtils.getState(media, videoStateRecorder) : null);
                holder.setVideo(media.getType() == PostMediaType.VIDEO);
                // The media's width and height set the tile width in the next onMeasure.
                holder.setImage(imageLoader, PostMediaUtils.getDisplayImageUrl(media, videoStateRecorder), media.getWidth(), media.getHeight());
            } else {
                // Unused slots get no URL and zero size, so hasImage is false and onMeasure skips
                // them.
                holder.setImage(imageLoader, null, 0, 0);
            }
        }

        // Tile widths depend on the new image sizes, so measure and layout must run again before
        // the tiles can be placed and loaded.
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Holders draw themselves first and skip any that are unsized or hidden. The "more" tile
        // is drawn last, with "+N" centred in its bounds.
        if (imagesCount < 1) return;
        for (int i = 0; i < pictureHolders.length; i++) {
            pictureHolders[i].onDraw(canvas);
        }
        if (moreIcon.isVisible()) {
            moreIcon.draw(canvas);
            TextHelper.draw(canvas, moreTextPaint, "+" + moreCount, Paint.Align.CENTER, moreIcon.getBounds());
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Two passes. Example with no padding, content 300x100 (size 100), divider 10, and tiles
        // 177, 100 and 56 wide. The first pass gives x = 0, 187, 297, and end = 363 - 10 = 353.
        // The second pass hides tile 2 (end becomes 297+100=397), then tile 1 (end 287), then
        // places tile 0. The result is moreCount 2 and a "more" tile spanning 187 to 287.
        if (imagesCount < 1) return;

        int paddingLeft = getPaddingLeft();
        int contentRight = right - left - getPaddingRight();
        int paddingTop = getPaddingTop();
        int contentBottom = bottom - top - getPaddingBottom();
        int width = contentRight - paddingLeft;
        int height = contentBottom - paddingTop;
        if (width < 0) width = 0;
        if (height < 0) height = 0;
        // The shorter content side is the row height and also the width of the "more" tile.
        int size = height <= width ? height : width;
        int x = paddingLeft;
        int visibleCount = 0;
        for (int i = 0; i < pictureHolders.length; i++) {
            tempX[i] = x;
            PictureHolder holder = pictureHolders[i];
            int w = holder.getWidth();
            // Holders without a positive width take no room and are hidden.
            if (w > 0) {
                x += w + dividerWidth;
                visibleCount++;
            } else {
                holder.setInvisible();
            }
        }
        // Leave room for the "more" icon when not all images are laid out.
        int end = visibleCount < imagesCount ? x + size : x - dividerWidth;
        // Hide pictures from the right until everything fits; the "more" icon takes the last hidden slot.
        for (int i = pictureHolders.length - 1; i >= 0; i--) {
            PictureHolder holder = pictureHolders[i];
            if (holder.getWidth() > 0) {
                // A hidden tile's slot becomes the new end, so the "more" tile lands where the
                // leftmost hidden tile would have started. Once one tile fits, every tile to its
                // left is placed unchanged.
                if (end > contentRight) {
                    end = tempX[i] + size;
                    holder.setInvisible();
                    visibleCount--;
                } else {
                    holder.setLocation(tempX[i], paddingTop);
                }
            }
        }
        moreCount = imagesCount - visibleCount;
        // onDraw reads this visibility flag; the bounds are set even when the tile is hidden.
        moreIcon.setVisible(moreCount > 0, false);
        // The tile is size wide and fills the full content height.
        moreIcon.setBounds(end - size, paddingTop, end, contentBottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the size that super.onMeasure chose from the specs and only sets holder sizes; the
        // view's own measured size is not changed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (imagesCount < 1) return;

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (width < 0) width = 0;
        if (height < 0) height = 0;
        int size = height <= width ? height : width;
        float sizeF = (float) size;
        // Tile width is clamped between 9:16 and 16:9 of the row height. With size 100 the limits
        // are 56 and 177: a 3000x1000 image gives 300, clamped to 177, and a 1000x2000 image gives
        // 50, raised to 56.
        int maxSize = (int) (sizeF * 16.0F / 9.0F);
        int minSize = (int) (9.0F * sizeF / 16.0F);
        for (int i = 0; i < pictureHolders.length; i++) {
            PictureHolder holder = pictureHolders[i];
            if (!holder.hasImage()) continue;

            int imageWidth = holder.getImageWidth();
            int imageHeight = holder.getImageHeight();
            if (imageWidth > 0 && imageHeight > 0) {
                int w = (int) ((float) imageWidth / imageHeight * sizeF);
                if (w > maxSize) w = maxSize;
                if (w < minSize) w = minSize;
                holder.setSize(w, size);
            } else {
                // Unknown dimensions give a square tile.
                holder.setSize(size, size);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are handled only when there are images and a listener; otherwise everything goes
        // to super.
        if (imagesCount > 0 && pictureClickListener != null) {
            int tx = (int) event.getX();
            int ty = (int) event.getY();
            int action = event.getAction();
            int holder = hitPicture(tx, ty);
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    setPressedPicture(holder);
                    break;
                }
                // A click needs the up event over the same holder that the down event pressed.
                // Moves are not tracked, so lifting over a different holder, or outside all
                // holders, clears the press without a click.
                case MotionEvent.ACTION_UP: {
                    boolean click = holder >= 0 && holder == this.pressedPicture;
                    setPressedPicture(-1);
                    if (click) this.pictureClickListener.onPictureClick(holder);
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    setPressedPicture(-1);
                    break;
                }
            }
            // Returns true only while the pointer is over a picture. A down event outside every
            // picture goes to super, which decides whether later events of that gesture reach this
            // view.
            if (holder >= 0) return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Read by bind, so a loader set after bind only applies from the next bind.
     */
    public void setImageLoader(ImageLoader value) {
        this.imageLoader = value;
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    /**
     * One thumbnail tile. It keeps its position, bounds and flags, and serves as the load target
     * whose onResourceReady turns the bitmap into the drawable it paints.
     */
    public class PictureHolder extends CustomSizeTarget<Bitmap> {
        private boolean visible;
        private final Point location = new Point();
        private ImageLoader imageLoader;
        private String imageUrl;
        private final SizeLimitTransformation transformation = new SizeLimitTransformation();
        private boolean pressed;
        private Drawable drawable;
        private final RectF bounds = new RectF();
        private boolean video;
        /**
         * When set, the bitmap and video overlay are drawn at alpha 0x80 instead of fully opaque.
         */
        private boolean fadeout;
        private int imageWidth;
        private int imageHeight;
        /**
         * Rounded background outline, rebuilt in updateBounds only when cornerRadius is positive.
         */
        private final Path backgroundPath = new Path();
        private final int cornerRadius;
        private final VideoOverlayDrawable videoOverlayDrawable;

        public PictureHolder(Context context, int cornerRadius) {
            super();

            this.cornerRadius = cornerRadius;
            this.videoOverlayDrawable = VideoOverlayDrawable.create(context);
        }

        /**
         * Does nothing when no loader has been set.
         */
        private void cancelLoading() {
            if (imageLoader != null) imageLoader.clear(this);
        }

        private int getAlpha() {
            return fadeout ? 0x80 : 0xff;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        /**
         * True even with a null URL when dimensions are known, so such a tile is still sized and
         * laid out.
         */
        public boolean hasImage() {
            return imageUrl != null || imageWidth > 0 || imageHeight > 0;
        }

        /**
         * Half-open test: the right and bottom edges belong to the next pixel, and a hidden tile
         * is never hit.
         */
        public boolean hit(int tx, int ty) {
            if (!visible) return false;
            int left = location.x;
            int top = location.y;
            int right = left + getWidth();
            int bottom = top + getHeight();
            return tx >= left && tx < right && ty >= top && ty < bottom;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Draw order is background, bitmap, press overlay, then video overlay on top, so the press
         * tint also darkens the image.
         */
        public void onDraw(Canvas canvas) {
            if (!isSizeReady() || !visible) return;

            if (cornerRadius > 0) {
                canvas.drawPath(backgroundPath, backgroundPaint);
            } else {
                canvas.drawRect(bounds, backgroundPaint);
            }

            if (drawable != null) drawable.draw(canvas);
            if (pressed) {
                if (cornerRadius > 0) {
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, pressedPaint);
                } else {
                    canvas.drawRect(bounds, pressedPaint);
                }
            }

            if (video) {
                videoOverlayDrawable.draw(canvas);
            }
        }

        @Override
        public void onResourceReady(@NotNull Bitmap bitmap, Transition<? super Bitmap> transition) {
            Drawable d;
            if (cornerRadius > 0) {
                RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(PostPagingPicturesView.this.getResources(), bitmap);
                bitmapDrawable.setCornerRadius(cornerRadius);
                d = bitmapDrawable;
            } else {
                d = new BitmapDrawable(PostPagingPicturesView.this.getResources(), bitmap);
            }
            setDrawable(d);
        }

        /**
         * The overlay alpha changes now; a bitmap drawable picks up the alpha only when it is next
         * set through setDrawable.
         */
        public void setFadeout(boolean value) {
            this.fadeout = value;
            videoOverlayDrawable.setAlpha(getAlpha());
        }

        /**
         * Full reset: the old bitmap is dropped, the tile stays hidden until setLocation, and the
         * size is cleared so onMeasure must size it again. Any load pending for this target is
         * cancelled.
         */
        public void setImage(ImageLoader value, String url, int width, int height) {
            this.imageLoader = value;
            this.imageUrl = url;
            this.imageWidth = width;
            this.imageHeight = height;

            drawable = null;
            visible = false;
            clearSize();
            cancelLoading();
        }

        public void setInvisible() {
            visible = false;
        }

        /**
         * The only place that makes a tile visible, and it starts a load each time layout places a
         * tile that has a URL.
         */
        public void setLocation(int x, int y) {
            visible = true;
            location.set(x, y);
            updateBounds();
            if (imageUrl != null) loadImage();
        }

        public void setMediaState(VideoMediaState value) {
            videoOverlayDrawable.setMediaState(value);
        }

        public void setPressed(boolean value) {
            this.pressed = value;
        }

        public void setVideo(boolean value) {
            this.video = value;
        }

        private void loadImage() {
            int width = getWidth();
            int height = getHeight();
            // Needs a positive size, because image URLs are wrapped with the tile's pixel size.
            if (width <= 0 || height <= 0 || imageUrl == null) return;
            if (imageLoader != null) {
                RequestBuilder<Bitmap> builder = imageLoader.forBitmap();
                // Video URLs are used as given; other URLs are wrapped with the tile size.
                String url = video ? imageUrl : ImageUtils.wrapImageUrl(imageUrl, width, height);
                builder.load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(transformation)
                        .centerCrop()
                        .into(this);
            } else if (PostPagingPicturesView.this.isInEditMode()) {
                Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(new Random().nextInt());
                onResourceReady(bitmap, null);
            }
        }

        private void setDrawable(Drawable value) {
            // Setting the same instance again does nothing. A new drawable gets the current alpha
            // and bounds, then the parent view is redrawn.
            if (drawable != value) {
                drawable = value;
                if (drawable != null) {
                    drawable.setAlpha(getAlpha());
                }
                updateBounds();
                PostPagingPicturesView.this.invalidate();
            }
        }

        private void updateBounds() {
            int left = location.x;
            int top = location.y;
            int right = left + getWidth();
            int bottom = top + getHeight();

            bounds.set(left, top, right, bottom);
            videoOverlayDrawable.setBounds(left, top, right, bottom);
            // A bitmap that arrives while the tile is hidden gets its bounds later, when
            // setLocation calls this again.
            if (drawable != null && visible) drawable.setBounds(left, top, right, bottom);

            if (cornerRadius > 0) {
                backgroundPath.reset();
                backgroundPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
                backgroundPath.close();
            }
        }

    }

}
