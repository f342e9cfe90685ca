/*
 * Binds the group_recipient_list layout, whose root is itself the ListView, so no child lookup
 * takes place. bind rejects a null root, then casts it and keeps the same object both as root and
 * as list.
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

public final class GroupRecipientListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private GroupRecipientListBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupRecipientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRecipientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. A true attachToParent adds it afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.group_recipient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRecipientListBinding bind(@NonNull View rootView) {
    // A null root is the only failure path, since this layout has no required children.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // list is the same object that getRoot returns. Casting a view that is not a ListView throws a
    // ClassCastException here.
    ListView list = (ListView) rootView;

    return new GroupRecipientListBinding((ListView) rootView, list);
  }
}
