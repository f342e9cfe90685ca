/*
 * Shows a checkable tab made of an icon, a label and a checked marker, inflated into this frame.
 * init reads the tab attributes and uses one color both for the marker and to build the
 * background. setChecked swaps the marker's visibility and the label's typeface, then refreshes
 * the drawable state. onCreateDrawableState adds state_checked to that state, and the layered
 * background reacts to it. toggle flips the state through setChecked.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.ImageViewCompat;

import com.bellenor.bellenor.R;

public class RecipientsTabButton extends FrameLayout implements Checkable {
    private ImageView iconView;
    private TextView textView;
    private View checkedView;

    /**
     * It starts true, and setChecked acts only on a change, so a first setChecked(true) leaves the
     * marker and label as the layout defines them.
     */
    private boolean checked = true;

    public RecipientsTabButton(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.recipients_tab_button, this, true);

        iconView = findViewById(R.id.icon);
        textView = findViewById(R.id.text);
        checkedView = findViewById(R.id.checked);

        String text = null;
        // Fallback color, used when tabColor is absent or no attributes are given.
        int checkedColor = context.getResources().getColor(R.color.md_theme_primary);
        if (attrs != null) {
            // TintTypedArray resolves drawables and color lists through AppCompat; it must be
            // recycled, hence the finally block.
            final TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.RecipientsTabButton);
            try {
                final Drawable drawable = a.getDrawable(R.styleable.RecipientsTabButton_tabIcon);
                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                }
                final ColorStateList tintList = a.getColorStateList(R.styleable.RecipientsTabButton_tabIconTint);
                if (tintList != null) {
                    ImageViewCompat.setImageTintList(iconView, tintList);
                }

                text = a.getString(R.styleable.RecipientsTabButton_tabText);
                checkedColor = a.getColor(R.styleable.RecipientsTabButton_tabColor, checkedColor);
            } finally {
                a.recycle();
            }
        }
        // This also runs without attributes, in which case the label is set to null.
        textView.setText(text);
        checkedView.setBackgroundColor(checkedColor);
        setBackgroundFromColor(this, checkedColor);
    }

    /**
     * Builds a two-layer background from one color whose alpha is replaced. Example: 0xFF3366CC
     * becomes 0x003366CC. The checked tint is then 0x163366CC. The ripple uses 0x663366CC when
     * unchecked and transparent when checked, so a checked tab shows no visible ripple.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void setBackgroundFromColor(View view, int color) {
        // The alpha is dropped so that the fixed alphas below apply to the bare RGB value.
        color = color & 0x00FFFFFF;
        final int[] colorIntArray = new int[]{0, 0x66000000 | color};
        final int[][] states = new int[2][];
        // ColorStateList takes the first matching state set, so state_checked must come before the
        // empty set, which matches every state.
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[0];
        final ColorStateList colorList = new ColorStateList(states, colorIntArray);

        final RippleDrawable rippleDrawable = new RippleDrawable(colorList, null, null);

        final StateListDrawable selectedBackground = new StateListDrawable();
        selectedBackground.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(color | 0x16000000));

        // The checked tint is the bottom layer and the ripple draws over it.
        final Drawable[] layers = new Drawable[2];
        layers[0] = selectedBackground;
        layers[1] = rippleDrawable;
        final LayerDrawable layerDrawable = new LayerDrawable(layers);

        view.setBackground(layerDrawable);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (checked) {
                checkedView.setVisibility(View.VISIBLE);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                checkedView.setVisibility(View.INVISIBLE);
                textView.setTypeface(Typeface.DEFAULT);
            }
            // Recomputes the drawable state, so the background switches between its checked and
            // unchecked looks.
            refreshDrawableState();
        }
    }

    /**
     * Ids of 0 or less are ignored and the current icon stays.
     */
    public void setTabIcon(int tabIcon) {
        if (tabIcon > 0) {
            iconView.setImageResource(tabIcon);
        }
    }

    public void setTabText(int tabText) {
        textView.setText(tabText);
    }

    public void setTabText(String tabText) {
        textView.setText(tabText);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public RecipientsTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RecipientsTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecipientsTabButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
