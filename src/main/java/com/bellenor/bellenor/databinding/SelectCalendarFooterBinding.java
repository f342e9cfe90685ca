/*
 * Binds the select_calendar_footer layout, a FrameLayout root containing a LinearLayout and an
 * image view. inflate creates the root and hands it to bind. bind requires both children, checking
 * none before none_checked, and throws a NullPointerException naming the first id it cannot find.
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

public final class SelectCalendarFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout none;

  @NonNull
  public final AppCompatImageView noneChecked;

  private SelectCalendarFooterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout none,
      @NonNull AppCompatImageView noneChecked) {
    this.rootView = rootView;
    this.none = none;
    this.noneChecked = noneChecked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCalendarFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCalendarFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching is done separately so that
    // bind receives the footer root.
    View root = inflater.inflate(R.layout.select_calendar_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCalendarFooterBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the first child view that was not found.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names none.
      id = R.id.none;
      LinearLayout none = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.none_checked;
      // An image view found under this id but of another class fails with ClassCastException
      // rather than the missing-view error.
      AppCompatImageView noneChecked =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noneChecked == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast fails with ClassCastException after
      // both children were found.
      return new SelectCalendarFooterBinding((FrameLayout) rootView, none, noneChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
