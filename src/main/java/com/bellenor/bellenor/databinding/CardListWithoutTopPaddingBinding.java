/*
 * Binds the card_list_without_top_padding layout, whose single view is the root
 * SafeHeaderListView, so list and getRoot return the same object and binding needs no id lookups.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SafeHeaderListView;

import unnamed.DispatchCallbacks;

public final class CardListWithoutTopPaddingBinding implements ViewBinding {
  @NonNull
  private final SafeHeaderListView rootView;

  @NonNull
  public final SafeHeaderListView list;

  private CardListWithoutTopPaddingBinding(@NonNull SafeHeaderListView rootView,
      @NonNull SafeHeaderListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public SafeHeaderListView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListWithoutTopPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListWithoutTopPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated list, not the parent, is what bind receives; a
    // true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.card_list_without_top_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListWithoutTopPaddingBinding bind(@NonNull View rootView) {
    // A null view goes to DispatchCallbacks.throwNullPointer with the label rootView before the
    // cast below can run.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The cast succeeds only when this layout's root is a SafeHeaderListView.
    SafeHeaderListView list = (SafeHeaderListView) rootView;

    return new CardListWithoutTopPaddingBinding((SafeHeaderListView) rootView, list);
  }
}
