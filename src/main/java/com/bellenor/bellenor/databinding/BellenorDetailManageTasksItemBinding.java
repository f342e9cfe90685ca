/*
 * Binds the manage-tasks layout, whose LinearLayout root holds only the manage_tasks button.
 * Either inflate overload creates the root and calls bind. bind looks up the button, or builds a
 * missing-view message from its resource name and passes it to DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_detail_manage_tasks_item: a LinearLayout root holding only the manage_tasks
 * button.
 */
public final class BellenorDetailManageTasksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton manageTasks;

  private BellenorDetailManageTasksItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton manageTasks) {
    this.rootView = rootView;
    this.manageTasks = manageTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorDetailManageTasksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's XML layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorDetailManageTasksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent supplies layout parameters, and attachment
    // happens separately below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.bellenor_detail_manage_tasks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorDetailManageTasksItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only one view is required, so after a break id always refers to manage_tasks.
      id = R.id.manage_tasks;
      MaterialButton manageTasks = ViewBindings.findChildViewById(rootView, id);
      if (manageTasks == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout.
      return new BellenorDetailManageTasksItemBinding((LinearLayout) rootView, manageTasks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
