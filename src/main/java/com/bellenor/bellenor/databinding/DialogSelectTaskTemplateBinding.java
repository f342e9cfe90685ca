/*
 * Provides typed handles to the dialog_select_task_template layout: a new_task MaterialButton, a
 * template_label TextView and a templates RecyclerView under a LinearLayout root. inflate produces
 * the view tree and calls bind, which resolves the three IDs in order and builds the binding only
 * when all exist. A missing ID is turned into its resource name and passed to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogSelectTaskTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton newTask;

  @NonNull
  public final TextView templateLabel;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so the caller must
   * set both before anything is shown.
   */
  @NonNull
  public final RecyclerView templates;

  private DialogSelectTaskTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton newTask, @NonNull TextView templateLabel,
      @NonNull RecyclerView templates) {
    this.rootView = rootView;
    this.newTask = newTask;
    this.templateLabel = templateLabel;
    this.templates = templates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTaskTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTaskTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call always returns the inflated layout root, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_select_task_template, parent, false);
    if (attachToParent) {
      // A manual addView; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTaskTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // new_task is searched first, so if it is missing, any later missing view goes unreported.
      id = R.id.new_task;
      MaterialButton newTask = ViewBindings.findChildViewById(rootView, id);
      if (newTask == null) {
        break missingId;
      }

      id = R.id.template_label;
      TextView templateLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateLabel == null) {
        break missingId;
      }

      id = R.id.templates;
      RecyclerView templates = ViewBindings.findChildViewById(rootView, id);
      if (templates == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException once all
      // three children were found.
      return new DialogSelectTaskTemplateBinding((LinearLayout) rootView, newTask, templateLabel,
          templates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
