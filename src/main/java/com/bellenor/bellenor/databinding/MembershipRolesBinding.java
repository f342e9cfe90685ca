/*
 * Wraps the membership_roles layout: a LinearLayout root whose only looked-up child is the
 * roles_text TextView. inflate builds the tree and forwards to bind. bind checks that child and
 * builds the binding, or reports the child's resource name if it is absent.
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

public final class MembershipRolesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rolesRoot;

  @NonNull
  public final TextView rolesText;

  private MembershipRolesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rolesRoot,
      @NonNull TextView rolesText) {
    this.rootView = rootView;
    this.rolesRoot = rolesRoot;
    this.rolesText = rolesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when asked. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.membership_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipRolesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as rolesRoot, so no lookup is made for it. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout rolesRoot = (LinearLayout) rootView;

      id = R.id.roles_text;
      TextView rolesText = ViewBindings.findChildViewById(rootView, id);
      if (rolesText == null) {
        break missingId;
      }

      return new MembershipRolesBinding((LinearLayout) rootView, rolesRoot, rolesText);
    }
    // id can only be roles_text here, since that is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
