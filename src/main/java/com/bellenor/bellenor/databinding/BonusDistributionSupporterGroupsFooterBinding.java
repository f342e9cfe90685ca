/*
 * Binds the footer of the supporter groups list: a LinearLayout root and one TextView with id
 * text, the same shape as the owned groups header. inflate builds it from
 * R.layout.bonus_distribution_supporter_groups_footer, and bind finds the TextView. If the
 * TextView is absent, bind throws a NullPointerException naming its id.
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

public final class BonusDistributionSupporterGroupsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private BonusDistributionSupporterGroupsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusDistributionSupporterGroupsFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the footer comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDistributionSupporterGroupsFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_distribution_supporter_groups_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusDistributionSupporterGroupsFooterBinding bind(@NonNull View rootView) {
    int id;
    // If the text child is missing, break jumps past the constructor with id still R.id.text, so
    // the message names that entry.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new BonusDistributionSupporterGroupsFooterBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
