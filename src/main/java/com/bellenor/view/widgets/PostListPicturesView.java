/*
 * Draws a post's media as one row of up to eight thumbnails, plus a rounded "+N" tile for media
 * that don't fit. Each PictureHolder is both the image-load target and the drawing unit for one
 * thumbnail. bind() copies each media item's URL, dimensions, video flag and state into the
 * holders and requests layout. onMeasure then sizes each holder from the image's aspect ratio, and
 * onLayout places them left to right, hiding those that overflow and counting them into the tile.
 * Placing a holder starts its image load, and a finished load swaps in its drawable and redraws;
 * touches map to holder indices for highlighting and click reports.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bellenor.app.glide.CustomSizeTarget;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.app.glide.SizeLimitTransformation;
import com.bellenor.controller.ServiceCore;
import com.bellenor.db.schema.type.EntityState;
import com.bellenor.db.schema.type.MediaState;
import com.bellenor.db.schema.type.PostMediaType;
import com.bellenor.feature.media.controller.VideoStateRecorder;
import com.bellenor.feature.media.utils.ImageUtils;
import com.bellenor.model.entities.BasePost;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostMedia;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.drawable.VideoOverlayDrawable;

import java.util.ArrayList;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Implements picture gallery on the post list.
 */
public class PostListPicturesView extends View {

    /**
     * Number of holders, so at most this many thumbnails can show; further media only raise the
     * "+N" count.
     */
    private static final int MAX_PIC_COUNT = 8;

    /**
     * One thumbnail slot: it receives the loaded bitmap as a sized target and draws background,
     * image, press highlight and video overlay inside its own bounds. Its size comes from setSize
     * in onMeasure and its position from setLocation in onLayout; until both are set it neither
     * loads nor draws.
     */
    private class PictureHolder extends CustomSizeTarget<Bitmap> {

        /**
         * True only between setLocation and the next setImage or setInvisible; gates drawing, hit
         * tests and drawable bounds.
         */
        private boolean visible;
        private boolean pressed;
        /**
         * Paint the picture fadeout.
         */
        private boolean fadeout;
        /**
         * Top-left corner in view coordinates; right and bottom edges add the target's own width
         * and height.
         */
        private final Point location = new Point();

        private int imageWidth;
        private int imageHeight;
        /**
         * Null means the slot has nothing to load.
         */
        private String imageUrl;
        private ImageLoader imageLoader;
        private final SizeLimitTransformation transformation = new SizeLimitTransformation();

        /**
         * Null until a load completes, and reset by setImage.
         */
        private Drawable drawable;
        private boolean video;
        private final VideoOverlayDrawable videoOverlayDrawable;
        private final RectF bounds = new RectF();
        private final Path backgroundPath = new Path();
        /**
         * Zero selects square corners (plain rect background, BitmapDrawable); above zero, a
         * rounded path and RoundedBitmapDrawable.
         */
        private final int cornerRadius;

        public PictureHolder(Context context, int cornerRadius) {
            this.cornerRadius = cornerRadius;
            this.videoOverlayDrawable = VideoOverlayDrawable.create(context);
        }

        private void cancelLoading() {
            if (imageLoader != null) {
                imageLoader.clear(this);
            }
        }

        /**
         * Half opacity (128 of 255) while faded out, fully opaque otherwise.
         */
        private int getAlpha() {
            if (fadeout) {
                return 128;
            }
            return 255;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        /**
         * True when the slot has a URL or known dimensions; onMeasure sizes only such slots.
         */
        public boolean hasImage() {
            return imageUrl != null || imageWidth > 0 || imageHeight > 0;
        }

        /**
         * Edges are half-open, so a point exactly on the right or bottom edge is outside this
         * slot.
         */
        public boolean hit(int x, int y) {
            if (!visible) {
                return false;
            }
            int left = location.x;
            int top = location.y;
            int right = left + getWidth();
            int bottom = top + getHeight();
            return x >= left && x < right && y >= top && y < bottom;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Layers in order background, image, press highlight, video overlay, so the highlight and
         * overlay sit above the bitmap.
         */
        public void onDraw(Canvas canvas) {
            if (!isSizeReady() || !visible) {
                return;
            }

            if (cornerRadius > 0) {
                canvas.drawPath(backgroundPath, backgroundPaint);
            } else {
                canvas.drawRect(bounds, backgroundPaint);
            }

            if (drawable != null) {
                drawable.draw(canvas);
            }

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

        /**
         * Called by the loader with the decoded bitmap; corners are rounded to match the
         * background when a radius is set.
         */
        @Override
        public void onResourceReady(@NotNull Bitmap resource, Transition<? super Bitmap> transition) {
            Drawable d;

            if (cornerRadius > 0) {
                RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), resource);
                dr.setCornerRadius(cornerRadius);
                d = dr;
            } else {
                d = new BitmapDrawable(getResources(), resource);
            }
            setDrawable(d);
        }

        /**
         * Only the video overlay's alpha changes here; the image drawable takes the current alpha
         * when it is next set.
         */
        public void setFadeout(boolean fadeout) {
            this.fadeout = fadeout;
            videoOverlayDrawable.setAlpha(getAlpha());
        }

        /**
         * Replaces the slot's content: old drawable, visibility and size are dropped and a pending
         * load is cancelled, so the slot waits for a new measure and layout before it loads or
         * draws again.
         */
        public void setImage(ImageLoader loader, String url, int width, int height) {
            this.imageLoader = loader;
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
         * Marking visible before updateBounds lets an existing drawable get new bounds; loading
         * starts here because the target's size is known only after measure.
         */
        public void setLocation(int x, int y) {
            visible = true;
            location.set(x, y);

            updateBounds();

            if (imageUrl != null) {
                loadImage();
            }
        }

        public void setMediaState(MediaState state) {
            videoOverlayDrawable.setMediaState(state);
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }

        /**
         * Ignores the same drawable; a new one gets the current alpha and the slot bounds before
         * the view redraws.
         */
        private void setDrawable(Drawable d) {
            if (drawable != d) {
                drawable = d;
                if (drawable != null) {
                    drawable.setAlpha(getAlpha());
                }
                updateBounds();
                invalidate();
            }
        }

        /**
         * Does nothing until the slot has a positive size and a URL. Video slots load the URL as
         * given, while pictures go through ImageUtils.wrapImageUrl with the slot size; both are
         * center-cropped into this target.
         */
        private void loadImage() {
            final int width = getWidth();
            final int height = getHeight();

            if (width <= 0 || height <= 0 || imageUrl == null) {
                return;
            }

            if (imageLoader != null) {
                String url = null;
                if (video) {
                    url = imageUrl;
                } else {
                    url = ImageUtils.wrapImageUrl(imageUrl, width, height);
                }
                imageLoader.forBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(transformation)
                        .centerCrop()
                        .into(this);
            } else {
                // With no loader, only the layout editor preview gets a solid random-colour bitmap
                // of the slot size, passed straight to onResourceReady.
                if (isInEditMode()) {
                    Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(b);
                    canvas.drawColor(new Random().nextInt());
                    onResourceReady(b, null);
                }
            }
        }

        /**
         * Keeps the hit rect, overlay, drawable and rounded background path in step with location
         * and size; runs on each placement and each new drawable.
         */
        private void updateBounds() {
            int left = location.x;
            int top = location.y;
            int right = left + getWidth();
            int bottom = top + getHeight();

            bounds.set(left, top, right, bottom);

            videoOverlayDrawable.setBounds(left, top, right, bottom);

            if (drawable != null && visible) {
                drawable.setBounds(left, top, right, bottom);
            }

            if (cornerRadius > 0) {
                backgroundPath.reset();
                backgroundPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
                backgroundPath.close();
            }
        }
    }

    /**
     * Receives the holder index of a tapped picture.
     */
    public interface OnPictureClickListener {

        void onPictureClick(int position);
    }

    private final PictureHolder[] pictureHolders = new PictureHolder[MAX_PIC_COUNT];

    /**
     * Scratch buffer for each holder's left x, filled by onLayout's forward pass and read by its
     * backward pass.
     */
    private final int[] tempX = new int[MAX_PIC_COUNT];

    private ImageLoader imageLoader;

    private final Paint moreTextPaint;
    private final Paint pressedPaint;
    private final Paint backgroundPaint;

    private int dividerWidth;
    private OnPictureClickListener pictureClickListener;
    /**
     * Number of media in the bound post; may exceed MAX_PIC_COUNT.
     */
    private int imagesCount;
    /**
     * Index of the highlighted holder, or -1 for none.
     */
    private int pressedPicture;
    private Drawable moreIcon;
    private final VideoStateRecorder videoStateRecorder;
    /**
     * Media not shown as thumbnails, drawn as "+N" on the tile.
     */
    private int moreCount;

    /**
     * Each constructor repeats this setup because the paints and recorder are final and must be
     * assigned in every constructor before init uses them.
     */
    public PostListPicturesView(Context context) {
        super(context);
        moreTextPaint = new Paint();
        pressedPaint = new Paint();
        backgroundPaint = new Paint();
        pressedPicture = -1;
        videoStateRecorder = ServiceCore.getInstance().getVideoUploadManager().getStateRecorder();
        init(context, null);
    }

    public PostListPicturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        moreTextPaint = new Paint();
        pressedPaint = new Paint();
        backgroundPaint = new Paint();
        pressedPicture = -1;
        videoStateRecorder = ServiceCore.getInstance().getVideoUploadManager().getStateRecorder();
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PostListPicturesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        moreTextPaint = new Paint();
        pressedPaint = new Paint();
        backgroundPaint = new Paint();
        pressedPicture = -1;
        videoStateRecorder = ServiceCore.getInstance().getVideoUploadManager().getStateRecorder();
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostListPicturesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        moreTextPaint = new Paint();
        pressedPaint = new Paint();
        backgroundPaint = new Paint();
        pressedPicture = -1;
        videoStateRecorder = ServiceCore.getInstance().getVideoUploadManager().getStateRecorder();
        init(context, attrs);
    }

    /**
     * Finds the picture on pressed position.
     *
     * @param x Pressed X.
     * @param y Pressed Y.
     * @return Pressed picture position.
     * -1 if no picture on that position.
     */
    private int hitPicture(int x, int y) {
        // Stops at the first holder that is not visible, so only the leading run of visible
        // holders is tested.
        for (int i = 0; i < pictureHolders.length; i++) {
            PictureHolder pictureHolder = pictureHolders[i];
            if (!pictureHolder.isVisible()) {
                break;
            }
            if (pictureHolder.hit(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Styled attributes default to 0 (transparent colours, no divider, square corners) and the
     * text size falls back to R.dimen.font_body2; without attrs those zeros stand.
     */
    private void init(Context context, AttributeSet attrs) {
        int cornerRadius = 0;
        int moreIconColor = 0;
        int pressedColor = 0;
        int backgroundColor = 0;

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PostListPicturesView);
            try {
                dividerWidth = attributes.getDimensionPixelSize(R.styleable.PostListPicturesView_dividerWidth, 0);
                cornerRadius = attributes.getDimensionPixelSize(R.styleable.PostListPicturesView_cornerRadius, 0);
                moreIconColor = attributes.getColor(R.styleable.PostListPicturesView_moreIconColor, 0);
                pressedColor = attributes.getColor(R.styleable.PostListPicturesView_iconPressedColor, 0);
                backgroundColor = attributes.getColor(R.styleable.PostListPicturesView_backgroundColor, 0);
                int moreTextColor = attributes.getColor(R.styleable.PostListPicturesView_moreTextColor, 0);
                moreTextPaint.setColor(moreTextColor);
                int moreTextSize = attributes.getDimensionPixelSize(R.styleable.PostListPicturesView_moreTextSize, context.getResources().getDimensionPixelSize(R.dimen.font_body2));
                moreTextPaint.setTextSize(moreTextSize);
            } finally {
                attributes.recycle();
            }
        }

        // Holders are built after the corner radius is read, since each keeps it as a final field.
        for (int i = 0; i < MAX_PIC_COUNT; i++) {
            pictureHolders[i] = new PictureHolder(context, cornerRadius);
        }

        pressedPaint.setAntiAlias(true);
        pressedPaint.setColor(pressedColor);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(cornerRadius);
        d.setColor(moreIconColor);
        moreIcon = d;

        // Needed so the framework calls onDraw on this view.
        setWillNotDraw(false);

        // Layout editor preview: five images but only three holders with sources, so the preview
        // also shows a tile of at least "+2".
        if (isInEditMode()) {
            imagesCount = 5;
            pictureHolders[0].setImage(null, "image1", 3000, 1000);
            pictureHolders[1].setImage(null, "image2", 1000, 2000);
            pictureHolders[2].setImage(null, "image3", 1000, 1000);
        }
    }

    /**
     * Moves the highlight from the old holder to the new one and redraws only when the index
     * changes; -1 clears it.
     */
    private void setPressedPicture(int position) {
        if (pressedPicture != position) {
            if (pressedPicture >= 0) {
                pictureHolders[pressedPicture].setPressed(false);
            }

            pressedPicture = position;

            if (pressedPicture >= 0) {
                pictureHolders[pressedPicture].setPressed(true);
            }

            invalidate();
        }
    }

    /**
     * Holders past the media list are emptied with a null URL, and media state is passed only for
     * published posts, otherwise null. requestLayout then runs measure and layout, which size,
     * place and start loading the holders.
     */
    public void bind(BasePost post) {
        ArrayList<PostMedia> medias = null;

        if (post instanceof Post) {
            medias = ((Post) post).getMedias();
        }
        if (medias != null) {
            imagesCount = medias.size();
        } else {
            imagesCount = 0;
        }

        boolean published = post.getState() == EntityState.PUBLISHED;
        for (int i = 0; i < pictureHolders.length; i++) {
            PictureHolder holder = pictureHolders[i];
            if (medias != null && i < medias.size()) {
                PostMedia media = medias.get(i);
                holder.setMediaState(published ? media.getState(videoStateRecorder) : null);
                holder.setVideo(media.getType() == PostMediaType.VIDEO);
                holder.setImage(imageLoader, media.getDisplayImageUrl(videoStateRecorder), media.getWidth(), media.getHeight());
            } else {
                holder.setImage(imageLoader, null, 0, 0);
            }
        }

        requestLayout();
        invalidate();
    }

    /**
     * Draws holders first, then the tile, whose visibility and bounds onLayout set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (imagesCount < 1) {
            return;
        }

        for (int i = 0; i < pictureHolders.length; i++) {
            pictureHolders[i].onDraw(canvas);
        }

        if (moreIcon.isVisible()) {
            moreIcon.draw(canvas);
            String moreText = "+" + moreCount;
            TextHelper.draw(canvas, moreTextPaint, moreText, Paint.Align.CENTER, moreIcon.getBounds());
        }
    }

    /**
     * Two passes. The forward pass records each sized holder's x, advancing by its width plus the
     * divider, and hides unsized holders. Then a square is reserved for the tile if fewer holders
     * are sized than media exist; otherwise the trailing divider is removed. The backward pass
     * hides holders while the end x is past the right edge, moving the end to that holder's x plus
     * one square, and places the rest.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (imagesCount < 1) {
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // top stays 0 and paddingTop is added when placing; bottom already excludes the bottom
        // padding.
        int right = r - l - paddingRight;
        int top = 0;
        int bottom = b - t - paddingBottom;

        int w = right - paddingLeft;
        int h = bottom - paddingTop;

        w = (w < 0) ? 0 : w;
        h = (h < 0) ? 0 : h;

        // The square side is the smaller of the content width and height.
        int squareSize = (h > w) ? w : h;

        int x = paddingLeft;
        int shown = 0;
        for (int i = 0; i < pictureHolders.length; i++) {
            tempX[i] = x;

            PictureHolder holder = pictureHolders[i];
            if (holder.getWidth() > 0) {
                x += holder.getWidth() + dividerWidth;
                shown++;
            } else {
                holder.setInvisible();
            }
        }

        // More media than sized holders means the tile is needed even before any holder is
        // dropped.
        if (shown < imagesCount) {
            x += squareSize;
        } else {
            x -= dividerWidth;
        }

        // Example: right 1000, square 300, divider 10, three media with sized widths 533, 300, 168
        // and the other holders unsized: x ends at 1021; holder 2 is dropped (x becomes
        // 853+300=1153), holder 1 is dropped (x becomes 543+300=843), holder 0 fits, so moreCount
        // is 2 and the tile spans 543 to 843.
        for (int i = pictureHolders.length - 1; i >= 0; i--) {
            PictureHolder holder = pictureHolders[i];
            if (holder.getWidth() > 0) {
                if (x > right) {
                    x = tempX[i] + squareSize;
                    holder.setInvisible();
                    shown--;
                } else {
                    holder.setLocation(tempX[i], top + paddingTop);
                }
            }
        }

        // The tile ends at x, is one square wide and spans from the top padding to bottom; it is
        // hidden when every medium got a thumbnail.
        moreCount = imagesCount - shown;
        moreIcon.setVisible(moreCount > 0, false);
        moreIcon.setBounds(x - squareSize, top + paddingTop, x, bottom);
    }

    /**
     * Keeps the size super.onMeasure chose and derives slot sizes from it: each sized picture gets
     * square × width/height as its first size value, clamped between 9/16 and 16/9 of the square,
     * and unknown dimensions give a square. Example: square 300 gives limits 168 and 533, so
     * 3000×1000 yields 900 clamped to 533, 1000×2000 yields 150 raised to 168, and 1000×1000 stays
     * 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (imagesCount < 1) {
            return;
        }

        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        w = (w < 0) ? 0 : w;
        h = (h < 0) ? 0 : h;
        int squareSize = (h > w) ? w : h;

        int maxHeight = (int) (squareSize * 16f / 9f);
        int minHeight = (int) (squareSize * 9f / 16f);

        for (int i = 0; i < pictureHolders.length; i++) {
            PictureHolder holder = pictureHolders[i];
            if (holder.hasImage()) {
                int width = holder.getImageWidth();
                int height = holder.getImageHeight();

                if (width > 0 && height > 0) {
                    int pictureHeight = (int) (squareSize * (width / (float) height));
                    if (pictureHeight > maxHeight) {
                        pictureHeight = maxHeight;
                    }
                    if (pictureHeight < minHeight) {
                        pictureHeight = minHeight;
                    }

                    holder.setSize(pictureHeight, squareSize);
                } else {
                    holder.setSize(squareSize, squareSize);
                }
            }
        }
    }

    /**
     * Falls back to default handling when nothing is shown or no listener is set. A click fires
     * only when the release lands on the same picture pressed on down; returning true for hits
     * keeps the gesture's later events coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imagesCount <= 0 || pictureClickListener == null) {
            return super.onTouchEvent(event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();

        int pic = hitPicture(x, y);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setPressedPicture(pic);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressedPicture(-1);
                break;
            case MotionEvent.ACTION_UP:
                boolean fireEvent = (pic >= 0 && pic == pressedPicture);
                setPressedPicture(-1);
                if (fireEvent) {
                    pictureClickListener.onPictureClick(pic);
                }
                break;
        }

        return (pic >= 0) || super.onTouchEvent(event);
    }

    /**
     * Set before bind, since bind hands the current loader to each holder.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnPictureClickListener(OnPictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

}
