/*
 * Wraps the decline-reason layout, exposing its reason editor and toolbar as typed fields over a
 * RelativeLayout root. Callers either use inflate, which inflates the layout and then calls bind,
 * or call bind on a view they already have. Because bind is the only code that calls the private
 * constructor, an instance exists only when every required child was found. A missing child yields
 * an error message built from its resource name instead of an instance.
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

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityTaskDeclineReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText reasonEditor;

  @NonNull
  public final BellenorToolbarBinding toolbar;

  private ActivityTaskDeclineReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText reasonEditor, @NonNull BellenorToolbarBinding toolbar) {
    this.rootView = rootView;
    this.reasonEditor = reasonEditor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDeclineReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDeclineReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params for root from
    // parent, while attaching is left to the next step; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_task_decline_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDeclineReasonBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.reason_editor;
      TextInputEditText reasonEditor = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is a nested layout, so the found view is bound through BellenorToolbarBinding,
      // and that nested binding, not the raw view, is what gets stored.
      BellenorToolbarBinding binding_toolbar = BellenorToolbarBinding.bind(toolbar);

      return new ActivityTaskDeclineReasonBinding((RelativeLayout) rootView, reasonEditor,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
