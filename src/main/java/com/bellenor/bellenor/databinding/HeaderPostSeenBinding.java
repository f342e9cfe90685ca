/*
 * Binds the post seen header, a LinearLayout holding a divider and a section label. bind looks up
 * divider before section_label and builds the holder only when both exist. Otherwise the first
 * missing id is reported by resource name through DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class HeaderPostSeenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider is kept as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView sectionLabel;

  private HeaderPostSeenBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPostSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPostSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.header_post_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPostSeenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If both children are missing, the message names divider, since it is checked first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new HeaderPostSeenBinding((LinearLayout) rootView, divider, sectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
