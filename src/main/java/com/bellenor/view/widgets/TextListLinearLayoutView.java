/*
 * A list layout whose item views are TextViews built in code and styled from XML attributes, which
 * are read once at construction. Callers pass a list and an ItemAware to update, which rebinds the
 * existing rows when the count matches and rebuilds them otherwise. Binding stores each item as
 * its view's tag, and one shared click listener hands that tag to the registered
 * OnItemClickListener.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.TextViewCompat;

import com.bellenor.bellenor.R;
import com.bellenor.utils.ResourceUtils;

import java.util.List;

@SuppressWarnings("unused")
public class TextListLinearLayoutView extends ListLinearLayout<TextView> {

    /**
     * With no attributes init does nothing, so padding is zero, drawables are null, and text size
     * and color stay null so the TextView's own defaults apply.
     */
    public TextListLinearLayoutView(Context context) {
        super(context);
        init(context, null);
    }

    public TextListLinearLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TextListLinearLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextListLinearLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * One instance is shared by every item view; it reads the item from the tag set in
     * bindItemView and drops the click when no listener is registered or the tag is null.
     */
    private View.OnClickListener internalItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object data = v.getTag();
            if (onItemClickListener != null && data != null) {
                onItemClickListener.onItemClick(data);
            }
        }
    };

    private int itemPaddingLeft;
    private int itemPaddingRight;
    private int itemPaddingTop;
    private int itemPaddingBottom;
    private Drawable itemDrawableLeft;
    private Drawable itemDrawableRight;
    private Drawable itemDrawableTop;
    private Drawable itemDrawableBottom;
    /**
     * Boxed so that null can mean not set; with attributes present init always fills padding, size
     * and color with fallbacks, so null only occurs when the view was built without attributes.
     */
    private Integer itemDrawablePadding;
    private ColorStateList itemDrawableTint;
    private Integer itemTextSize;
    private Integer itemTextColor;

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TextListLinearLayoutView);
            Resources r = context.getResources();
            try {
                // The general itemPadding is the fallback for each side, so itemPadding of 8px
                // with only itemPaddingTop of 2px gives left 8, top 2, right 8 and bottom 8.
                int padding = array.getDimensionPixelSize(R.styleable.TextListLinearLayoutView_itemPadding, 0);
                itemPaddingLeft = array.getDimensionPixelSize(R.styleable.TextListLinearLayoutView_itemPaddingLeft, padding);
                itemPaddingRight = array.getDimensionPixelSize(R.styleable.TextListLinearLayoutView_itemPaddingRight, padding);
                itemPaddingTop = array.getDimensionPixelSize(R.styleable.TextListLinearLayoutView_itemPaddingTop, padding);
                itemPaddingBottom = array.getDimensionPixelSize(R.styleable.TextListLinearLayoutView_itemPaddingBottom, padding);
                itemDrawablePadding = array.getDimensionPixelSize(R.styleable.TextListLinearLayoutView_itemDrawablePadding, 0);
                itemDrawableLeft = array.getDrawable(R.styleable.TextListLinearLayoutView_itemDrawableLeft);
                itemDrawableRight = array.getDrawable(R.styleable.TextListLinearLayoutView_itemDrawableRight);
                itemDrawableTop = array.getDrawable(R.styleable.TextListLinearLayoutView_itemDrawableTop);
                itemDrawableBottom = array.getDrawable(R.styleable.TextListLinearLayoutView_itemDrawableBottom);
                itemDrawableTint = array.getColorStateList(R.styleable.TextListLinearLayoutView_itemDrawableTint);
                // Size and color fall back to the app's subtitle font dimension and primary text
                // color when these attributes are absent.
                itemTextSize = array.getDimensionPixelSize(R.styleable.TextListLinearLayoutView_itemTextSize, r.getDimensionPixelSize(R.dimen.font_subtitle1));
                itemTextColor = array.getColor(R.styleable.TextListLinearLayoutView_itemTextColor, r.getColor(R.color.text_primary));
            } finally {
                // Recycling in finally releases the typed array even when reading a value throws.
                array.recycle();
            }
        }
    }

    // Item views are built in code, not inflated from a layout resource.
    @Override
    public int getItemResourceId() {
        return -1;
    }

    @Override
    public void initItemView(TextView itemView) {
        // Attaches the shared click listener, which reports this view's tag rather than its
        // position.
        itemView.setOnClickListener(internalItemClickListener);
    }

    @Override
    public TextView createItemView() {
        AppCompatTextView itemView = new AppCompatTextView(getContext());
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemView.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
        // selectableItemBackground gives each row the theme's touch feedback.
        itemView.setBackground(ResourceUtils.getReferencedDrawable(getContext(), androidx.appcompat.R.attr.selectableItemBackground));
        // A padding of 0 is skipped, leaving the TextView's default compound drawable padding in
        // place.
        if (itemDrawablePadding != null && itemDrawablePadding > 0) {
            itemView.setCompoundDrawablePadding(itemDrawablePadding);
        }
        if (itemDrawableTint != null) {
            TextViewCompat.setCompoundDrawableTintList(itemView, itemDrawableTint);
        }
        if (itemTextColor != null) itemView.setTextColor(itemTextColor);
        // The size was read in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again as sp.
        if (itemTextSize != null) itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        return itemView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Show placeholder items in the layout editor preview.
        if (isInEditMode()) {
            for (int i = 0, n = 2; i < n; i++) {
                final int id = i + 1;
                bindItemView(addItemView(), id, new ItemAware<Integer>() {
                    @Override
                    public CharSequence getName(Integer item) {
                        return "Item " + item;
                    }
                });
            }
        }
    }

    /**
     * A per-item drawable from the ItemAware takes priority on each side; a null falls back to the
     * layout-wide drawable from XML, which may itself be null and leave that side empty.
     */
    private <T> void bindItemView(TextView itemView, T item, ItemAware<T> state) {
        Drawable leftDrawable = state.getLeftDrawable(item);
        Drawable topDrawable = state.getTopDrawable(item);
        Drawable rightDrawable = state.getRightDrawable(item);
        Drawable bottomDrawable = state.getBottomDrawable(item);

        // The click listener reports this tag, so it must be the item itself; a null item gives a
        // row that ignores clicks.
        itemView.setTag(item);
        itemView.setText(state.getName(item));
        itemView.setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable == null ? itemDrawableLeft : leftDrawable,
                topDrawable == null ? itemDrawableTop : topDrawable,
                rightDrawable == null ? itemDrawableRight : rightDrawable,
                bottomDrawable == null ? itemDrawableBottom : bottomDrawable);
    }

    /**
     * Only getName must be implemented; each drawable getter returns null by default, which means
     * use the layout-wide drawable for that side.
     */
    public static abstract class ItemAware<T> {

        public abstract CharSequence getName(T item);

        public Drawable getLeftDrawable(T item) {
            return null;
        }

        public Drawable getRightDrawable(T item) {
            return null;
        }

        public Drawable getTopDrawable(T item) {
            return null;
        }

        public Drawable getBottomDrawable(T item) {
            return null;
        }
    }

    /**
     * Passing null stops click forwarding, since the internal listener checks for null on every
     * click.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    /**
     * A null list counts as empty, so every row is cleared. When the counts match, the existing
     * views are rebound in order; otherwise all views are cleared and one is added per item, so 3
     * items over 3 rows only rebinds, while 3 items over 2 rows rebuilds all 3.
     */
    public <T> void update(List<T> items, ItemAware<T> aware) {
        final int itemCount = items != null ? items.size() : 0;
        if (getItemViewCount() == itemCount) {
            for (int i = 0, n = itemCount; i < n; i++) {
                bindItemView(getItemViewAt(i), items.get(i), aware);
            }
        } else {
            clearItemViews();
            for (int i = 0, n = itemCount; i < n; i++) {
                bindItemView(addItemView(), items.get(i), aware);
            }
        }
    }

}
