/*
 * Keeps one GuardianItemView row per Guardian inside a ListLinearLayout, inflating rows from
 * guardian_item_view and binding a Guardian to each. initItemView sets up a row: it applies the
 * padding read from XML in init, attaches the shared click listener and the current remove-icon
 * flag, and registers this view as the row's remove listener. Row clicks and remove clicks become
 * (Guardian, position) callbacks to listeners set from outside. update replaces all rows, and
 * getGuardians reads the Guardians back from the rows in order.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.bellenor.model.entities.Guardian;
import com.bellenor.bellenor.R;

import java.util.ArrayList;
import java.util.List;

public class GuardiansView extends ListLinearLayout<GuardianItemView>
        implements GuardianItemView.OnRemoveClickListener {
    public interface OnItemClickListener {
        void onItemClick(Guardian guardian, int position);
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(Guardian guardian, int position);
    }

    /**
     * A value of -1 means no padding was given in XML for that side, so initItemView keeps the
     * row's own padding on that side.
     */
    private int itemPaddingLeft = -1;
    private int itemPaddingRight = -1;
    private int itemPaddingTop = -1;
    private int itemPaddingBottom = -1;

    /**
     * Given to each row set up by initItemView, and pushed to existing and cached rows by
     * setRemoveIconVisible.
     */
    private boolean removeIconVisible;

    private OnItemClickListener onItemClickListener;
    private OnRemoveClickListener onRemoveClickListener;

    /**
     * All rows share this one listener, and it casts the clicked view back to GuardianItemView, so
     * it must only be attached to rows. A row with no Guardian bound, such as an edit-mode
     * placeholder, reports no click.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            final GuardianItemView v2 = (GuardianItemView) v;
            if (onItemClickListener != null && v2.getGuardian() != null) {
                onItemClickListener.onItemClick(v2.getGuardian(), getItemViewPosition(v2));
            }
        }
    };

    public GuardiansView(Context context) {
        super(context);
        init(context, null);
    }

    public GuardiansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public GuardiansView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GuardiansView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attrs is null for the code-only constructor, so nothing is read and all four paddings
        // stay -1; a missing attribute also yields -1.
        final TypedArray a = (attrs == null) ? null :
                context.obtainStyledAttributes(attrs, R.styleable.GuardiansView);
        if (a != null) {
            itemPaddingLeft = a.getDimensionPixelSize(R.styleable.GuardiansView_itemPaddingLeft, -1);
            itemPaddingRight = a.getDimensionPixelSize(R.styleable.GuardiansView_itemPaddingRight, -1);
            itemPaddingTop = a.getDimensionPixelSize(R.styleable.GuardiansView_itemPaddingTop, -1);
            itemPaddingBottom = a.getDimensionPixelSize(R.styleable.GuardiansView_itemPaddingBottom, -1);
            a.recycle();
        }
    }

    @Override
    public int getItemResourceId() {
        return R.layout.guardian_item_view;
    }

    @Override
    public void initItemView(GuardianItemView itemView) {
        // Padding is only touched if at least one side was set; for example, only itemPaddingLeft
        // = 8 gives setPadding(8, rowTop, rowRight, rowBottom).
        if ((itemPaddingLeft >= 0) || (itemPaddingRight >= 0) ||
                (itemPaddingTop >= 0) || (itemPaddingBottom >= 0)) {
            int paddingLeft = (itemPaddingLeft >= 0) ? itemPaddingLeft : itemView.getPaddingLeft();
            int paddingRight = (itemPaddingRight >= 0) ? itemPaddingRight : itemView.getPaddingRight();
            int paddingTop = (itemPaddingTop >= 0) ? itemPaddingTop : itemView.getPaddingTop();
            int paddingBottom = (itemPaddingBottom >= 0) ? itemPaddingBottom : itemView.getPaddingBottom();
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        itemView.setOnClickListener(clickListener);
        itemView.setRemoveIconVisible(removeIconVisible);
        itemView.setOnRemoveClickListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor two unbound rows are added so the preview shows the row layout.
        if (isInEditMode()) {
            for (int i = 0; i < 2; i++) {
                addItemView();
            }
        }
    }

    @Override
    public void onRemoveClick(GuardianItemView v) {
        if (onRemoveClickListener != null) {
            // Unlike row clicks, this fires without checking for a bound Guardian and passes
            // whatever getGuardian returns, null included.
            onRemoveClickListener.onRemoveClick(v.getGuardian(), getItemViewPosition(v));
        }
    }

    public boolean removeGuardian(int index) {
        // Returns true only if removeItemView returned a row for that index.
        return (removeItemView(index) != null);
    }

    public void addGuardian(Guardian guardian) {
        addItemView().bind(guardian);
    }

    public void clearGuardians() {
        clearItemViews();
    }

    public void update(List<Guardian> guardians) {
        // Clearing first makes the list fully replace the rows; a null list throws in the loop
        // after the rows are already gone.
        clearItemViews();
        for (Guardian g : guardians) {
            addItemView().bind(g);
        }
    }

    /**
     * The result follows row order, and rows with no Guardian bound contribute whatever
     * getGuardian returns for them.
     */
    public ArrayList<Guardian> getGuardians() {
        int count = getItemViewCount();
        ArrayList<Guardian> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(getItemViewAt(i).getGuardian());
        }
        return list;
    }

    public int getGuardiansCount() {
        return getItemViewCount();
    }

    public boolean isRemoveIconVisible() {
        return removeIconVisible;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnRemoveClickListener(OnRemoveClickListener listener) {
        this.onRemoveClickListener = listener;
    }

    public void setRemoveIconVisible(boolean visible) {
        removeIconVisible = visible;
        final int count = getItemViewCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                getItemViewAt(i).setRemoveIconVisible(visible);
            }
        }
        // Views from getCachedItemViews also get the flag, so a row taken from there later shows
        // the current setting.
        for (GuardianItemView itemView : getCachedItemViews()) {
            itemView.setRemoveIconVisible(visible);
        }
    }
}
