/*
 * Binds item_payout_method, a ConstraintLayout root holding an account number, a CircleImageView
 * avatar, a description and a title. inflate builds the tree, optionally adds it to parent, and
 * passes it to bind. bind searches the root for account_number, avatar, description and title in
 * that order. The holder is built only when all four views exist; otherwise the first missing one
 * is reported by resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class ItemPayoutMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemPayoutMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumber, @NonNull CircleImageView avatar,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.avatar = avatar;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; the view joins parent just below and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payout_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutMethodBinding bind(@NonNull View rootView) {
    // id is rewritten before every lookup. For example, if avatar and title are both absent, the
    // block stops at avatar and the message names avatar.
    int id;
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Views are passed in lookup order; the cast requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new ItemPayoutMethodBinding((ConstraintLayout) rootView, accountNumber, avatar,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
