/*
 * Binds the tasks_view_all layout, whose root is itself the only view: a TextView returned by
 * getRoot and also stored as viewAllTasks. inflate builds it and calls bind, which looks up no
 * child views.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class TasksViewAllBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final TextView viewAllTasks;

  private TasksViewAllBinding(@NonNull TextView rootView, @NonNull TextView viewAllTasks) {
    this.rootView = rootView;
    this.viewAllTasks = viewAllTasks;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching follows when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tasks_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksViewAllBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only check is on the root itself; a null root goes to
    // DispatchCallbacks with the message rootView.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a TextView fails this cast with a ClassCastException.
    TextView viewAllTasks = (TextView) rootView;

    return new TasksViewAllBinding((TextView) rootView, viewAllTasks);
  }
}
