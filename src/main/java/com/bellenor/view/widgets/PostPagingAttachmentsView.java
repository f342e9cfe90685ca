/*
 * Draws a row of square attachment icons, as many as fit the width, followed by a rounded tile
 * showing a plus sign and the count of attachments that did not fit. Measuring decides the icon
 * size, how many icons are visible and which drawable each reusable IconHolder shows. Layout then
 * places the visible holders left to right with dividers and positions the tile, and drawing
 * paints both. Touch events map a point to a holder index, which is also the attachment index, and
 * report a click when the finger lifts over the icon it went down on. Because sizes and positions
 * come only from onMeasure and onLayout, bind requests a new layout.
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
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;
import com.bellenor.sdk.domain.model.post.PlainPostOverview;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ResourceHelper;
import com.bellenor.view.helper.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Post page attachments view with paging effect.
 */
public class PostPagingAttachmentsView extends View {
    /**
     * Interface definition for a callback to be invoked when an attachment is clicked.
     */
    public interface OnAttachmentClickListener {
        /**
         * Called when an attachment in the view has been clicked.
         *
         * @param index The index of the clicked attachment.
         */
        void onAttachmentClick(int index);
    }

    /**
     * State for one icon slot; holders are created in onMeasure and never removed, and the visible
     * ones always form a prefix of the list, which is why the loops over them stop at the first
     * hidden one.
     */
    public class IconHolder {
        private int size;
        private final Point location = new Point();
        private Drawable drawable;
        private boolean visible;
        private boolean pressed;

        /**
         * Keyed by type. The cached drawable is reused only while the mime type stays the same.
         */
        private Map<AttachmentType, Drawable> iconCache;
        /**
         * Mime type each cached drawable was made for, so a change of mime type under the same
         * attachment type forces a new lookup.
         */
        private Map<AttachmentType, String> iconMimeTypes;

        private IconHolder() {}

        private Drawable getIconDrawable(AttachmentType type, String mimeType) {
            // A null type yields no drawable; onMeasure passes null to clear hidden holders.
            if (type == null) {
                return null;
            }
            // Both maps are made lazily on the first real lookup, so holders that never show an
            // icon carry none.
            if (iconCache == null) {
                iconCache = new HashMap<>();
                iconMimeTypes = new HashMap<>();
            }
            Drawable drawable = iconCache.get(type);
            // The cache is keyed by type only, so a holder alternating between two mime types of
            // the same type reloads the resource on each change.
            if (drawable == null || !TextUtils.equals(iconMimeTypes.get(type), mimeType)) {
                drawable = getResourceDrawable(type, mimeType);
                // Only bitmap icons are wrapped to get rounded corners of cornerRadius; any other
                // drawable is used as returned.
                if (cornerRadius > 0 && (drawable instanceof BitmapDrawable)) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // Without a bitmap the original drawable is kept unrounded.
                    if (bitmap != null) {
                        RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        d.setCornerRadius(cornerRadius);
                        drawable = d;
                    }
                }
                // Each holder keeps its own drawables, so the bounds set on them in updateBounds
                // place only this holder's icon.
                iconCache.put(type, drawable);
                iconMimeTypes.put(type, mimeType);
            }
            return drawable;
        }

        /**
         * Returns true if the point is inside this icon holder.
         *
         * @param x The point x coordinate.
         * @param y The point y coordinate.
         * @return true if the point is inside this icon holder.
         */
        public boolean hit(int x, int y) {
            if (!visible) {
                return false;
            }
            int l = location.x;
            int t = location.y;
            // The square is half-open, so with a zero divider two adjacent icons never both claim
            // the same pixel. Example: location 10,0 and size 60 hit x from 10 to 69 and y from 0
            // to 59.
            return x >= l && x < l + size && y >= t && y < t + size;
        }

        public boolean isVisible() {
            return visible;
        }

        public void onDraw(Canvas canvas) {
            if (drawable != null && visible) {
                drawable.draw(canvas);
                // The pressed overlay is drawn on top of the icon with the same corner radius as
                // the rounded bitmaps, so it follows their shape.
                if (pressed) {
                    tmpRectF.set(location.x, location.y, location.x + size, location.y + size);
                    if (cornerRadius > 0) {
                        canvas.drawRoundRect(tmpRectF, cornerRadius, cornerRadius, pressedPaint);
                    } else {
                        canvas.drawRect(tmpRectF, pressedPaint);
                    }
                }
            }
        }

        public void setDrawable(AttachmentType type, String mimeType) {
            drawable = getIconDrawable(type, mimeType);
        }

        /**
         * Set the location of the icons.
         *
         * @param left The left value of the location.
         * @param top  The top value of the location.
         */
        public void setLocation(int left, int top) {
            location.set(left, top);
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
         * Update the bounds of this holder.
         */
        public void updateBounds() {
            // Hidden holders keep their old bounds, which has no effect since they are neither
            // drawn nor hit.
            if (drawable != null && visible) {
                drawable.setBounds(location.x, location.y, location.x + size, location.y + size);
            }
        }
    }

    /**
     * Holder i always shows attachment i, so a holder index is also an attachment index.
     */
    private final List<IconHolder> iconHolders = new ArrayList<>();
    /**
     * Reused for the pressed overlay so drawing allocates no rectangle.
     */
    private final RectF tmpRectF = new RectF();

    private final Paint pressedPaint = new Paint();
    private final Paint moreTextPaint = new Paint();

    private Drawable moreIcon;
    private int cornerRadius;
    private int dividerWidth;

    /**
     * Number of attachments; measuring, layout, drawing and touch handling all do nothing while it
     * is below 1.
     */
    private int allCount;
    /**
     * Attachments that got no icon and are counted on the more tile; computed in onMeasure.
     */
    private int moreCount;

    /**
     * Index of the holder pressed since ACTION_DOWN, or -1 for none.
     */
    private int pressedIcon = -1;

    private OnAttachmentClickListener attachmentClickListener;

    private List<Attachment> attachments;

    public PostPagingAttachmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostPagingAttachmentsView(Context context) {
        super(context);
        init(context, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PostPagingAttachmentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostPagingAttachmentsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private Drawable getResourceDrawable(AttachmentType type, String mimeType) {
        int resource = ResourceHelper.getAttachmentFileIcon(type, mimeType);
        return ResourcesCompat.getDrawable(getResources(), resource, getContext().getTheme());
    }

    /**
     * Returns the index of the icon the point is located in.
     *
     * @param x The point x.
     * @param y The point y.
     * @return The index of the icon, or -1 if no icon is found.
     */
    private int hitIcon(int x, int y) {
        IconHolder holder;
        // Scans holders in order and stops at the first hidden one, since only hidden holders
        // follow it; the more tile is never tested, so a touch on it returns -1.
        for (int i = 0, size = iconHolders.size(); i < size; i++) {
            holder = iconHolders.get(i);
            if (holder.isVisible()) {
                if (holder.hit(x, y)) {
                    return i;
                }
            } else {
                break;
            }
        }
        return -1;
    }

    private void init(Context context, AttributeSet attrs) {
        int pressedColor = 0;
        int moreIconColor = 0;
        // Without attributes every dimension and color stays 0, and the text paint keeps its
        // default size and color.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PostPagingAttachmentsView);
            try {
                dividerWidth = typedArray.getDimensionPixelSize(R.styleable.PostPagingAttachmentsView_dividerWidth, 0);
                cornerRadius = typedArray.getDimensionPixelSize(R.styleable.PostPagingAttachmentsView_cornerRadius, 0);
                moreIconColor = typedArray.getColor(R.styleable.PostPagingAttachmentsView_moreIconColor, 0);
                pressedColor = typedArray.getColor(R.styleable.PostPagingAttachmentsView_iconPressedColor, 0);
                int textColor = typedArray.getColor(R.styleable.PostPagingAttachmentsView_moreTextColor, 0);
                moreTextPaint.setColor(textColor);
                // Falls back to the font_body2 dimension when no text size is set.
                int textSize = typedArray.getDimensionPixelSize(
                        R.styleable.PostPagingAttachmentsView_moreTextSize,
                        context.getResources().getDimensionPixelSize(R.dimen.font_body2));
                moreTextPaint.setTextSize(textSize);
            } finally {
                typedArray.recycle();
            }
        }
        pressedPaint.setColor(pressedColor);

        // The more tile is a plain rectangle with the same corner radius and a fill from
        // moreIconColor; its count text is drawn over it in onDraw.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(moreIconColor);
        moreIcon = drawable;

        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);

        // The layout editor has no data, so fifteen mock attachments are generated to preview the
        // icons and, when they do not all fit, the more tile.
        if (isInEditMode()) {
            allCount = 15;
            attachments = new ArrayList<>(allCount);
            for (int i = 0; i < allCount; ++i) {
                attachments.add(Attachment.mock(i));
            }
        }
    }

    private void setPressedIcon(int pressedIcon) {
        // Only a real change updates holders and redraws; the old holder is cleared before the new
        // one is marked, so at most one holder shows the overlay.
        if (this.pressedIcon != pressedIcon) {
            if (this.pressedIcon >= 0) {
                iconHolders.get(this.pressedIcon).setPressed(false);
            }
            this.pressedIcon = pressedIcon;
            if (this.pressedIcon >= 0) {
                iconHolders.get(this.pressedIcon).setPressed(true);
            }
            invalidate();
        }
    }

    public void bind(PlainPostOverview overview) {
        // Which icons are visible depends on the measured size, so a layout is requested to
        // recompute the visible icons and the more count, and the view is redrawn.
        attachments = overview.getAttachments();
        allCount = attachments.size();
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (allCount < 1) {
            return;
        }

        for (IconHolder holder : iconHolders) {
            holder.onDraw(canvas);
        }

        // Visibility comes from moreCount in onLayout; the text is centered in the tile bounds, so
        // 8 attachments with 4 visible read plus 4.
        if (moreIcon.isVisible()) {
            moreIcon.draw(canvas);
            TextHelper.draw(canvas, moreTextPaint, "+" + moreCount, Paint.Align.CENTER, moreIcon.getBounds());
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (allCount < 1) {
            return;
        }

        // Converts the edges given relative to the parent into local content edges. Example: left
        // 100, right 500 and padding 10 on each side give left 10, right 390 and a width of 380.
        right = right - left - getPaddingRight();
        bottom = bottom - top - getPaddingBottom();
        left = getPaddingLeft();
        top = getPaddingTop();

        int width = right - left;
        int height = bottom - top;
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Icons are squares whose side is the smaller of content width and height, the same size
        // onMeasure gave the holders.
        int iconSize = height > width ? width : height;

        int currentX = left;

        for (int i = 0; i < iconHolders.size(); ++i) {
            IconHolder holder = iconHolders.get(i);
            if (holder.isVisible()) {
                // A divider precedes every icon but the first, so n icons span n sizes plus n
                // minus one dividers.
                if (i > 0) {
                    currentX += dividerWidth;
                }
                int l = currentX;
                int t = top;
                holder.setLocation(l, t);
                holder.updateBounds();
                currentX += holder.size;
            } else {
                break;
            }
        }

        // The tile is hidden when everything fit; otherwise it follows the last icon after a
        // divider, or starts at the left edge when no icon is visible, and spans the full content
        // height.
        moreIcon.setVisible(moreCount > 0, false);
        if (moreCount > 0) {
            if (currentX > left) {
                currentX += dividerWidth;
            }
            moreIcon.setBounds(currentX, top, currentX + iconSize, bottom);
        }
    }

    /**
     * Holders are allocated here during measuring, which the lint suppression allows.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (allCount < 1) {
            return;
        }

        // Measure how many can be painted without the more icon.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        int iconSize = height > width ? width : height;

        int slotSize = iconSize + dividerWidth;
        // n icons fit when n sizes plus n minus one dividers stay within the width, hence one
        // divider is added before dividing by a slot. Example: width 380, height 60 and divider 10
        // give a slot of 70 and (380 + 10) / 70 = 5 slots. With a zero slot size, every attachment
        // counts as fitting.
        int totalCount = slotSize > 0 ? (width + dividerWidth) / slotSize : allCount;
        int visibleCount = allCount;
        // When not all fit, one slot is given up for the more tile. Continuing the example, 8
        // attachments show 4 icons and a more count of 4, using 4 icons, 4 dividers and the tile,
        // 340 of 380 pixels; 5 attachments would all fit with no tile.
        if (allCount > totalCount) {
            visibleCount = totalCount - 1;
        }
        moreCount = allCount - visibleCount;

        // The list only grows to the largest visible count seen so far; surplus holders are hidden
        // below.
        for (int i = iconHolders.size(); i < visibleCount; ++i) {
            iconHolders.add(new IconHolder());
        }

        for (int i = 0; i < iconHolders.size(); ++i) {
            IconHolder holder = iconHolders.get(i);
            if (i < visibleCount) {
                Attachment attachment = attachments.get(i);
                holder.setVisible(true);
                holder.setSize(iconSize);
                holder.setDrawable(attachment.getType(), attachment.getMimeType());
            } else {
                // Hidden holders get size 0 and no drawable, so they neither draw nor take space.
                holder.setVisible(false);
                holder.setSize(0);
                holder.setDrawable(null, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // Touches are handled here only when there are attachments and a listener.
        if (allCount > 0 && attachmentClickListener != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int action = event.getAction();

            int hit = hitIcon(x, y);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Records the icon under the finger, or -1 when the press starts outside every
                    // icon.
                    setPressedIcon(hit);
                    break;

                case MotionEvent.ACTION_UP:
                    boolean callClickListener = false;
                    // A click needs the up on the same icon as the down, so sliding to another
                    // icon and lifting there reports nothing; the pressed state is cleared before
                    // the listener runs, so the overlay is already gone.
                    if (hit >= 0 && hit == pressedIcon) {
                        callClickListener = true;
                    }
                    setPressedIcon(-1);
                    if (callClickListener) {
                        attachmentClickListener.onAttachmentClick(hit);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    setPressedIcon(-1);
                    break;

                default:
                    break;
            }

            // Events over an icon are consumed; all others fall through to the default View
            // handling.
            if (hit >= 0) {
                handled = true;
            }
        }
        return handled || super.onTouchEvent(event);
    }

    public void setOnAttachmentClickListener(OnAttachmentClickListener attachmentClickListener) {
        this.attachmentClickListener = attachmentClickListener;
    }
}
