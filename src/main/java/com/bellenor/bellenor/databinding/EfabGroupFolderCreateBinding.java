/*
 * Binds the efab_group_folder_create layout, which consists of one ExtendedFloatingActionButton at
 * its root. Unlike the other single-button bindings, its field is named efabCreateFolder, but it
 * is still the root itself. bind rejects null, casts the root and stores it twice, so getRoot()
 * and efabCreateFolder return the same button.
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

public final class EfabGroupFolderCreateBinding implements ViewBinding {
  @NonNull
  private final ExtendedFloatingActionButton rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabCreateFolder;

  private EfabGroupFolderCreateBinding(@NonNull ExtendedFloatingActionButton rootView,
      @NonNull ExtendedFloatingActionButton efabCreateFolder) {
    this.rootView = rootView;
    this.efabCreateFolder = efabCreateFolder;
  }

  @Override
  @NonNull
  public ExtendedFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EfabGroupFolderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfabGroupFolderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the button is added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.efab_group_folder_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfabGroupFolderCreateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Any root that is not an ExtendedFloatingActionButton fails this cast with a
    // ClassCastException.
    ExtendedFloatingActionButton view = (ExtendedFloatingActionButton) rootView;
    return new EfabGroupFolderCreateBinding(view, view);
  }
}
