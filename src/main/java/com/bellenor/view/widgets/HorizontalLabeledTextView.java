/*
 * Shows a label and a value side by side in a horizontal LinearLayout, with both TextViews created
 * in code rather than inflated. init splits the width by weight, 0.6 to the label and 0.4 to the
 * value, unless labelWeight in XML gives another fraction. It also applies the text, size, colour,
 * bold and hint attributes. The value's paint flags are saved after styling so that strike-through
 * can later be toggled against them, and the remaining setters pass straight through to one of the
 * two TextViews.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.bellenor.R;
import com.bellenor.utils.ScreenUtils;

import org.jetbrains.annotations.Nullable;

public class HorizontalLabeledTextView extends LinearLayout {
    private TextView labelView;
    private TextView textView;
    /**
     * Holds the value's paint flags as they were at the end of init; setTextStrikeThrough either
     * restores them or adds strike-through to them.
     */
    private int textDefaultFlags;

    public HorizontalLabeledTextView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalLabeledTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalLabeledTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HorizontalLabeledTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);

        this.labelView = new TextView(context);
        // Width 0 with a weight lets LinearLayout share out the row, giving the label 0.6 of the
        // space with a c16 gap to its right.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, .6f);
        layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.c16);
        // The label is also capped at three fifths of the screen width, so a 1080 px screen caps
        // it at 648 px; multiplying before dividing keeps the integer result from becoming 0.
        this.labelView.setMaxWidth(ScreenUtils.getScreenWidth() * 3 / 5);
        labelView.setLayoutParams(layoutParams);
        addView(labelView);

        this.textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));
        textView.setGravity(Gravity.RIGHT);
        addView(textView);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLabeledTextView);
        try {
            labelView.setText(a.getString(R.styleable.HorizontalLabeledTextView_label));
            // 0 means no size was given, which leaves the TextView's default size; the given size
            // is applied in pixels, as getDimensionPixelSize returns it.
            int s = a.getDimensionPixelSize(R.styleable.HorizontalLabeledTextView_labelTextSize, 0);
            if (s > 0) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, s);
            }
            // hasValue is checked because 0 is itself a valid colour, so the default value could
            // not signal a missing attribute.
            if (a.hasValue(R.styleable.HorizontalLabeledTextView_labelTextColor)) {
                labelView.setTextColor(a.getColor(
                        R.styleable.HorizontalLabeledTextView_labelTextColor, 0));
            }
            if (a.getBoolean(R.styleable.HorizontalLabeledTextView_labelBold, false)) {
                labelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            textView.setText(a.getString(R.styleable.HorizontalLabeledTextView_text));
            s = a.getDimensionPixelSize(R.styleable.HorizontalLabeledTextView_textTextSize, 0);
            if (s > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, s);
            }
            if (a.hasValue(R.styleable.HorizontalLabeledTextView_textTextColor)) {
                textView.setTextColor(a.getColor(
                        R.styleable.HorizontalLabeledTextView_textTextColor, 0));
            }
            if (a.getBoolean(R.styleable.HorizontalLabeledTextView_textBold, false)) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            String hint = a.getString(R.styleable.HorizontalLabeledTextView_hint);
            // An empty or missing hint leaves the value's hint untouched.
            if (!TextUtils.isEmpty(hint)) {
                textView.setHint(hint);
            }
            // The default of 1 falls outside the open range (0, 1), so without the attribute the
            // 0.6/0.4 split stays. For example, 0.3 gives the label 0.3 and the value 0.7, while 0
            // or any value of 1 and above is ignored.
            float labelWeight = a.getFloat(R.styleable.HorizontalLabeledTextView_labelWeight, 1);
            if ((labelWeight > 0) && (labelWeight < 1)) {
                LayoutParams lp = (LayoutParams) labelView.getLayoutParams();
                lp.width = 0;
                lp.weight = labelWeight;
                lp = (LayoutParams) textView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1 - labelWeight;
            }
        } finally {
            a.recycle();
        }

        // Read after all styling above, so the saved flags match the value text as configured from
        // XML.
        this.textDefaultFlags = textView.getPaintFlags();
    }

    public TextView getLabelView() {
        return labelView;
    }

    public void setHint(int resid) {
        setHint(getResources().getString(resid));
    }

    public void setHint(CharSequence hint) {
        textView.setHint(hint);
    }

    public void setLabel(int resid) {
        setLabel(getResources().getString(resid));
    }

    public void setLabel(CharSequence text) {
        labelView.setText(text);
    }

    public void setLabelTextColor(int color) {
        labelView.setTextColor(color);
    }

    public void setText(int resid) {
        setText(getResources().getString(resid));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextEllipsize(TextUtils.TruncateAt where) {
        textView.setEllipsize(where);
    }

    public void setTextMaxLines(int maxLines) {
        textView.setMaxLines(maxLines);
    }

    public void setTextStrikeThrough(boolean strikeThrough) {
        final Paint p = textView.getPaint();
        if (strikeThrough) {
            // The default flags are kept and strike-through is added, with anti-aliasing on.
            p.setFlags(textDefaultFlags | Paint.STRIKE_THRU_TEXT_FLAG);
            p.setAntiAlias(true);
        } else {
            // Switching off restores the saved flags, which also drops any other paint flag set
            // after init.
            p.setFlags(textDefaultFlags);
        }
        // The paint is changed directly rather than through a TextView setter, so a new layout
        // pass is requested afterwards.
        textView.requestLayout();
    }

    public void setTextTextColor(int color) {
        textView.setTextColor(color);
    }
}
