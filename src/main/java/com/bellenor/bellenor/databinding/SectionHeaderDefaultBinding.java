/*
 * Wraps the section_header_default layout, a LinearLayout root holding a description and a title
 * text view. Inflating goes through bind, which checks for the description first and then the
 * title, and builds the binding only when both are present. A missing child is reported by its
 * resource name.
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

public final class SectionHeaderDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final TextView headerTitle;

  private SectionHeaderDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView headerDesc,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerDesc = headerDesc;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.section_header_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderDefaultBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried, so a break reports the right child. If header_desc is missing, the
    // title is never looked up and the message names header_desc.
    int id;
    missingId: {
      id = R.id.header_desc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type passes the ID
      // checks and then fails here.
      return new SectionHeaderDefaultBinding((LinearLayout) rootView, headerDesc, headerTitle);
    }
    // Builds the message from the resource name of the first missing child and hands it to
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
