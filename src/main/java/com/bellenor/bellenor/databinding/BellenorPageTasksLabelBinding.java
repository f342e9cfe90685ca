/*
 * Binds a LinearLayout whose single required child is tasks_section_title; inflate creates the
 * layout detached, attaches it only when asked, and passes the root to bind.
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
 * Binding for bellenor_page_tasks_label: a LinearLayout root with one required TextView.
 */
public final class BellenorPageTasksLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tasksSectionTitle;

  private BellenorPageTasksLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tasksSectionTitle) {
    this.rootView = rootView;
    this.tasksSectionTitle = tasksSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageTasksLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageTasksLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's own root, which bind casts to LinearLayout. Because
    // attaching is done by hand, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bellenor_page_tasks_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageTasksLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tasks_section_title;
      // With only one lookup, id can only be tasks_section_title when the failure path runs, so
      // the message always names that view.
      TextView tasksSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tasksSectionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast. A root that is not a ViewGroup never
      // gets here, since the lookup above returns null for it.
      return new BellenorPageTasksLabelBinding((LinearLayout) rootView, tasksSectionTitle);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
