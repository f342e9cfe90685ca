/*
 * Gives typed access to the recipients tab page layout, whose root view is itself a ListView, so
 * root and list are the same object. The inflate overloads inflate that layout and pass the result
 * to bind, while bind alone wraps a view the caller already has.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class RecipientsTabPageBinding implements ViewBinding {
  @NonNull private final ListView rootView;

  @NonNull public final ListView list;

  private RecipientsTabPageBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsTabPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here, and the view is added below instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recipients_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsTabPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // No child lookup is needed because the list is the root; a root of any other type fails this
    // cast.
    ListView list = (ListView) rootView;

    return new RecipientsTabPageBinding((ListView) rootView, list);
  }
}
