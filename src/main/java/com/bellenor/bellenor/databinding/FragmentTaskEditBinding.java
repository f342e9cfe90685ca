/*
 * Wraps fragment_task_edit, a RelativeLayout root holding a delete button, heading and description
 * fields each split into a TextInputLayout and its TextInputEditText, and a ComposeTaskParamsView.
 * bind looks up all six by id in order and builds the binding only when every one is present. The
 * first one absent is the one reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ComposeTaskParamsView;

import unnamed.DispatchCallbacks;

public final class FragmentTaskEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton deleteTask;

  @NonNull
  public final TextInputEditText descriptionEditor;

  @NonNull
  public final TextInputLayout descriptionInput;

  @NonNull
  public final TextInputEditText headingEditor;

  @NonNull
  public final TextInputLayout headingInput;

  @NonNull
  public final ComposeTaskParamsView taskSignup;

  private FragmentTaskEditBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton deleteTask, @NonNull TextInputEditText descriptionEditor,
      @NonNull TextInputLayout descriptionInput, @NonNull TextInputEditText headingEditor,
      @NonNull TextInputLayout headingInput, @NonNull ComposeTaskParamsView taskSignup) {
    this.rootView = rootView;
    this.deleteTask = deleteTask;
    this.descriptionEditor = descriptionEditor;
    this.descriptionInput = descriptionInput;
    this.headingEditor = headingEditor;
    this.headingInput = headingInput;
    this.taskSignup = taskSignup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root passed to bind. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_task_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskEditBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error names the missing view.
    int id;
    // findChildViewById calls findViewById on each direct child, so views nested deeper, such as
    // an editor inside its input layout, are still found by their own id. A non-ViewGroup root
    // yields null at delete_task.
    missingId: {
      id = R.id.delete_task;
      MaterialButton deleteTask = ViewBindings.findChildViewById(rootView, id);
      if (deleteTask == null) {
        break missingId;
      }

      // The editor and its input layout are fetched separately and stored as two fields. A layout
      // that drops either id breaks binding even if the other is present.
      id = R.id.description_editor;
      TextInputEditText descriptionEditor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditor == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputLayout descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.heading_editor;
      TextInputEditText headingEditor = ViewBindings.findChildViewById(rootView, id);
      if (headingEditor == null) {
        break missingId;
      }

      id = R.id.heading_input;
      TextInputLayout headingInput = ViewBindings.findChildViewById(rootView, id);
      if (headingInput == null) {
        break missingId;
      }

      // This is the last check, so a missing task_signup is reported only when the five earlier
      // views were all found.
      id = R.id.task_signup;
      ComposeTaskParamsView taskSignup = ViewBindings.findChildViewById(rootView, id);
      if (taskSignup == null) {
        break missingId;
      }

      return new FragmentTaskEditBinding((RelativeLayout) rootView, deleteTask, descriptionEditor,
          descriptionInput, headingEditor, headingInput, taskSignup);
    }
    // Reached only via break. id names the first of the six views not found.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: " + missingId);
    return null;
  }
}
