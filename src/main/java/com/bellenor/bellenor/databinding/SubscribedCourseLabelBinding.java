/*
 * Wraps the subscribed course label layout, whose root LinearLayout also serves as contentRootView
 * and holds a divider and a label. Either inflate overload passes the root to bind. Bind requires
 * the divider and label children and reports the first one missing. The root itself is taken by
 * cast and cannot be reported missing.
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

public final class SubscribedCourseLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRootView;

  /**
   * Typed as plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  private SubscribedCourseLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRootView, @NonNull View divider, @NonNull TextView label) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching happens only via addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribed_course_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedCourseLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // contentRootView is the root itself rather than a looked-up child, so it and rootView are
      // always the same object.
      LinearLayout contentRootView = (LinearLayout) rootView;

      // divider is checked before label, so a layout missing both reports divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SubscribedCourseLabelBinding((LinearLayout) rootView, contentRootView, divider,
          label);
    }
    // Uses the id of the failed lookup, which can only be divider or label, as the subject of the
    // message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
