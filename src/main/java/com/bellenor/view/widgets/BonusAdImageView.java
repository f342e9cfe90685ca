/*
 * Draws an ad image scaled by half the screen density, left-aligned and placed vertically by the
 * ad's alignment. The image matrix is built in setFrame, and setAlignment requests a new layout to
 * rebuild it.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bellenor.model.pojo.BonusAd;
import com.bellenor.utils.ScreenUtils;

public class BonusAdImageView extends AppCompatImageView {
    private BonusAd.AdAlignment alignment = BonusAd.AdAlignment.MIDDLE;
    private float scale = 1f;
    private final Matrix matrix = new Matrix();

    public BonusAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScale();
    }

    private void initScale() {
        // In the layout editor the scale is 1. Otherwise a screen density of 3 gives a scale of
        // 1.5.
        scale = isInEditMode() ? 1f : ScreenUtils.getScreenDensity() / 2f;
        setScaleType(ScaleType.MATRIX);
    }

    public void setAlignment(BonusAd.AdAlignment alignment) {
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
            float vHeight = b - t - getPaddingTop() - getPaddingBottom();
            float dHeight = drawable.getIntrinsicHeight();

            matrix.setScale(scale, scale, 0f, 0f);

            float scaleH = dHeight * scale;
            float ty = 0f;

            // Example: a view 200 high and a drawable 60 high at scale 1.5 give 90, so BOTTOM
            // shifts the image by 110 and MIDDLE by 55. Any other alignment keeps it at the top.
            if (alignment == BonusAd.AdAlignment.BOTTOM) {
                ty = vHeight - scaleH;
            }
            else if (alignment == BonusAd.AdAlignment.MIDDLE) {
                ty = (vHeight - scaleH) * 0.5f;
            }
            matrix.postTranslate(0f, ty);

            setImageMatrix(matrix);
        }

        return super.setFrame(l, t, r, b);
    }
}
