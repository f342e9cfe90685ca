/*
 * Binds the header_select_group_sponds layout, a single TextView with no children to find: inflate
 * creates the view, optionally adds it to a parent, and bind casts it into the binding that
 * getRoot returns.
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

import unnamed.DispatchCallbacks;

public final class HeaderSelectGroupSpondsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderSelectGroupSpondsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSelectGroupSpondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSelectGroupSpondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_select_group_sponds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSelectGroupSpondsBinding bind(@NonNull View rootView) {
    // The null check runs despite the @NonNull mark, so a null root is reported through
    // DispatchCallbacks before it can reach the cast.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new HeaderSelectGroupSpondsBinding((TextView) rootView);
  }
}
