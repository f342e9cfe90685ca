/*
 * Binds compose_event_tasks, whose root is a PreferenceView exposed both as the root and as the
 * tasks field. bind null-checks and casts the root without any child lookup, so tasks and getRoot
 * return the same object. inflate inflates detached, adds the root to parent when attachToParent
 * is true, and then binds.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

public final class ComposeEventTasksBinding implements ViewBinding {
  @NonNull
  private final PreferenceView rootView;

  /**
   * Same instance as rootView, taken from the root cast.
   */
  @NonNull
  public final PreferenceView tasks;

  private ComposeEventTasksBinding(@NonNull PreferenceView rootView,
      @NonNull PreferenceView tasks) {
    this.rootView = rootView;
    this.tasks = tasks;
  }

  @Override
  @NonNull
  public PreferenceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeEventTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeEventTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_event_tasks, parent, false);
    // With attachToParent true and parent null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeEventTasksBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so a null root is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PreferenceView tasks = (PreferenceView) rootView;

    return new ComposeEventTasksBinding((PreferenceView) rootView, tasks);
  }
}
