/*
 * Binds fragment_compose_task, a form with heading and description inputs, a ComposeTaskParamsView
 * and a delete button. inflate builds the view tree, and bind resolves six children by id in a
 * fixed order. The first missing child ends the lookups and raises a NullPointerException carrying
 * its resource name. Each text field is bound twice, once as a TextInputLayout and once as a
 * TextInputEditText, so callers can reach both the editor and its input layout.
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

/**
 * Fixed after bind: all seven fields are final and assigned once through the private constructor.
 */
public final class FragmentComposeTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton deleteTask;

  @NonNull
  public final TextInputEditText descriptionEditor;

  /**
   * Paired with descriptionEditor, but each is looked up under its own id, so a missing id for
   * either one makes bind fail.
   */
  @NonNull
  public final TextInputLayout descriptionInput;

  @NonNull
  public final TextInputEditText headingEditor;

  @NonNull
  public final TextInputLayout headingInput;

  @NonNull
  public final ComposeTaskParamsView taskSignup;

  private FragmentComposeTaskBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentComposeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params only. The root is attached afterwards through addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentComposeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compose_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups follow field order. On the first null, break skips the return and control falls to
    // the throw below.
    missingId: {
      id = R.id.delete_task;
      MaterialButton deleteTask = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteTask == null) {
        break missingId;
      }

      id = R.id.description_editor;
      TextInputEditText descriptionEditor = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditor == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputLayout descriptionInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.heading_editor;
      TextInputEditText headingEditor = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (headingEditor == null) {
        break missingId;
      }

      id = R.id.heading_input;
      TextInputLayout headingInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (headingInput == null) {
        break missingId;
      }

      // The view is cast directly to ComposeTaskParamsView, so a view of another type under this
      // id throws ClassCastException.
      id = R.id.task_signup;
      ComposeTaskParamsView taskSignup = (ComposeTaskParamsView) ViewBindings.findChildViewById(rootView, id);
      if (taskSignup == null) {
        break missingId;
      }

      return new FragmentComposeTaskBinding((RelativeLayout) rootView, deleteTask, descriptionEditor,
          descriptionInput, headingEditor, headingInput, taskSignup);
    }
    // id names the failed lookup, for example R.id.heading_input when heading_editor was found but
    // heading_input was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
