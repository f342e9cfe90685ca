/*
 * Binds the tester dialog layout, exposing its title text and close button from a LinearLayout
 * root. bind looks up the title first and the button second, and builds the instance only if both
 * exist; otherwise it reports the first id that was absent.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityTesterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testerDialogTitle;

  @NonNull
  public final MaterialButton testerDialogTitleButtonClose;

  private ActivityTesterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView testerDialogTitle, @NonNull MaterialButton testerDialogTitleButtonClose) {
    this.rootView = rootView;
    this.testerDialogTitle = testerDialogTitle;
    this.testerDialogTitleButtonClose = testerDialogTitleButtonClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, narrowed to LinearLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityTesterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTesterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tester_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTesterDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tester_dialog_title;
      TextView testerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (testerDialogTitle == null) {
        break missingId;
      }

      id = R.id.tester_dialog_title_button_close;
      // findChildViewById is generic, so its result is assigned directly to MaterialButton; a view
      // with this id but a different type would fail with ClassCastException at this assignment.
      MaterialButton testerDialogTitleButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (testerDialogTitleButtonClose == null) {
        break missingId;
      }

      // The rootView cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here, after both lookups have already succeeded.
      return new ActivityTesterDialogBinding((LinearLayout) rootView, testerDialogTitle,
          testerDialogTitleButtonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
