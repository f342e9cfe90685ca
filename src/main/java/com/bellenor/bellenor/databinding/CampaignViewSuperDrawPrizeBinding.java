/*
 * Binds the ConstraintLayout-rooted super draw prize row, with its arrow, icon, title and
 * description, to typed fields. The inflate overloads build the tree detached, optionally add it
 * to a parent, and delegate to bind. bind looks up arrow, desc, icon and title by id, while
 * superDrawPrizeView is taken from the root itself. As a result, the root is exposed twice:
 * through getRoot and through the superDrawPrizeView field.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignViewSuperDrawPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout superDrawPrizeView;

  @NonNull
  public final TextView title;

  private CampaignViewSuperDrawPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView desc, @NonNull ImageView icon,
      @NonNull ConstraintLayout superDrawPrizeView, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.desc = desc;
    this.icon = icon;
    this.superDrawPrizeView = superDrawPrizeView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that is also stored in superDrawPrizeView.
    return rootView;
  }

  @NonNull
  public static CampaignViewSuperDrawPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignViewSuperDrawPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.campaign_view_super_draw_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignViewSuperDrawPrizeBinding bind(@NonNull View rootView) {
    // Holds the id being searched; for example, if arrow and desc are found but icon is not, the
    // message names icon.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is the super draw prize view.
      ConstraintLayout superDrawPrizeView = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even if title is missing.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and superDrawPrizeView are the same object, so changes through either field
      // affect one view.
      return new CampaignViewSuperDrawPrizeBinding((ConstraintLayout) rootView, arrow, desc, icon,
          superDrawPrizeView, title);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
