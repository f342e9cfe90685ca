/*
 * Connects the views of the bottom_dialog_buttons layout, a LinearLayout root with a negative and
 * a positive MaterialButton, to typed fields. inflate creates the root detached, optionally adds
 * it to a parent, and passes it to bind. bind takes the root itself as the bottomButtons row and
 * looks up the two buttons beneath it. BottomDialogBinding.bind also calls bind on its
 * bottom_buttons child.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class BottomDialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind uses the root itself for this field.
   */
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  private BottomDialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row is returned rather than the parent; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogButtonsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // No lookup is needed here. The root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException before any button is checked.
      LinearLayout bottomButtons = (LinearLayout) rootView;

      // button_negative is checked before button_positive, so if both are absent only
      // button_negative is reported.
      id = R.id.button_negative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      return new BottomDialogButtonsBinding((LinearLayout) rootView, bottomButtons, buttonNegative,
          buttonPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
