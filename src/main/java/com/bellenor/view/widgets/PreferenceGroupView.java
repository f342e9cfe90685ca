/*
 * Stacks its children vertically and draws its own horizontal dividers: one above every visible
 * child and one below the last visible child. The divider drawable and the default top and bottom
 * padding come from XML attributes read in init(). Because hasDividerBeforeChildAt returns true,
 * LinearLayout reserves divider space at every position, and onDraw paints into that space. A
 * divider above a PreferenceView is indented by that view's divider padding, unless no visible
 * child comes before it.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bellenor.bellenor.R;

import org.jetbrains.annotations.Nullable;

public class PreferenceGroupView extends LinearLayout {

    private Drawable mDivider;
    private int mDividerHeight;

    /**
     * Every index reports a divider, including the one past the last child, so LinearLayout
     * reserves room for all of them when measuring with the show-divider flags set in init().
     */
    @Override
    public boolean hasDividerBeforeChildAt(int childIndex) {
        return true;
    }

    /**
     * Replaces LinearLayout's own divider drawing, since super is not called.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (mDivider != null) {
            drawDividersVertical(canvas);
        }
    }

    /**
     * Returns true when no child before childIndex is visible, which includes index 0.
     */
    private boolean allViewsAreGoneBefore(int childIndex) {
        for (int i = childIndex - 1; i >= 0; --i) {
            View view = getVirtualChildAt(i);
            if (view != null && view.getVisibility() != GONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also true for a group with no children.
     */
    public boolean areAllViewsGone() {
        return allViewsAreGoneBefore(getVirtualChildCount());
    }

    private void drawDividersVertical(Canvas canvas) {
        final int count = getVirtualChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getVirtualChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChildAt(i)) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    int left = getPaddingLeft();
                    // The first visible child gets a full-width divider; later PreferenceViews
                    // start theirs at their own divider padding.
                    if (!allViewsAreGoneBefore(i) && (child instanceof PreferenceView)) {
                        left += ((PreferenceView) child).getDividerPadding();
                    }
                    // The divider sits directly above the child's top margin, in the space
                    // reserved during measure.
                    int top = child.getTop() - lp.topMargin - mDividerHeight;
                    drawHorizontalDivider(canvas, left, top);
                }
            }
        }
        if (hasDividerBeforeChildAt(count)) {
            final View child = getLastNonGoneChild();
            int bottom;
            if (child == null) {
                // When every child is gone, the closing divider is drawn just inside the bottom
                // padding.
                bottom = getHeight() - getPaddingBottom() - mDividerHeight;
            } else {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                bottom = child.getBottom() + lp.bottomMargin;
            }
            drawHorizontalDivider(canvas, getPaddingLeft(), bottom);
        }
    }

    public void drawHorizontalDivider(Canvas canvas, int left, int top) {
        // Spans from left to the right padding edge and is mDividerHeight tall.
        mDivider.setBounds(left, top, getWidth() - getPaddingRight(), top + mDividerHeight);
        mDivider.draw(canvas);
    }

    private View getLastNonGoneChild() {
        for (int i = getVirtualChildCount() - 1; i >= 0; --i) {
            View view = getVirtualChildAt(i);
            if (view != null && view.getVisibility() != GONE) {
                return view;
            }
        }
        return null;
    }

    /**
     * A plain pass-through to the real children; the divider code reads children only through
     * these two methods.
     */
    public View getVirtualChildAt(int index) {
        return getChildAt(index);
    }

    public int getVirtualChildCount() {
        return getChildCount();
    }

    public PreferenceGroupView(Context context) {
        super(context);
        init(context, null);
    }

    public PreferenceGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PreferenceGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PreferenceGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreferenceGroupView);
            try {
                mDivider = a.getDrawable(R.styleable.PreferenceGroupView_divider);
            } finally {
                a.recycle();
            }
        }

        {
            // -1 marks an attribute left unset; a negative result from either read is handled the
            // same way.
            int paddingTop = -1;
            int paddingBottom = -1;

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Padding);
            try {
                paddingTop = a.getDimensionPixelSize(R.styleable.Padding_android_paddingTop, -1);
                paddingBottom = a.getDimensionPixelSize(R.styleable.Padding_android_paddingBottom, -1);
            } finally {
                a.recycle();
            }

            // Only the unset sides get the c16 dimension; e.g. a layout that sets only paddingTop
            // keeps it and gets c16 at the bottom. With both sides set, the padding is left as it
            // is.
            if (paddingTop < 0 || paddingBottom < 0) {
                int padding16 = context.getResources().getDimensionPixelSize(R.dimen.c16);
                if (paddingTop < 0) {
                    paddingTop = padding16;
                }
                if (paddingBottom < 0) {
                    paddingBottom = padding16;
                }
                setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
            }
        }

        {
            if (mDivider != null) {
                // Drawables without an intrinsic height report -1, which the clamp below raises to
                // 1.
                mDividerHeight = mDivider.getIntrinsicHeight();
                // This also lets LinearLayout draw itself, which is what allows onDraw to run.
                setDividerDrawable(mDivider);
                setDividerPadding(0);
                setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
            }
            // Runs even without a divider, so mDividerHeight is at least 1 in every case.
            if (mDividerHeight < 1) {
                mDividerHeight = 1;
            }
        }

        setOrientation(VERTICAL);
    }

}
