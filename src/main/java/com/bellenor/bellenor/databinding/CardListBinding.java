/*
 * Binds the card_list layout, whose root is itself a SafeHeaderListView, so there are no child
 * lookups and list is the same object as the root.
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

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final SafeHeaderListView rootView;

  @NonNull
  public final SafeHeaderListView list;

  private CardListBinding(@NonNull SafeHeaderListView rootView, @NonNull SafeHeaderListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public SafeHeaderListView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the list rather than the parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // A null view is passed to DispatchCallbacks.throwNullPointer under the name rootView before
    // any cast is tried.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Throws a ClassCastException unless the layout root is a SafeHeaderListView.
    SafeHeaderListView list = (SafeHeaderListView) rootView;

    return new CardListBinding((SafeHeaderListView) rootView, list);
  }
}
