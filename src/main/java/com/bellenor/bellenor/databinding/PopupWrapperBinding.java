/*
 * Binds the popup_wrapper layout: a LinearLayout root holding a content FrameLayout, two shadow
 * FrameLayouts, up and down arrow images and a padding view for each arrow. Callers inflate it
 * detached or hand an existing root to bind. bind resolves all seven children by ID and fails with
 * the name of the first missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class PopupWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView downArrow;

  /**
   * downArrowPadding and upArrowPadding are bound as plain View, so the layout may use any view
   * type for them.
   */
  @NonNull
  public final View downArrowPadding;

  @NonNull
  public final FrameLayout popupContent;

  @NonNull
  public final FrameLayout shadowLeft;

  @NonNull
  public final FrameLayout shadowRight;

  @NonNull
  public final AppCompatImageView upArrow;

  @NonNull
  public final View upArrowPadding;

  private PopupWrapperBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView downArrow,
      @NonNull View downArrowPadding, @NonNull FrameLayout popupContent,
      @NonNull FrameLayout shadowLeft, @NonNull FrameLayout shadowRight,
      @NonNull AppCompatImageView upArrow, @NonNull View upArrowPadding) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.downArrowPadding = downArrowPadding;
    this.popupContent = popupContent;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.upArrow = upArrow;
    this.upArrowPadding = upArrowPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params here; adding to parent is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWrapperBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order downArrow, downArrowPadding, popupContent, shadow_left,
    // shadow_right, upArrow, upArrowPadding. For example, if only shadow_right is absent, the four
    // earlier lookups succeed and the error names shadow_right.
    missingId: {
      id = R.id.downArrow;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.downArrowPadding;
      View downArrowPadding = ViewBindings.findChildViewById(rootView, id);
      if (downArrowPadding == null) {
        break missingId;
      }

      id = R.id.popupContent;
      FrameLayout popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      FrameLayout shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      FrameLayout shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.upArrow;
      AppCompatImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.upArrowPadding;
      View upArrowPadding = ViewBindings.findChildViewById(rootView, id);
      if (upArrowPadding == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException even though every child was found.
      return new PopupWrapperBinding((LinearLayout) rootView, downArrow, downArrowPadding,
          popupContent, shadowLeft, shadowRight, upArrow, upArrowPadding);
    }
    // id still holds the ID of the failed lookup, because the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
