/*
 * Holds a typed reference to the ListView inside the LinearLayout root of
 * activity_bonus_online_partners. Both inflate overloads end in bind, which finds the list by id
 * and returns the holder, or throws naming the id when the list is absent.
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

public final class ActivityBonusOnlinePartnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  /**
   * Private, so instances come only from bind and list is never null.
   */
  private ActivityBonusOnlinePartnersBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBonusOnlinePartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusOnlinePartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent; parent still supplies
    // layout params, and the optional attach follows.
    View root = inflater.inflate(R.layout.activity_bonus_online_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusOnlinePartnersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required child, so a missing list is the only way bind fails through the labeled
      // block.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is some other type.
      return new ActivityBonusOnlinePartnersBinding((LinearLayout) rootView, list);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/list for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
