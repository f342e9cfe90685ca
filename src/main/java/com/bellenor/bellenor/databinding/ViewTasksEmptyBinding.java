/*
 * Binds the empty-state layout for tasks, whose root is a LinearLayout with no child views bound
 * by ID. Both inflate overloads create the view and pass it to bind, which only checks for null
 * and casts.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ViewTasksEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewTasksEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTasksEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTasksEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attaching is done just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tasks_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTasksEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new ViewTasksEmptyBinding((LinearLayout) rootView);
  }
}
