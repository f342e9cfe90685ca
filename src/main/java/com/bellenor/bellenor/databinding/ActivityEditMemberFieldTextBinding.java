/*
 * Binds the activity_edit_member_field_text layout: a RelativeLayout root and a required
 * TextInputEditText with ID editor. The inflate overloads create the tree and delegate to bind.
 * bind casts the root first, then finds the editor, and either builds the binding or reports the
 * missing ID. contentRootView is the root again under a public name.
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

public final class ActivityEditMemberFieldTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * Found by ID editor inside this layout; bind stores it only after confirming the lookup did not
   * return null.
   */
  @NonNull
  public final TextInputEditText editor;

  private ActivityEditMemberFieldTextBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityEditMemberFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of parent, which is the view bind
    // expects to cast.
    View root = inflater.inflate(R.layout.activity_edit_member_field_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberFieldTextBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root that is not a RelativeLayout throws
    // ClassCastException before the editor is searched for.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    // If the editor lookup fails, the break leaves id at R.id.editor for the error message.
    missingId: {
      id = R.id.editor;
      TextInputEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      return new ActivityEditMemberFieldTextBinding((RelativeLayout) rootView, contentRootView,
          editor);
    }
    // Produces the message from the resource name of editor; the return null below keeps the
    // non-void method valid Java.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
