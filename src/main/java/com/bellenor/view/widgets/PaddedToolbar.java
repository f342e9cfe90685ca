package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;

import com.bellenor.bellenor.R;
import com.bellenor.utils.BarUtil;

/**
 * A toolbar for screens that draw behind a transparent status bar: with padded (the default) its
 * top is padded by the status bar's height so its contents sit below it.
 */
public class PaddedToolbar extends Toolbar {

    public PaddedToolbar(Context context) {
        this(context, null);
    }

    public PaddedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PaddedToolbar);
        if (a.getBoolean(R.styleable.PaddedToolbar_padded, true)) {
            setPadding(getPaddingLeft(), getPaddingTop() + BarUtil.getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
        }
        a.recycle();
    }

    /** The height a padded toolbar takes at the top of the screen: the action bar's plus the status bar's. */
    public static int getHeight(Context context) {
        TypedValue value = new TypedValue();
        int actionBar = context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics()) : 0;
        return actionBar + BarUtil.getStatusBarHeight();
    }
}
