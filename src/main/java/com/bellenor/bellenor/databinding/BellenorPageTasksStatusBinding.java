/*
 * Binds a LinearLayout holding the tasks_status and view_all_tasks TextViews, with the root itself
 * exposed as tasks. inflate creates it detached and attaches it on request. bind takes the root as
 * tasks without a lookup, then finds the two text views in order.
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

/**
 * Binding for bellenor_page_tasks_status. The tasks field and getRoot() are the same LinearLayout.
 */
public final class BellenorPageTasksStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tasks;

  @NonNull
  public final TextView tasksStatus;

  @NonNull
  public final TextView viewAllTasks;

  private BellenorPageTasksStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tasks,
      @NonNull TextView tasksStatus, @NonNull TextView viewAllTasks) {
    this.rootView = rootView;
    this.tasks = tasks;
    this.tasksStatus = tasksStatus;
    this.viewAllTasks = viewAllTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageTasksStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageTasksStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs as tasks. parent must be
    // non-null when attachToParent is true, because it is dereferenced to add the view.
    View root = inflater.inflate(R.layout.bellenor_page_tasks_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageTasksStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // tasks is the root, so it is cast rather than looked up, since findChildViewById searches
      // only below the root's children and would not return the root. The cast comes first, so a
      // root that is not a LinearLayout fails here before any ID is checked.
      LinearLayout tasks = (LinearLayout) rootView;

      id = R.id.tasks_status;
      TextView tasksStatus = ViewBindings.findChildViewById(rootView, id);
      if (tasksStatus == null) {
        break missingId;
      }

      id = R.id.view_all_tasks;
      TextView viewAllTasks = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTasks == null) {
        break missingId;
      }

      return new BellenorPageTasksStatusBinding((LinearLayout) rootView, tasks, tasksStatus,
          viewAllTasks);
    }
    // id is tasks_status or view_all_tasks, whichever lookup failed first; tasks can never be
    // reported missing.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
