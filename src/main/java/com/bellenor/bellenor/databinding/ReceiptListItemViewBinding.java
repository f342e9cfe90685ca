/*
 * Binds the receipt_list_item_view layout, whose root is a ReceiptListItemView. inflate creates
 * the tree and passes the root to bind. bind finds the date_card DateCardView and the fee,
 * subtitle and title text views beneath it. All four children are required; the first one not
 * found is reported by resource name instead of building a binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.DateCardView;
import com.bellenor.view.widgets.ReceiptListItemView;

import unnamed.DispatchCallbacks;

public final class ReceiptListItemViewBinding implements ViewBinding {
  /**
   * Typed as ReceiptListItemView, so getRoot hands callers the custom root type directly.
   */
  @NonNull
  private final ReceiptListItemView rootView;

  @NonNull
  public final DateCardView dateCard;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ReceiptListItemViewBinding(@NonNull ReceiptListItemView rootView,
      @NonNull DateCardView dateCard, @NonNull TextView fee, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dateCard = dateCard;
    this.fee = fee;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ReceiptListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout params;
    // addView attaches only on request.
    View root = inflater.inflate(R.layout.receipt_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date_card, fee, subtitle, title, with id left on the failed one when a break
    // occurs. With fee and title both missing, the report names fee.
    missingId: {
      id = R.id.date_card;
      DateCardView dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ReceiptListItemView, or this cast throws ClassCastException.
      return new ReceiptListItemViewBinding((ReceiptListItemView) rootView, dateCard, fee, subtitle,
          title);
    }
    // The failed numeric id becomes a resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
