/*
 * Holds a typed reference to the ListView in the LinearLayout root of
 * activity_bonus_partner_subscription. inflate builds the tree and passes its root to bind, which
 * returns the holder when the list is present and throws otherwise.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityBonusPartnerSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  /**
   * Private constructor: bind is the only caller, so list is always a view that was found.
   */
  private ActivityBonusPartnerSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusPartnerSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusPartnerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root, not parent; attaching,
    // if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_bonus_partner_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusPartnerSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // android.R.id.list is a platform id; a layout using a different id for its list makes bind
      // throw here.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityBonusPartnerSubscriptionBinding((LinearLayout) rootView, list);
    }
    // The numeric id is turned into its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
