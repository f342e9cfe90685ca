/*
 * Wraps the country_list_item layout, whose whole content is a single TextView root. The binding
 * therefore stores only that root and does no child lookups.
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

public final class CountryListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CountryListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no LayoutParams are derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.country_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListItemBinding bind(@NonNull View rootView) {
    // Only null is rejected here. Any non-null view is accepted and cast, so a root that is not a
    // TextView fails with ClassCastException.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }
    return new CountryListItemBinding((TextView) rootView);
  }
}
