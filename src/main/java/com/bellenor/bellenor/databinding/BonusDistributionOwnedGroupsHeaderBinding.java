/*
 * Binds the header of the owned groups list: a LinearLayout root and one TextView with id text.
 * inflate creates it from R.layout.bonus_distribution_owned_groups_header, and bind finds the
 * TextView under the root. If the TextView is absent, bind throws a NullPointerException naming
 * its id.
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

public final class BonusDistributionOwnedGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private BonusDistributionOwnedGroupsHeaderBinding(@NonNull LinearLayout rootView,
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
  public static BonusDistributionOwnedGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDistributionOwnedGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the flag below decides attaching; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.bonus_distribution_owned_groups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusDistributionOwnedGroupsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is for a child with id text, separate from the LinearLayout root; if that
      // TextView is gone, control breaks to the throw below with id still set to R.id.text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BonusDistributionOwnedGroupsHeaderBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
