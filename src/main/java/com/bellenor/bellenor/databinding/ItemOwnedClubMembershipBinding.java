/*
 * Gives typed access to a card row's two text lines, logo and right-side image. Callers inflate
 * the layout, optionally attaching it to a parent, or pass an existing view to bind; every path
 * ends in bind. bind fills the fields in the order line1, line2, logo, right_image and stops at
 * the first absent child, so a partly built binding is never returned.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

/**
 * Binds a CardView row with two text lines, a logo and a right-side image. The logo type is the
 * CircleImageView from com.bellenor.view.widgets.
 */
public final class ItemOwnedClubMembershipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final AppCompatImageView rightImage;

  private ItemOwnedClubMembershipBinding(@NonNull CardView rootView, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull CircleImageView logo,
      @NonNull AppCompatImageView rightImage) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.logo = logo;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnedClubMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnedClubMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, since attachToRoot is false; attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_owned_club_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnedClubMembershipBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    // Breaking here jumps straight to the error; for a layout lacking only right_image, the three
    // earlier lookups succeed and the exception names right_image.
    missingId: {
      id = R.id.line1;
      // findChildViewById searches below the root, not the root itself, so each of these IDs must
      // sit on a descendant.
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      // The root is cast to CardView, which throws ClassCastException for any other root type.
      return new ItemOwnedClubMembershipBinding((CardView) rootView, line1, line2, logo, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
