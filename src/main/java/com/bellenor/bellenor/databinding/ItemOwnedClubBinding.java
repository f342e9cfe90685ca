/*
 * Binds the item_owned_club layout, a ConstraintLayout root with clubName, logo, rightImage and
 * status beneath it. inflate creates the tree, and bind resolves those four views once, in that
 * order. If one is not found, bind throws a NullPointerException with the resource name of the
 * first missing view. logo uses the app's own CircleImageView, not the third-party class of the
 * same name used by GroupCardViewBinding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

public final class ItemOwnedClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clubName;

  /**
   * Typed as com.bellenor.view.widgets.CircleImageView; a view of another class under this ID
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final TextView status;

  private ItemOwnedClubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clubName,
      @NonNull CircleImageView logo, @NonNull AppCompatImageView rightImage,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.logo = logo;
    this.rightImage = rightImage;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnedClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnedClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the ConstraintLayout root rather than parent;
    // attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_owned_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnedClubBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before each lookup so the throw below always names the view that was missing.
    missingId: {
      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.right_image;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it happens
      // only after all four lookups succeed.
      return new ItemOwnedClubBinding((ConstraintLayout) rootView, clubName, logo, rightImage,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
