/*
 * Binds bonus_groups_footer: a root LinearLayout holding one MaterialButton. inflate creates the
 * tree and passes it to bind, which finds the button by id and builds the binding. It throws
 * NullPointerException naming the id when the button is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class BonusGroupsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bonusEditGroups;

  private BonusGroupsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bonusEditGroups) {
    this.rootView = rootView;
    this.bonusEditGroups = bonusEditGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusGroupsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusGroupsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; the optional attach follows as a separate
    // step.
    View root = inflater.inflate(R.layout.bonus_groups_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusGroupsFooterBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only be bonus_edit_groups when the break is taken.
    missingId: {
      id = R.id.bonus_edit_groups;
      MaterialButton bonusEditGroups = ViewBindings.findChildViewById(rootView, id);
      if (bonusEditGroups == null) {
        break missingId;
      }

      // ClassCastException if the root passed in is not a LinearLayout.
      return new BonusGroupsFooterBinding((LinearLayout) rootView, bonusEditGroups);
    }
    // The message takes the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
