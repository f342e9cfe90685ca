/*
 * Draws a post's attachments as one row of square file-type icons, followed by a rounded "+N" tile
 * when not all of them fit, and reports a tap on an icon by its index. bind stores the sorted
 * attachment list and its count. onMeasure works out the square size and how many icons fit, fills
 * one IconHolder per shown attachment and hides the rest. onLayout places the visible holders left
 * to right with dividers and puts the tile after them. onDraw and onTouchEvent then use those
 * positions. Visible holders always form a prefix of iconHolders, so several loops stop at the
 * first hidden one.
 */
package com.bellenor.view.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bellenor.model.entities.BaseAttachment;
import com.bellenor.model.entities.BasePost;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostAttachment;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ResourceHelper;
import com.bellenor.view.helper.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostListAttachmentsView extends View {
    public interface OnAttachmentClickListener {
        void onAttachmentClick(int index);
    }
    /**
     * Attachments in the order left by bind's sort; index i here matches holder i and the index
     * passed to the click listener.
     */
    private List<PostAttachment> attachments;
    /**
     * Total attachment count; the draw, layout, measure and touch paths all return early or fall
     * back to View handling when it is below 1.
     */
    private int allCount;
    /**
     * Attachments that didn't fit and are summarised by the "+N" tile; onMeasure sets it to
     * allCount minus the icons shown.
     */
    private int moreCount;
    /**
     * Gap in pixels between neighbouring icons and before the "+N" tile; 0 when the attribute is
     * absent.
     */
    private int dividerWidth;
    /**
     * Shared by bitmap icons, the pressed overlay and the "+N" tile; 0 means square corners for
     * all three.
     */
    private int cornerRadius;

    /**
     * Background of the "+N" tile; its Drawable visibility flag, set in onLayout, decides whether
     * onDraw paints it.
     */
    private Drawable moreIcon;
    /**
     * Grows to the largest icon count ever measured and is never trimmed; holders past the current
     * count are hidden and given a null drawable.
     */
    private final List<IconHolder> iconHolders = new ArrayList<IconHolder>();
    /**
     * Reused by every holder's pressed overlay so drawing allocates no rectangle per frame.
     */
    private final RectF tmpRectF = new RectF();
    private final Paint pressedPaint = new Paint();
    private final Paint moreTextPaint = new Paint();
    /**
     * Index of the holder currently shown pressed, or -1 when none is.
     */
    private int pressedIcon = -1;
    private OnAttachmentClickListener attachmentClickListener;

    /**
     * Position, size, pressed state and icon for one attachment slot; uses the outer view's
     * cornerRadius, paints and resources.
     */
    private class IconHolder {
        private int size;
        private boolean visible;
        private boolean pressed;
        private final Point location = new Point();
        private Drawable drawable;
        private Map<AttachmentType, Drawable> iconCache;
        private Map<AttachmentType, String> iconMimeTypes;

        /**
         * Lookups are keyed by type. The cached icon is reused only while the mime type stays the
         * same.
         */
        private Drawable getIconDrawable(AttachmentType type, String mimeType) {
            if (type == null) {
                return null;
            }
            // The maps are created on first use, so a holder that is never given a type allocates
            // nothing.
            if (iconCache == null) {
                iconCache = new HashMap<>();
                iconMimeTypes = new HashMap<>();
            }
            Drawable icon = iconCache.get(type);
            // Example: a holder that cached a DOCUMENT icon for one mime type reloads it when next
            // given DOCUMENT with another mime type; a null mime type matches only a null stored
            // one.
            if (icon == null || !TextUtils.equals(iconMimeTypes.get(type), mimeType)) {
                icon = getResourceDrawable(type, mimeType);
                // Only bitmap-backed icons are rounded here; other drawables are cached unrounded.
                if (cornerRadius > 0 && icon instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
                    if (bitmap != null) {
                        RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        icon = round;
                        round.setCornerRadius(cornerRadius);
                    }
                }
                // The rounded wrapper, when one is made, is what gets cached, so later lookups
                // skip rebuilding it.
                iconCache.put(type, icon);
                iconMimeTypes.put(type, mimeType);
            }
            return icon;
        }

        /**
         * Half-open square test: a point at exactly location.x + size or location.y + size is
         * outside this icon.
         */
        public boolean hit(int x, int y) {
            if (!visible) {
                return false;
            }
            int ox = location.x;
            int oy = location.y;
            return x >= ox && x < ox + size && y >= oy && y < oy + size;
        }

        public boolean isVisible() {
            return visible;
        }

        public void onDraw(Canvas canvas) {
            if (drawable == null || !visible) {
                return;
            }
            drawable.draw(canvas);
            // The overlay is painted over the icon with pressedPaint and follows the same rounded
            // or square corners.
            if (pressed) {
                tmpRectF.set(location.x, location.y, location.x + size, location.y + size);
                if (cornerRadius > 0) {
                    canvas.drawRoundRect(tmpRectF, cornerRadius, cornerRadius, pressedPaint);
                } else {
                    canvas.drawRect(tmpRectF, pressedPaint);
                }
            }
        }

        public void setDrawable(AttachmentType type, String fileType) {
            this.drawable = getIconDrawable(type, fileType);
        }

        public void setLocation(int x, int y) {
            location.set(x, y);
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * Must run after setLocation and after onMeasure's setDrawable, because the drawable only
         * learns its square through these bounds.
         */
        public void updateBounds() {
            if (drawable == null || !visible) {
                return;
            }
            drawable.setBounds(location.x, location.y, location.x + size, location.y + size);
        }
    }

    /**
     * The resource id comes from ResourceHelper for the type and mime type, and the drawable is
     * resolved against the context theme.
     */
    private Drawable getResourceDrawable(AttachmentType type, String mimeType) {
        int resId = ResourceHelper.getAttachmentFileIcon(type, mimeType);
        return ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme());
    }

    /**
     * Returns the index of the visible holder containing the point, or -1. The loop can stop at
     * the first hidden holder because visible ones are a prefix of the list.
     */
    private int hitIcon(int x, int y) {
        int size = iconHolders.size();
        for (int index = 0; index < size; index++) {
            IconHolder holder = iconHolders.get(index);
            if (!holder.isVisible()) {
                break;
            }
            if (holder.hit(x, y)) {
                return index;
            }
        }
        return -1;
    }

    private void init(Context context, AttributeSet attrs) {
        // Both colours stay 0, fully transparent, when no XML attributes are given; the text paint
        // then keeps its default colour and size.
        int pressedColor = 0;
        int iconColor = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PostListAttachmentsView);
            try {
                dividerWidth = a.getDimensionPixelSize(R.styleable.PostListAttachmentsView_dividerWidth, 0);
                cornerRadius = a.getDimensionPixelSize(R.styleable.PostListAttachmentsView_cornerRadius, 0);

                iconColor = a.getColor(R.styleable.PostListAttachmentsView_moreIconColor, 0);
                pressedColor = a.getColor(R.styleable.PostListAttachmentsView_iconPressedColor, 0);
                int moreTextColor = a.getColor(R.styleable.PostListAttachmentsView_moreTextColor, 0);
                moreTextPaint.setColor(moreTextColor);
                // Falls back to the font_body2 dimension when the text size attribute is missing.
                int moreTextSize = a.getDimensionPixelSize(R.styleable.PostListAttachmentsView_moreTextSize, context.getResources().getDimensionPixelSize(R.dimen.font_body2));
                moreTextPaint.setTextSize(moreTextSize);
            } finally {
                a.recycle();
            }
        }
        pressedPaint.setColor(pressedColor);

        // The "+N" tile is a plain rounded rectangle built in code with the same corner radius as
        // the icons.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(iconColor);
        moreIcon = gradientDrawable;

        setWillNotDraw(false);
        // In the layout editor the view gets fifteen placeholder DOCUMENT attachments, so it has
        // content to measure and draw.
        if (isInEditMode()) {
            allCount = 15;
            attachments = new ArrayList<>(allCount);
            for (int i = 0; i < allCount; i++) {
                PostAttachment attachment = new PostAttachment();
                attachment.setAttachmentType(AttachmentType.DOCUMENT);
                attachments.add(attachment);
            }
        }
    }

    /**
     * Moves the pressed highlight from the old holder to the new one and redraws; -1 clears it.
     * Indices must be inside iconHolders, which hitIcon ensures.
     */
    private void setPressedIcon(int index) {
        if (pressedIcon == index) {
            return;
        }
        if (pressedIcon >= 0) {
            iconHolders.get(pressedIcon).setPressed(false);
        }
        pressedIcon = index;
        if (pressedIcon >= 0) {
            iconHolders.get(pressedIcon).setPressed(true);
        }
        invalidate();
    }

    /**
     * Only a Post carries attachments; any other BasePost, or null, empties the row. The list from
     * getAttachments is sorted with BaseAttachment.AscComparator. requestLayout is needed because
     * the count drives onMeasure, and invalidate repaints.
     */
    public void bind(BasePost post) {
        List<PostAttachment> attachments = null;
        if (post instanceof Post) {
            attachments = ((Post) post).getAttachments();
            if (attachments != null && !attachments.isEmpty()) {
                Collections.sort(attachments, new BaseAttachment.AscComparator());
            }
        }
        this.attachments = attachments;
        this.allCount = attachments != null ? attachments.size() : 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (allCount < 1) {
            return;
        }
        for (IconHolder iconHolder : iconHolders) {
            iconHolder.onDraw(canvas);
        }
        // isVisible here is the flag onLayout sets, true only when some attachments overflowed.
        if (moreIcon.isVisible()) {
            moreIcon.draw(canvas);
            // For example moreCount 3 gives the label "+3", centred in the tile's bounds.
            String moreText = "+" + moreCount;
            TextHelper.draw(canvas, moreTextPaint, moreText, Paint.Align.CENTER, moreIcon.getBounds());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (allCount < 1) {
            return;
        }

        // Content box in this view's own coordinates: left and top are subtracted from the layout
        // edges, then the padding is removed.
        int l = getPaddingLeft();
        int r = right - left - getPaddingRight();
        int t = getPaddingTop();
        int b = bottom - top - getPaddingBottom();

        int width = r - l;
        int height = b - t;
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // The square side is the smaller content dimension, the same value onMeasure gave the
        // holders.
        int size = height;
        if (size > width) {
            size = width;
        }
        int x = l;
        for (int i = 0; i < iconHolders.size(); i++) {
            IconHolder holder = iconHolders.get(i);
            if (!holder.isVisible()) {
                break;
            }
            // A divider goes only between icons, never before the first.
            if (i > 0) {
                x += dividerWidth;
            }
            holder.setLocation(x, t);
            holder.updateBounds();
            x += holder.size;
        }
        // The tile is shown only when some attachments overflowed.
        moreIcon.setVisible(moreCount > 0, false);
        if (moreCount > 0) {
            // The tile takes the next slot, spaced by a divider only when an icon precedes it; its
            // height runs to the bottom padding, not to size.
            if (x > l) {
                x += dividerWidth;
            }
            moreIcon.setBounds(x, t, x + size, b);
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (allCount < 1) {
            return;
        }

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        int size = height;
        if (size > width) {
            size = width;
        }
        // n icons need n*size + (n-1)*divider pixels, so n = (width + divider) / slot. Example:
        // width 300, height 60 and divider 10 give size 60, slot 70 and maxIcons 310/70 = 4; with
        // 6 attachments displayCount becomes 3 and moreCount 3. A zero slot fits no icons.
        int slot = size + dividerWidth;
        int maxIcons = slot > 0 ? (width + dividerWidth) / slot : 0;
        int displayCount = allCount;
        if (displayCount > maxIcons) {
            // leave one slot for the "+N" indicator
            displayCount = Math.max(maxIcons - 1, 0);
        }
        moreCount = allCount - displayCount;

        // Holders are only added, never removed, so the list covers the largest count seen.
        for (int ix = iconHolders.size(); ix < displayCount; ix++) {
            iconHolders.add(new IconHolder());
        }
        // Every holder is revisited so those past displayCount are hidden and drop their drawable.
        // attachments.get is safe because displayCount never exceeds allCount.
        for (int ix = 0; ix < iconHolders.size(); ix++) {
            IconHolder holder = iconHolders.get(ix);
            if (ix < displayCount) {
                PostAttachment attachment = attachments.get(ix);
                holder.setVisible(true);
                holder.setSize(size);
                holder.setDrawable(attachment.getAttachmentType(), attachment.getMimeType());
            } else {
                holder.setVisible(false);
                holder.setSize(0);
                holder.setDrawable(null, null);
            }
        }
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without attachments or a listener, the default View handling runs.
        if (allCount <= 0 || attachmentClickListener == null) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        // The hit test uses positions from the last layout; -1 when the touch is not on a visible
        // icon.
        int pressed = hitIcon(x, y);
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            setPressedIcon(pressed);
            break;
        case MotionEvent.ACTION_UP:
            // A click needs the release over the same icon the press began on; releasing over a
            // different icon or off all icons fires nothing. The pressed state is cleared before
            // the listener runs.
            boolean isClick = pressed >= 0 && pressed == pressedIcon;
            setPressedIcon(-1);
            if (isClick) {
                attachmentClickListener.onAttachmentClick(pressed);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            setPressedIcon(-1);
            break;
        }
        // The event is consumed whenever it lands on an icon. Elsewhere View's own handling
        // decides, so a press that starts off an icon may not get the events that follow.
        return pressed >= 0 || super.onTouchEvent(event);
    }

    /**
     * Touch handling stays inactive while this is null.
     */
    public void setOnAttachmentClickListener(OnAttachmentClickListener attachmentClickListener) {
        this.attachmentClickListener = attachmentClickListener;
    }

    /**
     * Every constructor goes through init, which applies the XML attributes when they are given.
     */
    public PostListAttachmentsView(Context context) {
        super(context);
        init(context, null);
    }

    public PostListAttachmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(11)
    public PostListAttachmentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public PostListAttachmentsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
