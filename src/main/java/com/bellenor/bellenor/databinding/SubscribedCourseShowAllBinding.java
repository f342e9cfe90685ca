/*
 * Binds the subscribed_course_show_all layout, whose FrameLayout root is exposed both through
 * getRoot and through the public contentRootView field. inflate builds the views and calls bind.
 * bind needs one child, the text view, and reports it through DispatchCallbacks when it is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class SubscribedCourseShowAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind stores the single root in both fields.
   */
  @NonNull
  public final FrameLayout contentRootView;

  @NonNull
  public final TextView text;

  private SubscribedCourseShowAllBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentRootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedCourseShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedCourseShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, and attaching happens afterwards
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribed_course_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedCourseShowAllBinding bind(@NonNull View rootView) {
    // This cast runs before the text lookup, so a root that is not a FrameLayout fails with a
    // ClassCastException even when the text view exists.
    FrameLayout contentRootView = (FrameLayout) rootView;

    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, a plain if takes the place of a labelled block, and the
    // message names the text id.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
      return null;
    }

    return new SubscribedCourseShowAllBinding((FrameLayout) rootView, contentRootView, text);
  }
}
