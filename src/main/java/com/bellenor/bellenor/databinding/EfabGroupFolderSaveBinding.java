/*
 * Gives typed access to the efab_group_folder_save layout, whose root view is a single
 * ExtendedFloatingActionButton. Both inflate overloads end in bind, which casts that root and
 * stores the one object as both rootView and efabSetLocation.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class EfabGroupFolderSaveBinding implements ViewBinding {
  @NonNull
  private final ExtendedFloatingActionButton rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabSetLocation;

  private EfabGroupFolderSaveBinding(@NonNull ExtendedFloatingActionButton rootView,
      @NonNull ExtendedFloatingActionButton efabSetLocation) {
    this.rootView = rootView;
    this.efabSetLocation = efabSetLocation;
  }

  @Override
  @NonNull
  public ExtendedFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EfabGroupFolderSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfabGroupFolderSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout parameters. The addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.efab_group_folder_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfabGroupFolderSaveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The root itself is the button, so no child lookup is needed; a root of any other type fails
    // this cast.
    ExtendedFloatingActionButton efabSetLocation = (ExtendedFloatingActionButton) rootView;

    return new EfabGroupFolderSaveBinding((ExtendedFloatingActionButton) rootView, efabSetLocation);
  }
}
