/*
 * A LinearLayout page whose children (title, description, options container, two buttons) are
 * found in onFinishInflate. The view must therefore come from inflating a layout that contains
 * those ids before any setter or addOption is used. Callers set the texts, set the button texts
 * and listeners, and append option rows inflated from a separate layout. The options divider is
 * shown when the first option is added and hidden again by clearOptions.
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

public class GroupGetStartedPageView extends LinearLayout {

  private TextView titleView;
  private TextView descView;
  private LinearLayout optionsView;
  private TextView button1;
  private TextView button2;

  public GroupGetStartedPageView(Context context) {
    super(context);
  }

  public GroupGetStartedPageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public GroupGetStartedPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public GroupGetStartedPageView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Passes a null tint, so the icon keeps the tint from the option layout.
   */
  public void addOption(
      int iconId,
      int textId,
      boolean dividerVisible,
      View.OnClickListener clickListener) {
    addOption(iconId, null, textId, dividerVisible, clickListener);
  }

  public void addOption(
      int iconId,
      ColorStateList iconTint,
      int textId,
      boolean dividerVisible,
      View.OnClickListener clickListener) {
    // The container is empty only before the first option, so the divider is turned on exactly
    // then.
    if (optionsView.getChildCount() < 1) {
      findViewById(R.id.options_divider).setVisibility(View.VISIBLE);
    }
    // Inflating with optionsView as parent but no attach gives the row layout params from the
    // container; addView attaches it below.
    final GroupGetStartedPageOptionView optionView =
        (GroupGetStartedPageOptionView) LayoutInflater.from(getContext())
            .inflate(R.layout.group_get_started_page_option_view, optionsView, false);
    optionView.setIcon(iconId);
    optionView.setText(textId);
    optionView.setBottomDividerVisible(dividerVisible);
    optionView.setOnClickListener(clickListener);
    if (iconTint != null) {
      optionView.setIconTintList(iconTint);
    }

    optionsView.addView(optionView);
  }

  /**
   * Same flow as the resource overload, but the icon comes from a vector and there is no tint
   * argument.
   */
  public void addOption(
      ImageVector iconVector,
      int textId,
      boolean dividerVisible,
      View.OnClickListener clickListener) {
    if (optionsView.getChildCount() < 1) {
      findViewById(R.id.options_divider).setVisibility(View.VISIBLE);
    }
    final GroupGetStartedPageOptionView optionView =
        (GroupGetStartedPageOptionView) LayoutInflater.from(getContext())
            .inflate(R.layout.group_get_started_page_option_view, optionsView, false);
    optionView.setIcon(iconVector);
    optionView.setText(textId);
    optionView.setBottomDividerVisible(dividerVisible);
    optionView.setOnClickListener(clickListener);

    optionsView.addView(optionView);
  }

  public void clearOptions() {
    // When the container is already empty, the divider's visibility is left as it is.
    if (optionsView.getChildCount() > 0) {
      findViewById(R.id.options_divider).setVisibility(View.GONE);
      optionsView.removeAllViews();
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    titleView = findViewById(R.id.title);
    descView = findViewById(R.id.description);
    optionsView = findViewById(R.id.options);
    button1 = findViewById(R.id.button1);
    button2 = findViewById(R.id.button2);
  }

  /**
   * setOnClickListener makes a view clickable even when given null, so clickability is turned off
   * again for a null listener.
   */
  private static void setButtonListener(View buttonView, View.OnClickListener clickListener) {
    buttonView.setOnClickListener(clickListener);
    if (clickListener == null) {
      buttonView.setClickable(false);
    }
  }

  /**
   * Null or empty text hides the button with GONE; any other text shows it.
   */
  private static void setButtonText(TextView buttonView, CharSequence text) {
    if (TextUtils.isEmpty(text)) {
      buttonView.setVisibility(View.GONE);
    } else {
      buttonView.setVisibility(View.VISIBLE);
      buttonView.setText(text);
    }
  }

  public void setButton1Listener(View.OnClickListener clickListener) {
    setButtonListener(button1, clickListener);
  }

  public void setButton1Text(CharSequence text) {
    setButtonText(button1, text);
  }

  public void setButton2Listener(View.OnClickListener clickListener) {
    setButtonListener(button2, clickListener);
  }

  public void setButton2Text(CharSequence text) {
    setButtonText(button2, text);
  }

  public void setDescription(CharSequence text) {
    descView.setText(text);
  }

  public void setDescription(int resId) {
    descView.setText(resId);
  }

  public void setDescriptionMovementMethod(MovementMethod movement) {
    descView.setMovementMethod(movement);
  }

  public void setTitle(CharSequence text) {
    titleView.setText(text);
  }

  public void setTitle(int resId) {
    titleView.setText(resId);
  }
}
