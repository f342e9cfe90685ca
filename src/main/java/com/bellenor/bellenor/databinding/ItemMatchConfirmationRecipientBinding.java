/*
 * Binds the item_match_confirmation_recipient layout, a CardView with recipient name, role and
 * status texts and an arrow image. bind casts the root first, then looks up the arrow, name, role
 * and status in that order. It builds the binding only when all four are present. inflate is the
 * normal entry and ends in bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemMatchConfirmationRecipientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView; bind sets it from the root cast, not from a
   * lookup.
   */
  @NonNull
  public final CardView matchConfirmationRecipient;

  @NonNull
  public final ImageView recipientArrow;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final TextView recipientRole;

  @NonNull
  public final TextView recipientStatus;

  private ItemMatchConfirmationRecipientBinding(@NonNull CardView rootView,
      @NonNull CardView matchConfirmationRecipient, @NonNull ImageView recipientArrow,
      @NonNull TextView recipientName, @NonNull TextView recipientRole,
      @NonNull TextView recipientStatus) {
    this.rootView = rootView;
    this.matchConfirmationRecipient = matchConfirmationRecipient;
    this.recipientArrow = recipientArrow;
    this.recipientName = recipientName;
    this.recipientRole = recipientRole;
    this.recipientStatus = recipientStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchConfirmationRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchConfirmationRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only sets layout params; attaching follows when asked
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_match_confirmation_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchConfirmationRecipientBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView throws ClassCastException even when
    // every child exists.
    CardView matchConfirmationRecipient = (CardView) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id first; with the arrow and name present but no recipient_role view, the
    // break leaves id as R.id.recipient_role.
    missingId: {
      id = R.id.recipient_arrow;
      ImageView recipientArrow = ViewBindings.findChildViewById(rootView, id);
      if (recipientArrow == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.recipient_role;
      TextView recipientRole = ViewBindings.findChildViewById(rootView, id);
      if (recipientRole == null) {
        break missingId;
      }

      id = R.id.recipient_status;
      TextView recipientStatus = ViewBindings.findChildViewById(rootView, id);
      if (recipientStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as matchConfirmationRecipient.
      return new ItemMatchConfirmationRecipientBinding((CardView) rootView,
          matchConfirmationRecipient, recipientArrow, recipientName, recipientRole,
          recipientStatus);
    }
    // Builds the message from the full resource name of the id left by the break and hands it to
    // DispatchCallbacks.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
