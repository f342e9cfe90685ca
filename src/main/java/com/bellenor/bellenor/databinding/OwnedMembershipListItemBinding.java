/*
 * Binds a LinearLayout list row with a title, a description and a disclosure icon, and exposes the
 * root a second time as contactItemView. Inflation and direct binding both end in bind, which
 * resolves the three children below the root in a fixed order. A missing child aborts with its
 * resource name, so every field of a returned binding is set.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class OwnedMembershipListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactItemView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView iconDisclosure;

  @NonNull
  public final TextView title;

  private OwnedMembershipListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactItemView, @NonNull TextView description,
      @NonNull AppCompatImageView iconDisclosure, @NonNull TextView title) {
    this.rootView = rootView;
    this.contactItemView = contactItemView;
    this.description = description;
    this.iconDisclosure = iconDisclosure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnedMembershipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnedMembershipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent; attachToParent true requires a non-null parent for
    // the manual addView.
    View root = inflater.inflate(R.layout.owned_membership_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnedMembershipListItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    missingId: {
      // contactItemView is the root itself, not a looked-up child, because findChildViewById
      // searches only below the root; it and rootView are the same object.
      LinearLayout contactItemView = (LinearLayout) rootView;

      // If description is missing the error names description even when later children are missing
      // too, because lookups stop at the first failure.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon_disclosure;
      AppCompatImageView iconDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (iconDisclosure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time, so a root of another type has already
      // thrown above.
      return new OwnedMembershipListItemBinding((LinearLayout) rootView, contactItemView,
          description, iconDisclosure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
