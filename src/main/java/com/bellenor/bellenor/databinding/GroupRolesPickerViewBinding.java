/*
 * Binds the group_roles_picker_view layout, whose root is a GroupRolesPickerView, and exposes that
 * root and its roles RecyclerView. inflate creates the tree without attaching it, adds it to the
 * parent only when asked, and hands it to bind. bind then finds the child and constructs the
 * binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.GroupRolesPickerView;

import unnamed.DispatchCallbacks;

public final class GroupRolesPickerViewBinding implements ViewBinding {
  @NonNull
  private final GroupRolesPickerView rootView;

  @NonNull
  public final RecyclerView roles;

  private GroupRolesPickerViewBinding(@NonNull GroupRolesPickerView rootView,
      @NonNull RecyclerView roles) {
    this.rootView = rootView;
    this.roles = roles;
  }

  @Override
  @NonNull
  public GroupRolesPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupRolesPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRolesPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_roles_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRolesPickerViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    missingId: {
      // This is the only required child. When it is absent, id still holds R.id.roles, so the
      // resource name lookup below reports this view.
      id = R.id.roles;
      RecyclerView roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      // The cast requires the layout root to be a GroupRolesPickerView; any other root type fails
      // here with a ClassCastException rather than through the missing-view path.
      return new GroupRolesPickerViewBinding((GroupRolesPickerView) rootView, roles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
