/*
 * Wraps the inflated fragment_bellenor_list_simple layout, whose RelativeLayout root has no child
 * views exposed, so bind only checks for null and casts. Both inflate overloads build the view
 * tree and then go through bind, which also works on a tree inflated elsewhere.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentBellenorListSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentBellenorListSimpleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBellenorListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBellenorListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root rather than the parent, while parent still
    // supplies layout params. Attachment is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bellenor_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBellenorListSimpleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }
    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new FragmentBellenorListSimpleBinding((RelativeLayout) rootView);
  }
}
