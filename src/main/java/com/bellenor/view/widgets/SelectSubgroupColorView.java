/*
 * A color picker made of three rows of SelectableColorView cells. After inflation, onFinishInflate
 * collects the cells from the three rows in order and sizes each one as a square with an equal
 * share of the screen width. It then assigns colors from the subgroup_colors resource array and
 * hides any cell beyond the end of the array. One field tracks the checked cell, and a click
 * checks that cell and passes its color to the registered listener. showAsBottomSheet runs this
 * picker inside a bottom sheet dialog that closes on the first pick.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * Rows of selectable subgroup colors.
 */
public class SelectSubgroupColorView extends LinearLayout {

    /**
     * All cells in row order (row 1, then row 2, then row 3). Index i here pairs with colors[i] in
     * onFinishInflate.
     */
    private final ArrayList<SelectableColorView> colorViews = new ArrayList<SelectableColorView>(15);

    /**
     * Cell currently shown as checked, or null when nothing is selected.
     */
    private SelectableColorView selectedColorView;
    private OnColorClickListener onColorClickListener;

    public SelectSubgroupColorView(Context context) {
        super(context);
    }

    public SelectSubgroupColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectSubgroupColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public SelectSubgroupColorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Every child of the row must be a SelectableColorView. The side length comes from the screen
     * width rather than the row's own width. For example, a 1080 px screen with 20 px padding on
     * each side and 5 children gives (1080 - 40) / 5 = 208 px, and integer division drops any
     * remainder.
     */
    private ArrayList<SelectableColorView> initRow(int rowId) {
        LinearLayout row = (LinearLayout) findViewById(rowId);
        int count = row.getChildCount();
        ArrayList<SelectableColorView> views = new ArrayList<SelectableColorView>(5);
        int width = (ScreenUtils.getScreenWidth() - row.getPaddingLeft() - row.getPaddingRight()) / count;
        for (int i = 0; i < count; i++) {
            SelectableColorView view = (SelectableColorView) row.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Existing params are changed in place, so they keep their parent-specific type and
            // margins. New plain params are created only when the child has none.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(width, width);
                view.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = width;
                layoutParams.width = width;
            }
            views.add(view);
        }
        return views;
    }

    /**
     * The previous cell is unchecked before the new one is stored, so passing null clears the
     * selection.
     */
    private void setSelectedColorView(SelectableColorView selectedColorView) {
        if (this.selectedColorView != null) {
            this.selectedColorView.setChecked(false);
        }
        this.selectedColorView = selectedColorView;
        if (selectedColorView != null) {
            selectedColorView.setChecked(true);
        }
    }

    /**
     * The wrapper dismisses the dialog before forwarding the color, and a null listener only
     * closes the dialog. A null currentColor leaves every cell unchecked.
     */
    public static void showAsBottomSheet(Context context, Integer currentColor, final OnColorClickListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        OnColorClickListener colorClickListener = new OnColorClickListener() {
            @Override
            public void onColorClick(int color) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onColorClick(color);
                }
            }
        };
        // Inflation triggers onFinishInflate, so the cells and their colors are in place before
        // setSelectedColor searches them.
        SelectSubgroupColorView colorView = (SelectSubgroupColorView) LayoutInflater.from(context).inflate(R.layout.select_subgroup_color_view, null, false);
        colorView.setOnColorClickListener(colorClickListener);
        if (currentColor != null) {
            colorView.setSelectedColor(currentColor);
        }
        dialog.setContentView(colorView);
        dialog.show();
    }

    public void clearSelectedColor() {
        setSelectedColorView(null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Clearing first keeps a repeated call from adding every cell a second time.
        colorViews.clear();
        colorViews.addAll(initRow(R.id.colors_row1));
        colorViews.addAll(initRow(R.id.colors_row2));
        colorViews.addAll(initRow(R.id.colors_row3));

        // For example, 15 cells and a 12-color array leave cells 12 to 14 hidden, and those cells
        // get no click listener.
        int[] colors = getResources().getIntArray(R.array.subgroup_colors);
        int count = colorViews.size();
        for (int i = 0; i < count; i++) {
            SelectableColorView view = colorViews.get(i);
            if (i < colors.length) {
                view.setVisibility(View.VISIBLE);
                view.setColor(colors[i]);
                view.setOnClickListener(internalColorClickListener);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void setOnColorClickListener(OnColorClickListener onColorClickListener) {
        this.onColorClickListener = onColorClickListener;
    }

    /**
     * Clearing first means an unmatched color leaves nothing checked. If several cells share the
     * color, the last one in row order stays checked, because each match unchecks the one before
     * it.
     */
    public void setSelectedColor(int color) {
        clearSelectedColor();
        for (SelectableColorView view : colorViews) {
            if (color == view.getColor()) {
                setSelectedColorView(view);
            }
        }
    }

    /**
     * The cell is checked before the listener runs, so the listener already sees the new
     * selection.
     */
    private View.OnClickListener internalColorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof SelectableColorView) {
                SelectableColorView colorView = (SelectableColorView) v;
                setSelectedColorView(colorView);
                if (onColorClickListener != null) {
                    onColorClickListener.onColorClick(colorView.getColor());
                }
            }
        }
    };

    public interface OnColorClickListener {
        void onColorClick(int color);
    }
}
