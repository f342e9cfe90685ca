/*
 * Wraps the compose_member_fields layout, whose LinearLayout root contains a single
 * ComposeMemberFieldsView. Inflate builds the tree and passes it to bind, which finds that child
 * and returns a holder whose two LinearLayout references are both the root.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ComposeMemberFieldsView;

import unnamed.DispatchCallbacks;

public final class ComposeMemberFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeMemberFieldsView memberFields;

  @NonNull
  public final LinearLayout memberFieldsRoot;

  private ComposeMemberFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeMemberFieldsView memberFields, @NonNull LinearLayout memberFieldsRoot) {
    this.rootView = rootView;
    this.memberFields = memberFields;
    this.memberFieldsRoot = memberFieldsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeMemberFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters; use the three-argument form
    // when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeMemberFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_member_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeMemberFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure report names member_fields.
      id = R.id.member_fields;
      ComposeMemberFieldsView memberFields = ViewBindings.findChildViewById(rootView, id);
      if (memberFields == null) {
        break missingId;
      }

      // Same object as rootView, reached by casting rather than lookup, because the child search
      // never matches the root itself.
      LinearLayout memberFieldsRoot = (LinearLayout) rootView;

      return new ComposeMemberFieldsBinding((LinearLayout) rootView, memberFields,
          memberFieldsRoot);
    }
    // Reached only if member_fields is absent. The null return after it runs only if this call
    // returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
