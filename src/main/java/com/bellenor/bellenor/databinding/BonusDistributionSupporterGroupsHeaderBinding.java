/*
 * Wraps the bonus_distribution_supporter_groups_header layout so callers reach its root
 * LinearLayout and its single TextView without their own lookups. Both inflate overloads end in
 * bind. bind finds the child by id and only then calls the private constructor, so a returned
 * binding always holds both references, fixed for its lifetime.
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

public final class BonusDistributionSupporterGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private BonusDistributionSupporterGroupsHeaderBinding(@NonNull LinearLayout rootView,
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
  public static BonusDistributionSupporterGroupsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means no parent-derived layout params are applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDistributionSupporterGroupsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs because it casts that root.
    View root = inflater.inflate(R.layout.bonus_distribution_supporter_groups_header, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusDistributionSupporterGroupsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BonusDistributionSupporterGroupsHeaderBinding((LinearLayout) rootView, text);
    }
    // Reached only when the lookup fails, so id still holds R.id.text and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
