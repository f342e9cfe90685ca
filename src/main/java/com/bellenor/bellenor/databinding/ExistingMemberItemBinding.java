/*
 * Binds a list row for an existing member: a LinearLayout root with a guardians-name TextView and
 * a member-name TextView. inflate builds R.layout.existing_member_item and hands the root to bind.
 * bind finds both TextViews by ID and holds them with the root in final fields. A missing ID is
 * reported by resource name through DispatchCallbacks.throwNullPointer.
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

public final class ExistingMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guardiansName;

  @NonNull
  public final TextView memberName;

  private ExistingMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guardiansName, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.guardiansName = guardiansName;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. parent, if given, supplies layout params,
    // and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.existing_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // guardians_name is checked first, so if both IDs are absent, it is the one named. id always
    // holds the ID of the failed lookup at the break.
    missingId: {
      id = R.id.guardians_name;
      TextView guardiansName = ViewBindings.findChildViewById(rootView, id);
      if (guardiansName == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ExistingMemberItemBinding((LinearLayout) rootView, guardiansName, memberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
