/*
 * Binds the activity_edit_member_field_number layout: a RelativeLayout root and a required
 * TextInputEditText with ID editor. Both inflate overloads end in bind. bind casts the root and
 * then looks up the editor, reporting its ID if it is missing. contentRootView and rootView name
 * the same object.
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

public final class ActivityEditMemberFieldNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * Shares the ID editor with the text-field layout, but the two bindings inflate different layout
   * resources.
   */
  @NonNull
  public final TextInputEditText editor;

  private ActivityEditMemberFieldNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText editor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.editor = editor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberFieldNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberFieldNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root instead of parent; attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.activity_edit_member_field_number, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberFieldNumberBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a wrong root type throws ClassCastException before a
    // missing editor can be reported.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    // The single lookup leaves id as R.id.editor on any break, which the error path uses for the
    // message.
    missingId: {
      id = R.id.editor;
      TextInputEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      return new ActivityEditMemberFieldNumberBinding((RelativeLayout) rootView, contentRootView,
          editor);
    }
    // Resolves editor's ID to its resource name; a return follows because Java requires one on
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
