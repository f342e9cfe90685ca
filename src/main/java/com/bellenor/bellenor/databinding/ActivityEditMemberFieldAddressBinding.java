/*
 * Binds the activity_edit_member_field_address layout: a RelativeLayout root and a required
 * LinearLayout with ID address_expanded. Inflation and binding both go through bind, which finds
 * that child or reports its ID. It then stores the root both privately and as the public
 * contentRootView, two names for one object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityEditMemberFieldAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout container inside the root; bind does not look at its children, only that it
   * exists with this ID and type.
   */
  @NonNull
  public final LinearLayout addressExpanded;

  @NonNull
  public final RelativeLayout contentRootView;

  private ActivityEditMemberFieldAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressExpanded, @NonNull RelativeLayout contentRootView) {
    this.rootView = rootView;
    this.addressExpanded = addressExpanded;
    this.contentRootView = contentRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberFieldAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberFieldAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout's own root, so bind can treat it as the
    // content root.
    View root = inflater.inflate(R.layout.activity_edit_member_field_address, parent, false);
    if (attachToParent) {
      // Attaching manually needs a non-null parent; otherwise a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberFieldAddressBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is address_expanded, so any failure of this block names that ID.
    missingId: {
      id = R.id.address_expanded;
      LinearLayout addressExpanded = ViewBindings.findChildViewById(rootView, id);
      if (addressExpanded == null) {
        break missingId;
      }

      // The cast to RelativeLayout follows the lookup, so a missing container is reported before a
      // root of the wrong type throws ClassCastException.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      return new ActivityEditMemberFieldAddressBinding((RelativeLayout) rootView, addressExpanded,
          contentRootView);
    }
    // Reached only through the break, with id equal to R.id.address_expanded.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
