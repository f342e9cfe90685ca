/*
 * Wraps a layout whose root is itself a TextView, so the binding exposes that one view under two
 * fields. Both inflate overloads end in bind, which can also wrap a view inflated elsewhere; bind
 * rejects a null root and casts it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class ItemBankCardVerifiedHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemBankCardVerifiedHeaderBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardVerifiedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardVerifiedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // attaching; the manual addView then attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_card_verified_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardVerifiedHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv and the root are the same object; a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemBankCardVerifiedHeaderBinding((TextView) rootView, tv);
  }
}
