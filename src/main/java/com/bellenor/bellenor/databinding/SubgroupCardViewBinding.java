/*
 * Binds subgroup_card_view, whose root is a SubgroupCardView holding a CircleImageView and a
 * TextView. Both inflate overloads produce the root without the inflater attaching it, then call
 * bind. bind requires image before name and throws a NullPointerException naming the first missing
 * id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SubgroupCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SubgroupCardViewBinding implements ViewBinding {
  @NonNull
  private final SubgroupCardView rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  private SubgroupCardViewBinding(@NonNull SubgroupCardView rootView, @NonNull CircleImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public SubgroupCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubgroupCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubgroupCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always gets the card root and never the
    // parent.
    View root = inflater.inflate(R.layout.subgroup_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubgroupCardViewBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the first child view that was not found.
    int id;
    missingId: {
      id = R.id.image;
      // CircleImageView comes from the hdodenhof circleimageview library; a view of another class
      // under this id fails with ClassCastException.
      CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a SubgroupCardView throws
      // ClassCastException only after both children are found.
      return new SubgroupCardViewBinding((SubgroupCardView) rootView, image, name);
    }
    // For example, a card missing name leaves id at R.id.name, and the message ends in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
