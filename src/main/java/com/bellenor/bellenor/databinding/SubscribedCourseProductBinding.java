/*
 * Binds the subscribed_course_product layout. inflate creates the views and hands the root to
 * bind, which finds the summary, title and value text views beneath it and wraps them with the
 * ConstraintLayout root. bind may also be given a root inflated elsewhere. Since the constructor
 * is private, bind is the only path to an instance, and every instance carries all three views.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class SubscribedCourseProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private SubscribedCourseProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summary, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedCourseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedCourseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout parameters;
    // the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subscribed_course_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedCourseProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks go summary, then title, then value. A layout lacking only value still runs the first
    // two lookups before leaving with the value id.
    missingId: {
      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All three views exist at this point; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new SubscribedCourseProductBinding((ConstraintLayout) rootView, summary, title, value);
    }
    // The message carries the readable resource name of the id that stopped the block, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
