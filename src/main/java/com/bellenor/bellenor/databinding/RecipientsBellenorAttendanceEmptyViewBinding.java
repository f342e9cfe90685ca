/*
 * Wraps the attendance empty-state layout: a LinearLayout root with an icon and a text view. The
 * empty field is not looked up; bind casts the root itself, so empty and getRoot() are the same
 * object. Only icon and text are checked, in that order, and the first one missing is reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class RecipientsBellenorAttendanceEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  private RecipientsBellenorAttendanceEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull AppCompatImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.empty = empty;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsBellenorAttendanceEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsBellenorAttendanceEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root. addView below attaches it on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.recipients_bellenor_attendance_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsBellenorAttendanceEmptyViewBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout empty = (LinearLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RecipientsBellenorAttendanceEmptyViewBinding((LinearLayout) rootView, empty, icon,
          text);
    }
    // Example: icon present and text absent gives R.id.text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
