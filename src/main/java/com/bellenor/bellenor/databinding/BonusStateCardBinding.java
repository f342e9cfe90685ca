/*
 * Binds the bonus_state_card layout: a FrameLayout root with a MaterialButton, a description
 * TextView and a title TextView. The inflate overloads create the tree and pass it to bind. bind
 * looks up the button, then the description, then the title, and builds the holder only if all
 * three exist. Otherwise it throws, naming the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class BonusStateCardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the layout's root. getRoot and the cast in bind rely on this.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bonusStateButton;

  @NonNull
  public final TextView bonusStateDesc;

  @NonNull
  public final TextView bonusStateTitle;

  private BonusStateCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bonusStateButton, @NonNull TextView bonusStateDesc,
      @NonNull TextView bonusStateTitle) {
    this.rootView = rootView;
    this.bonusStateButton = bonusStateButton;
    this.bonusStateDesc = bonusStateDesc;
    this.bonusStateTitle = bonusStateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the FrameLayout root. Attachment is done by addView only
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bonus_state_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusStateCardBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // The order is button, description, title. With both the description and the title missing,
    // the reported id is bonus_state_desc.
    missingId: {
      id = R.id.bonus_state_button;
      MaterialButton bonusStateButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusStateButton == null) {
        break missingId;
      }

      id = R.id.bonus_state_desc;
      TextView bonusStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (bonusStateDesc == null) {
        break missingId;
      }

      id = R.id.bonus_state_title;
      TextView bonusStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusStateTitle == null) {
        break missingId;
      }

      // All three children were found. A root that is not a FrameLayout throws ClassCastException
      // at this cast.
      return new BonusStateCardBinding((FrameLayout) rootView, bonusStateButton, bonusStateDesc,
          bonusStateTitle);
    }
    // Only a break reaches this point, so id is the first failed lookup. It becomes a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
