/*
 * Builds typed references to the views of the layout activity_export_payouts: its RelativeLayout
 * root and a TextInputEditText email editor. inflate builds the tree and calls bind. bind needs
 * only the email_editor child, because the content root is the root view itself.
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

public final class ActivityExportPayoutsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases rootView, so both fields refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText emailEditor;

  private ActivityExportPayoutsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText emailEditor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.emailEditor = emailEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_export_payouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportPayoutsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast happens before id is set. It is not a lookup, so it cannot lead to the missing-ID
      // path, but a root of another type throws ClassCastException here.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.email_editor;
      TextInputEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      return new ActivityExportPayoutsBinding((RelativeLayout) rootView, contentRootView,
          emailEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the email_editor lookup can break out of the block, so this message always names that
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
