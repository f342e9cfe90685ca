/*
 * Binds a header layout with a LinearLayout root and a single TextView for a contact person role
 * name. inflate inflates the layout and passes the root to bind. bind throws a
 * NullPointerException naming the id if that TextView is absent.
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

public final class PickContactPersonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactPersonRoleName;

  private PickContactPersonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactPersonRoleName) {
    this.rootView = rootView;
    this.contactPersonRoleName = contactPersonRoleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickContactPersonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickContactPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to it afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.pick_contact_person_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickContactPersonHeaderBinding bind(@NonNull View rootView) {
    // The only required child. Its lookup searches below the root, so the root view itself cannot
    // satisfy this id.
    int id = R.id.contact_person_role_name;
    TextView contactPersonRoleName = ViewBindings.findChildViewById(rootView, id);
    if (contactPersonRoleName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast to LinearLayout happens after the lookup, so a missing role-name view is reported
    // before a wrong root type.
    return new PickContactPersonHeaderBinding((LinearLayout) rootView, contactPersonRoleName);
  }
}
