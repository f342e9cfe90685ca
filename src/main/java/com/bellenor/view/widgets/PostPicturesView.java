/*
 * Shows up to five post pictures in a fixed mosaic, inside a ViewGroup that builds all five
 * picture frames at the start and hides the unused ones. update() takes a post and records how
 * many slots to fill, how many media are left over and the first picture's width/height ratio. It
 * then loads each visible slot and requests a new pass. onMeasure() and onLayout() both switch on
 * that count, and the ratio picks a portrait, square or wide arrangement: the measure helper sizes
 * every child, and the matching layout helper places each one from those measured sizes. When the
 * post has more than five media, draw() paints a translucent cover and a "+N" label over the fifth
 * slot.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellenor.app.glide.CustomSizeBitmapImageViewTarget;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.app.glide.SizeLimitTransformation;
import com.bellenor.feature.media.utils.ImageUtils;
import com.bellenor.sdk.domain.model.post.PlainPost;
import com.bellenor.sdk.domain.model.post.PostMedia;
import com.bellenor.sdk.domain.model.post.PostMediaType;
import com.bellenor.sdk.domain.model.video.VideoMediaState;
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier;
import com.bellenor.sdk.domain.usecase.video.GetVideoUploadStateQuerierUseCase;
import com.bellenor.sdk.model.PostMediaUtils;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ResourceUtils;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.drawable.VideoOverlayDrawable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PostPicturesView extends ViewGroup {
    /**
     * Number of frame children created in init(); update() caps imagesCount at this value, and any
     * remaining media become moreCount.
     */
    private static final int MAX_IMAGE_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single querier shared by every slot; it is passed into each PictureView so the view can
     * resolve display URLs and video upload states.
     */
    private final VideoUploadStateQuerier videoStateRecorder = new GetVideoUploadStateQuerierUseCase().invoke();

    private OnPictureClickListener pictureClickListener;
    /**
     * Visible slots, from 0 to 5; this value selects both the measure helper and the layout
     * helper.
     */
    private int imagesCount;
    private int dividerWidth;
    /**
     * The first picture's width divided by its height; it is 0 when there is no post, and any
     * value not above 0 is treated as unknown.
     */
    private float firstImageWidthHeightRatio;
    /**
     * The tallest a single picture may be: the display height minus the toolbar height.
     */
    private int limitHeight;
    private int screenWidth;
    private int moreOverlayColor;
    private int moreTextColor;
    /**
     * Media beyond the fifth. It is above 0 only when imagesCount is 5, and it is then drawn as
     * "+N" on the last slot.
     */
    private int moreCount;

    public PostPicturesView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public PostPicturesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public PostPicturesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostPicturesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each frame captures its fixed slot index, so a click reports the slot position whatever
     * media is shown in it.
     */
    private PictureFrameView createPictureView(final int index) {
        final PictureFrameView frameView = new PictureFrameView(getContext());
        frameView.setOnClickListener(v -> dispatchPictureClick(index, v));
        return frameView;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final Resources res = getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // Caps measureSingleImage so one tall picture is never taller than the area below the
        // toolbar.
        limitHeight = metrics.heightPixels - PaddedToolbar.getHeight(context);

        moreOverlayColor = res.getColor(R.color.translucent_foreground_3);
        moreTextColor = res.getColor(R.color.text_on_foreground_primary);

        paint.setTextSize(res.getDimensionPixelSize(R.dimen.font_h6));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PostPicturesView);
        // Spacing between tiles in pixels, 0 when the attribute is absent; every measure helper
        // uses it, as do the four- and five-image layouts.
        dividerWidth = a.getDimensionPixelSize(R.styleable.PostPicturesView_dividerWidth, 0);
        a.recycle();

        // All five frames exist for the view's whole lifetime and start GONE. update() only
        // toggles their visibility, so the layout helpers can index children 0 to 4 directly.
        for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
            View view = createPictureView(i);
            view.setVisibility(GONE);
            addView(view);
        }

        // ViewGroups skip their own drawing by default; clearing the flag lets draw() run so the
        // "+N" cover is painted.
        setWillNotDraw(false);
    }

    /**
     * Only ratios strictly between 0 and 1 count as portrait, e.g. 0.75 for a 3:4 picture; 0
     * (unknown) and 1 do not.
     */
    private boolean isFirstImagePortrait() {
        return firstImageWidthHeightRatio > 0 && firstImageWidthHeightRatio < 1.0f;
    }

    private boolean isFirstImageSquare() {
        return ImageUtils.isImageSquare(firstImageWidthHeightRatio);
    }

    /**
     * Reports this view and the slot index rather than the clicked frame; with no listener set,
     * the click is dropped.
     */
    private void dispatchPictureClick(int index, View view) {
        if (pictureClickListener != null) {
            pictureClickListener.onPictureClick(this, index);
        }
    }

    /**
     * Child 0 always sits at the top-left padding corner; every layout helper places it first and
     * arranges the others around it.
     */
    private void layoutFirstChild() {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        View firstChild = getChildAt(0);
        firstChild.layout(paddingLeft, paddingTop,
                paddingLeft + firstChild.getMeasuredWidth(),
                paddingTop + firstChild.getMeasuredHeight());
    }

    /**
     * Forces the child to exactly this size, so its measured width and height are what the layout
     * helpers read back.
     */
    private void measureChild(int index, int width, int height) {
        View child = getChildAt(index);
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        child.measure(widthMeasureSpec, heightMeasureSpec);
    }

    private void layoutSingleImage(boolean changed, int left, int top, int right, int bottom) {
        layoutFirstChild();
    }

    private void layoutTwoImages(boolean changed, int left, int top, int right, int bottom) {
        layoutFirstChild();

        int paddingLeft = getPaddingLeft();

        View child1 = getChildAt(1);
        // Same test as measureTwoImages: for a square or portrait first picture the second tile
        // goes to its right; otherwise it goes below, along the bottom edge.
        if (isFirstImageSquare() || isFirstImagePortrait()) {
            int paddingRight = right - left - getPaddingRight();
            int paddingTop = getPaddingTop();
            child1.layout(paddingRight - child1.getMeasuredWidth(),
                    paddingTop, paddingRight, paddingTop + child1.getMeasuredHeight());
        } else {
            int paddingBottom = bottom - top - getPaddingBottom();
            child1.layout(paddingLeft, paddingBottom - child1.getMeasuredHeight(),
                    paddingLeft + child1.getMeasuredWidth(), paddingBottom);
        }
    }

    private void layoutThreeImages(boolean changed, int left, int top, int right, int bottom) {
        layoutFirstChild();

        int paddingLeft = getPaddingLeft();
        int paddingRight = right - left - getPaddingRight();
        int paddingBottom = bottom - top - getPaddingBottom();

        // Portrait puts the tall first picture on the left, with child 1 at the top right and
        // child 2 at the bottom right; otherwise child 1 fills the bottom-left half under a wide
        // first picture.
        if (isFirstImagePortrait()) {
            View child1 = getChildAt(1);
            child1.layout(paddingRight - child1.getMeasuredWidth(),
                    0, paddingRight, child1.getMeasuredHeight());
        } else {
            View child1 = getChildAt(1);
            child1.layout(paddingLeft, paddingBottom - child1.getMeasuredHeight(),
                    paddingLeft + child1.getMeasuredWidth(), paddingBottom);
        }

        View child2 = getChildAt(2);
        child2.layout(paddingRight - child2.getMeasuredWidth(),
                paddingBottom - child2.getMeasuredHeight(),
                paddingRight, paddingBottom);
    }

    private void layoutFourImages(boolean changed, int left, int top, int right, int bottom) {
        layoutFirstChild();

        int paddingRight = right - left - getPaddingRight();
        int paddingBottom = bottom - top - getPaddingBottom();

        // Portrait stacks the three small tiles down the right edge, each one dividerWidth below
        // the last; otherwise they run left to right along the bottom edge.
        if (isFirstImagePortrait()) {
            int y = 0;
            for (int i = 1; i < 4; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                child.layout(paddingRight - childWidth, y,
                        paddingRight, y + childHeight);
                y += childHeight + dividerWidth;
            }
        } else {
            int x = getPaddingLeft();
            for (int i = 1; i < 4; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                child.layout(x, paddingBottom - childHeight,
                        x + childWidth, paddingBottom);
                x += childWidth + dividerWidth;
            }
        }
    }

    /**
     * Also handles any count above five that reaches the default branch. Children 0 and 1 form the
     * top row, and children 2 to 4 form the bottom row.
     */
    private void layoutFiveImages(boolean changed, int left, int top, int right, int bottom) {
        layoutFirstChild();

        int paddingRight = right - left - getPaddingRight();
        int paddingBottom = bottom - top - getPaddingBottom();

        View child1 = getChildAt(1);
        child1.layout(paddingRight - child1.getMeasuredWidth(),
                0, paddingRight, child1.getMeasuredHeight());

        int x = getPaddingLeft();
        for (int i = 2; i < 5; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            child.layout(x, paddingBottom - childHeight,
                    x + childWidth, paddingBottom);
            x += childWidth + dividerWidth;
        }
    }

    /**
     * Height is the width divided by the ratio, e.g. 1080 / 0.8 = 1350. With no ratio the picture
     * is square, and the result is capped at limitHeight. The returned value excludes padding.
     */
    private int measureSingleImage(int suggestedWidth) {
        int maxHeight;
        if (firstImageWidthHeightRatio > 0) {
            maxHeight = (int) (suggestedWidth / firstImageWidthHeightRatio);
        } else {
            maxHeight = suggestedWidth;
        }
        if (maxHeight > limitHeight) {
            maxHeight = limitHeight;
        }
        measureChild(0, suggestedWidth, maxHeight);
        return maxHeight;
    }

    private int measureTwoImages(int suggestedWidth) {
        // Half the content width, less one divider, e.g. (900 - 10) / 2 = 445.
        int childWidth = (suggestedWidth - dividerWidth) / 2;
        int childHeight;
        // Default total height for the portrait and wide cases. Portrait tiles are full-height
        // columns, and two wide tiles of 445 plus a divider of 10 stack to 900.
        int height = suggestedWidth;
        // Square gives two 445 x 445 tiles side by side, so the view is only 445 tall. Wide gives
        // both tiles the full width at half height.
        if (isFirstImageSquare()) {
            childHeight = childWidth;
            height = childWidth;
        } else if (isFirstImagePortrait()) {
            childHeight = suggestedWidth;
        } else {
            childHeight = childWidth;
            childWidth = suggestedWidth;
        }
        for (int i = 0; i < 2; i++) {
            measureChild(i, childWidth, childHeight);
        }
        return height;
    }

    /**
     * Portrait gives child 0 the left column at full height and gives children 1 and 2 a square
     * each on the right. Otherwise child 0 spans the width at about two thirds of it: with width
     * 900 and divider 10, height0 = 600 - 5 = 595, and the lower tiles are 445 wide by 900 - 595 -
     * 10 = 295 tall. The total is square in both cases.
     */
    private int measureThreeImages(int suggestedWidth) {
        int childWidth = (suggestedWidth - dividerWidth) / 2;
        int height;
        if (isFirstImagePortrait()) {
            measureChild(0, childWidth, suggestedWidth);
            height = childWidth;
        } else {
            int height0 = suggestedWidth * 2 / 3 - dividerWidth / 2;
            measureChild(0, suggestedWidth, height0);
            height = suggestedWidth - height0 - dividerWidth;
        }
        for (int i = 1; i < 3; ++i) {
            measureChild(i, childWidth, height);
        }
        return suggestedWidth;
    }

    private int measureFourImages(int suggestedWidth) {
        // Three small squares plus two dividers fill one edge, e.g. (900 - 24) / 3 = 292 with a
        // divider of 12.
        int smallWidth = (suggestedWidth - dividerWidth * 2) / 3;
        int width;
        int height;
        if (isFirstImagePortrait()) {
            // Portrait makes the main picture 900 - 292 - 12 = 596 wide and the full 900 tall,
            // leaving a column for the small tiles; the wide case swaps these values, leaving a
            // row.
            width = suggestedWidth - smallWidth - dividerWidth;
            height = suggestedWidth;
        } else {
            width = suggestedWidth;
            height = suggestedWidth - smallWidth - dividerWidth;
        }
        measureChild(0, width, height);

        for (int i = 1; i < 4; ++i) {
            measureChild(i, smallWidth, smallWidth);
        }
        return suggestedWidth;
    }

    /**
     * Two 445 x 445 tiles on top and three small squares below; e.g. width 900 and divider 10 give
     * 445 + 10 + 293 = 748 of content height.
     */
    private int measureFiveImages(int suggestedWidth) {
        int childWidth = (suggestedWidth - dividerWidth) / 2;
        measureChild(0, childWidth, childWidth);
        measureChild(1, childWidth, childWidth);

        int width = childWidth + dividerWidth;
        int smallWidth = (suggestedWidth - dividerWidth * 2) / 3;
        for (int i = 2; i < 5; ++i) {
            measureChild(i, smallWidth, smallWidth);
        }
        return width + smallWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so the cover and the label land on top of the fifth picture.
        super.draw(canvas);
        if (moreCount > 0) {
            // moreCount is positive only when all five slots are filled, so the last child is
            // visible and laid out.
            View view = getChildAt(MAX_IMAGE_COUNT - 1);
            int left = view.getLeft();
            int right = view.getRight();
            int top = view.getTop();
            int bottom = view.getBottom();

            paint.setColor(moreOverlayColor);
            canvas.drawRect(left, top, right, bottom, paint);

            paint.setColor(moreTextColor);
            String text = '+' + String.valueOf(moreCount);
            TextHelper.draw(canvas, paint, text, Paint.Align.CENTER, left, top, right, bottom);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (imagesCount > 0) {
            switch (imagesCount) {
                case 1:
                    layoutSingleImage(changed, left, top, right, bottom);
                    break;
                case 2:
                    layoutTwoImages(changed, left, top, right, bottom);
                    break;
                case 3:
                    layoutThreeImages(changed, left, top, right, bottom);
                    break;
                case 4:
                    layoutFourImages(changed, left, top, right, bottom);
                    break;
                default:
                    layoutFiveImages(changed, left, top, right, bottom);
                    break;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Any mode other than EXACTLY, including AT_MOST, falls back to the full screen width.
        int width = mode == MeasureSpec.EXACTLY ? size : screenWidth;

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingHeight = paddingTop + paddingBottom;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingWidth = paddingLeft + paddingRight;

        // The helpers work in content pixels; the padding is added back to the height they return.
        int contentWidth = width - paddingWidth;

        int height;
        if (imagesCount > 0) {
            switch (imagesCount) {
                case 1:
                    height = measureSingleImage(contentWidth);
                    break;
                case 2:
                    height = measureTwoImages(contentWidth);
                    break;
                case 3:
                    height = measureThreeImages(contentWidth);
                    break;
                case 4:
                    height = measureFourImages(contentWidth);
                    break;
                default:
                    height = measureFiveImages(contentWidth);
                    break;
            }
            height += paddingHeight;
        } else {
            // For an empty post, the view collapses to just its vertical padding.
            height = paddingHeight;
        }

        setMeasuredDimension(width, height);
    }


    /**
     * Triggers a new measure so every tile size is recomputed with the new spacing.
     */
    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        requestLayout();
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        pictureClickListener = listener;
    }

    public void update(ImageLoader loader, PlainPost post) {
        // Kept in order to detect whether the tile sizes can change.
        int oldImagesCount = imagesCount;
        float oldFirstImageWidthHeightRatio = firstImageWidthHeightRatio;

        // A null post, or a post with no media list, leaves zero slots.
        List<PostMedia> mediaList = post != null ? post.getMediaList() : null;
        int size = mediaList != null ? mediaList.size() : 0;
        if (post == null) {
            imagesCount = 0;
            moreCount = 0;
            firstImageWidthHeightRatio = 0;
        } else {
            imagesCount = Math.min(size, MAX_IMAGE_COUNT);
            // E.g. 8 media give 5 slots and a moreCount of 3, shown as "+3".
            moreCount = size - imagesCount;
            firstImageWidthHeightRatio = post.getFirstPictureWidthHeightRatio();
        }

        // Tile geometry depends only on the count and the first ratio, so the frames' cached
        // target sizes are cleared only when one of those two changes.
        boolean sizeChanged = oldImagesCount != imagesCount
                || oldFirstImageWidthHeightRatio != firstImageWidthHeightRatio;

        for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
            PictureFrameView view = (PictureFrameView) getChildAt(i);
            if (sizeChanged) {
                view.resetSize();
            }
            if (i < imagesCount) {
                PostMedia media = mediaList != null ? mediaList.get(i) : null;
                view.setVisibility(VISIBLE);
                // The last slot is flagged when it carries the "+N" cover; the flag hides its
                // video badge.
                view.loadImage(loader, videoStateRecorder, media, i == MAX_IMAGE_COUNT - 1 && moreCount > 0);
            } else {
                view.setVisibility(GONE);
            }
        }

        // Both calls are needed: requestLayout for the new geometry, and invalidate so draw()
        // repaints the "+N" cover.
        requestLayout();
        invalidate();
    }


    public interface OnPictureClickListener {
        void onPictureClick(PostPicturesView view, int index);
    }

    /**
     * A clickable cell: a FrameLayout with a press foreground and a background, holding one
     * PictureView and forwarding image loads and size resets to it.
     */
    public static class PictureFrameView extends FrameLayout {
        private final PictureView imageView;

        public PictureFrameView(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            setForeground(ResourceUtils.getReferencedDrawable(context,
                    androidx.appcompat.R.attr.selectableItemBackground));
            setBackgroundResource(R.drawable.bg_picture);

            imageView = new PictureView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            addView(imageView);
        }

        public void loadImage(ImageLoader loader,
                              VideoUploadStateQuerier querier,
                              PostMedia media,
                              boolean more) {
            imageView.loadImage(loader, querier, media, more);
        }

        public void resetSize() {
            imageView.resetSize();
        }
    }

    public static class PictureView extends OverlayImageView {
        /**
         * Receives the decoded bitmap, and is told the view's measured size in onMeasure.
         */
        private final CustomSizeBitmapImageViewTarget target = new CustomSizeBitmapImageViewTarget(this);
        private final VideoOverlayDrawable videoOverlayDrawable;
        private String imageUrl;
        private SizeLimitTransformation transformation;

        public PictureView(Context context) {
            super(context);
            videoOverlayDrawable = VideoOverlayDrawable.create(context);
            addOverlayDrawable(videoOverlayDrawable, false);
        }

        /**
         * One transformation per view, created on the first load and reused for later loads.
         */
        private SizeLimitTransformation getTransformation() {
            if (transformation == null) {
                transformation = new SizeLimitTransformation();
            }
            return transformation;
        }

        public void loadImage(@NotNull ImageLoader loader,
                              @NotNull VideoUploadStateQuerier querier,
                              @Nullable PostMedia media,
                              boolean more) {
            // Defaults for a null media: no URL, no video badge and no state.
            boolean visible = false;
            VideoMediaState mediaState = null;
            String imageUrl = null;

            if (media != null) {
                imageUrl = PostMediaUtils.getDisplayImageUrl(media, querier);
                visible = media.getType() == PostMediaType.VIDEO;
                mediaState = PostMediaUtils.getState(media, querier);
            }

            // The video badge shows only for video media, and never on a slot covered by the "+N"
            // label.
            setOverlayVisible(videoOverlayDrawable, visible && !more);
            // The state is pushed on every call, but the view repaints only when setMediaState
            // returns true.
            if (videoOverlayDrawable.setMediaState(mediaState)) {
                invalidate();
            }

            // The same URL, including both being null, skips the reload, so repeated update()
            // calls with the same post don't restart the request.
            if (!TextUtils.equals(this.imageUrl, imageUrl)) {
                this.imageUrl = imageUrl;

                if (imageUrl != null) {
                    loader.forBitmap()
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(getTransformation())
                            .centerCrop()
                            .into(target);
                } else {
                    // With no URL, the pending request is cancelled and the old picture removed,
                    // so a reused slot does not show stale content.
                    loader.clear(target);
                    setImageDrawable(null);
                }
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // target is still null while the superclass constructor runs, because field
            // initializers execute after it; the same applies in requestLayout.
            if (target != null) {
                target.setSize(getMeasuredWidth(), getMeasuredHeight());
            }
        }

        // Once the target size is known, layout requests are swallowed; resetSize() re-enables them.
        @Override
        public void requestLayout() {
            if (this.target == null || !this.target.isSizeReady()) {
                super.requestLayout();
            }
        }

        /**
         * Clearing must come before requestLayout; otherwise the override would swallow the
         * request while the size is still marked ready.
         */
        public void resetSize() {
            if (target.isSizeReady()) {
                target.clearSize();
                requestLayout();
            }
        }
    }
}
