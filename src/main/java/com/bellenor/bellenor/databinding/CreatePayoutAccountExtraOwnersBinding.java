/*
 * Binds the payout account extra owners layout to a PayoutExtraOwnersView, a note text view and
 * the root LinearLayout. inflate produces the tree, and bind resolves the two children by id,
 * throwing with the missing id if either is absent. The root is exposed twice, through getRoot and
 * through extraOwnersRoot, and both refer to the same object.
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
import com.bellenor.view.widgets.PayoutExtraOwnersView;

public final class CreatePayoutAccountExtraOwnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayoutExtraOwnersView extraOwners;

  @NonNull
  public final TextView extraOwnersNote;

  /**
   * Holds the same LinearLayout as rootView, exposed publicly so callers can reach the root
   * through a named field.
   */
  @NonNull
  public final LinearLayout extraOwnersRoot;

  private CreatePayoutAccountExtraOwnersBinding(@NonNull LinearLayout rootView,
      @NonNull PayoutExtraOwnersView extraOwners, @NonNull TextView extraOwnersNote,
      @NonNull LinearLayout extraOwnersRoot) {
    this.rootView = rootView;
    this.extraOwners = extraOwners;
    this.extraOwnersNote = extraOwnersNote;
    this.extraOwnersRoot = extraOwnersRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePayoutAccountExtraOwnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePayoutAccountExtraOwnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_payout_account_extra_owners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePayoutAccountExtraOwnersBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.extra_owners;
      PayoutExtraOwnersView extraOwners = ViewBindings.findChildViewById(rootView, id);
      if (extraOwners == null) {
        break missingId;
      }

      id = R.id.extra_owners_note;
      TextView extraOwnersNote = ViewBindings.findChildViewById(rootView, id);
      if (extraOwnersNote == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because the id search runs only
      // beneath rootView and would not find the root itself.
      LinearLayout extraOwnersRoot = (LinearLayout) rootView;

      // Only the two lookups above can fail; the remaining precondition is the root cast, which
      // throws ClassCastException for a root that is not a LinearLayout.
      return new CreatePayoutAccountExtraOwnersBinding((LinearLayout) rootView, extraOwners,
          extraOwnersNote, extraOwnersRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
