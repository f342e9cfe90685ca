/*
 * Gives typed access to the description TextView inside the bonus_online_partners_header layout.
 * inflate creates the layout and optionally attaches it to a parent, then delegates to bind. bind
 * looks up the TextView by id and returns a binding that keeps both the root LinearLayout and that
 * view.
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

public final class BonusOnlinePartnersHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusPartnersDescription;

  private BonusOnlinePartnersHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusPartnersDescription) {
    this.rootView = rootView;
    this.bonusPartnersDescription = bonusPartnersDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusOnlinePartnersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusOnlinePartnersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout parameters taken from parent while returning the layout root
    // itself. Attaching is done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bonus_online_partners_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusOnlinePartnersHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the constructor call and reaches the error path, with id
    // set to the resource that was missing.
    missingId: {
      id = R.id.bonus_partners_description;
      TextView bonusPartnersDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusPartnersDescription == null) {
        break missingId;
      }

      return new BonusOnlinePartnersHeaderBinding((LinearLayout) rootView,
          bonusPartnersDescription);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
