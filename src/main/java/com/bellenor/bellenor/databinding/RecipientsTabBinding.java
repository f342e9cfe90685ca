/*
 * Binds the recipients_tab layout, whose root is itself the text view. tabText and the root are
 * one object, so bind makes no child lookups; it only null-checks and casts. inflate builds the
 * tree and passes the root straight to bind.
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

public final class RecipientsTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tabText;

  private RecipientsTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipients_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsTabBinding bind(@NonNull View rootView) {
    // This check is the only validation. Casting null succeeds in Java, so without it a null root
    // would pass the casts unnoticed.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The root and tabText are the same view. A root that is not an AppCompatTextView raises
    // ClassCastException.
    AppCompatTextView tabText = (AppCompatTextView) rootView;

    return new RecipientsTabBinding((AppCompatTextView) rootView, tabText);
  }
}
