/*
 * Binds an item layout whose root is a PayoutExtraOwnerItemView and which has one required child
 * text view, exposed as name. inflate creates the layout and defers to bind, which finds that
 * child and wraps it together with the root.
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
import com.bellenor.view.widgets.PayoutExtraOwnerItemView;

public final class PayoutExtraOwnerItemViewBinding implements ViewBinding {
  @NonNull
  private final PayoutExtraOwnerItemView rootView;

  @NonNull
  public final TextView name;

  private PayoutExtraOwnerItemViewBinding(@NonNull PayoutExtraOwnerItemView rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public PayoutExtraOwnerItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutExtraOwnerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutExtraOwnerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller is responsible for adding the view; with true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.payout_extra_owner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutExtraOwnerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If no view with the id name exists under the root, the break skips the return and the method
    // throws with that resource's name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a PayoutExtraOwnerItemView, or this cast throws ClassCastException.
      return new PayoutExtraOwnerItemViewBinding((PayoutExtraOwnerItemView) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
