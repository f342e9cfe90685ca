/*
 * Binds the group_member_list layout, whose root view is itself the RecyclerView, so bind looks up
 * no children. bind checks the given view for null, casts it, and stores the same object both as
 * the root and as list.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class GroupMemberListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private GroupMemberListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached during inflation. Attachment happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberListBinding bind(@NonNull View rootView) {
    // The null root is the only failure case, because there are no child ids to resolve.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // list and rootView are one object, so a change made through list shows in getRoot. A root
    // that is not a RecyclerView fails here with a ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new GroupMemberListBinding((RecyclerView) rootView, list);
  }
}
