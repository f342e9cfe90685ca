/*
 * Shows one page of a group wizard: a title, a description, a list of option rows, each with an
 * icon, text and click listener, and two text buttons. The child views are looked up in
 * onFinishInflate, so every setter must be called after inflation. Option rows are inflated from a
 * layout and added to the options container; a divider above the options is shown when the first
 * row is added and hidden when the rows are cleared.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.bellenor.bellenor.R;

import org.jetbrains.annotations.Nullable;

public class GroupWizardPageView extends LinearLayout {

    private TextView titleView;
    private TextView descView;

    private LinearLayout optionsView;
    private TextView button1;
    private TextView button2;

    public GroupWizardPageView(Context context) {
        super(context);
    }

    public GroupWizardPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupWizardPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupWizardPageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.description);
        optionsView = (LinearLayout) findViewById(R.id.options);
        button1 = (TextView) findViewById(R.id.button1);
        button2 = (TextView) findViewById(R.id.button2);
    }

    public void setDescription(CharSequence description) {
        descView.setText(description);
    }

    public void setDescription(int descriptionRes) {
        descView.setText(descriptionRes);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /**
     * Adds an option row with no icon tint.
     */
    public void addOption(int iconRes, int textRes, boolean drawDivider, View.OnClickListener onClickListener) {
        addOption(iconRes, null, textRes, drawDivider, onClickListener);
    }

    public void addOption(int iconRes, ColorStateList colorStateList, int textRes, boolean drawDivider, View.OnClickListener onClickListener) {
        // The divider is made visible only when the first option is added.
        if (optionsView.getChildCount() < 1) {
            findViewById(R.id.options_divider).setVisibility(View.VISIBLE);
        }
        // Inflated with the options container as parent for its layout parameters but not
        // attached, so addView below adds it once.
        GroupWizardPageOptionView optionView = (GroupWizardPageOptionView) LayoutInflater.from(getContext()).inflate(R.layout.group_wizard_page_option_view, optionsView, false);
        optionView.setIcon(iconRes);
        optionView.setText(textRes);
        optionView.setBottomDividerVisible(drawDivider);
        optionView.setOnClickListener(onClickListener);
        // A null tint list keeps the icon's own colors.
        if (colorStateList != null) {
            optionView.setIconTintList(colorStateList);
        }
        optionsView.addView(optionView);
    }

    /**
     * Same as the resource overload, except the icon comes from an ImageVector and no tint can be
     * given.
     */
    public void addOption(ImageVector iconImageVector, int textRes, boolean drawDivider, View.OnClickListener onClickListener) {
        if (optionsView.getChildCount() < 1) {
            findViewById(R.id.options_divider).setVisibility(View.VISIBLE);
        }
        GroupWizardPageOptionView optionView = (GroupWizardPageOptionView) LayoutInflater.from(getContext()).inflate(R.layout.group_wizard_page_option_view, optionsView, false);
        optionView.setIcon(iconImageVector);
        optionView.setText(textRes);
        optionView.setBottomDividerVisible(drawDivider);
        optionView.setOnClickListener(onClickListener);
        optionsView.addView(optionView);
    }

    public void clearOptions() {
        // When there are no options the divider is left as it is.
        if (optionsView.getChildCount() > 0) {
            findViewById(R.id.options_divider).setVisibility(View.GONE);
            optionsView.removeAllViews();
        }
    }

    public void setDescriptionMovementMethod(MovementMethod movementMethod) {
        descView.setMovementMethod(movementMethod);
    }

    private static void setButtonListener(View v, View.OnClickListener listener) {
        v.setOnClickListener(listener);
        // A null listener also makes the button non-clickable; a non-null one is left to
        // setOnClickListener, which makes the view clickable.
        if (listener == null) {
            v.setClickable(false);
        }
    }

    private static void setButtonText(TextView textView, CharSequence text) {
        // Null or empty text hides the button entirely; any other text shows it.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public void setButton1Listener(View.OnClickListener listener) {
        setButtonListener(button1, listener);
    }

    public void setButton1Text(CharSequence text) {
        setButtonText(button1, text);
    }

    public void setButton2Listener(View.OnClickListener listener) {
        setButtonListener(button2, listener);
    }

    public void setButton2Text(CharSequence text) {
        setButtonText(button2, text);
    }

}
