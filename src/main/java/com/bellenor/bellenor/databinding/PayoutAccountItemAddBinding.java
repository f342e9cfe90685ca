/*
 * Binds the payout_account_item_add layout, whose whole content is one AppCompatTextView root;
 * bind wraps it after a null check, and getRoot returns it typed as that class.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class PayoutAccountItemAddBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private PayoutAccountItemAddBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutAccountItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutAccountItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater use parent's layout
    // parameters while returning the text view itself.
    View root = inflater.inflate(R.layout.payout_account_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutAccountItemAddBinding bind(@NonNull View rootView) {
    // A null rootView goes to DispatchCallbacks with the parameter name as the message.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");

      return null;
    }

    // Because the cast is unchecked, the layout root must stay an AppCompatTextView.
    return new PayoutAccountItemAddBinding((AppCompatTextView) rootView);
  }
}
