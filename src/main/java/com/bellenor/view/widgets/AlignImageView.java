/*
 * Draws an image at a fixed scale and places it inside the view's padded area according to
 * alignment flags, by building an image matrix each time the frame is set. The scale and flags
 * come from styled attributes. setScale and setAlignment request a new layout, so the matrix is
 * rebuilt through setFrame.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import core.kit.styles.Styleables;

public class AlignImageView extends AppCompatImageView {

    // alignment flags as read from the alignment attribute
    private static final int ALIGN_BOTTOM = 0x02;
    private static final int ALIGN_RIGHT = 0x08;
    private static final int ALIGN_CENTER_VERTICAL = 0x10;
    private static final int ALIGN_CENTER_HORIZONTAL = 0x20;
    /**
     * None of the flags tested below is set in 5, so by default the image sits at the top-left.
     */
    private static final int DEFAULT_ALIGNMENT = 5;

    private float scale = 1f;
    private int alignment = DEFAULT_ALIGNMENT;
    private final Matrix matrix = new Matrix();

    public AlignImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The typed array is recycled in finally, so it is released even if reading a value
            // throws.
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.AlignImageView);
            try {
                // index 1: scale, index 0: alignment
                scale = a.getFloat(1, 1f);
                alignment = a.getInt(0, DEFAULT_ALIGNMENT);
            }
            finally {
                a.recycle();
            }
        }
        // Matrix scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    public void setAlignment(int alignment) {
        if (this.alignment != alignment) {
            this.alignment = alignment;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The available area excludes padding, and the translation below is computed within
            // it.
            float vWidth = r - l - getPaddingLeft() - getPaddingRight();
            float vHeight = b - t - getPaddingTop() - getPaddingBottom();
            float dWidth = drawable.getIntrinsicWidth();
            float dHeight = drawable.getIntrinsicHeight();

            // The image is scaled about the origin and then shifted. Example: an area 300 wide, a
            // drawable 100 wide and scale 2 give a scaled width of 200, so right alignment shifts
            // it by 100 and centre alignment by 50. Right is tested before centre, so right wins
            // when both are set, and a larger image gives a negative shift.
            matrix.setScale(scale, scale, 0f, 0f);

            float scaleW = dWidth * scale;
            float scaleH = dHeight * scale;
            float tx = 0f;
            float ty = 0f;

            if ((alignment & ALIGN_RIGHT) != 0) {
                tx = vWidth - scaleW;
            }
            else if ((alignment & ALIGN_CENTER_HORIZONTAL) != 0) {
                tx = (vWidth - scaleW) * 0.5f;
            }
            if ((alignment & ALIGN_BOTTOM) != 0) {
                ty = vHeight - scaleH;
            }
            else if ((alignment & ALIGN_CENTER_VERTICAL) != 0) {
                ty = (vHeight - scaleH) * 0.5f;
            }
            matrix.postTranslate(tx, ty);

            setImageMatrix(matrix);
        }

        // The matrix is updated before the frame is applied.
        return super.setFrame(l, t, r, b);
    }

    public void setScale(float scale) {
        // Zero or negative scales are ignored, and an unchanged value causes no relayout.
        if (scale > 0f &&
                this.scale != scale) {
            this.scale = scale;
            requestLayout();
            invalidate();
        }
    }
}
