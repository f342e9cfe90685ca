/*
 * Binds a layout whose root is a single FloatingActionButton with no children to look up. inflate
 * builds R.layout.fab_group_folder and passes its root to bind, which exposes that same button as
 * both getRoot() and fabButton.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FabGroupFolderBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton fabButton;

  private FabGroupFolderBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fabButton) {
    this.rootView = rootView;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FabGroupFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabGroupFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fab_group_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabGroupFolderBinding bind(@NonNull View rootView) {
    // The null check stands in for the ID lookups other bindings do. On null,
    // DispatchCallbacks.throwNullPointer gets "rootView" as its message.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // No lookup: the root itself is the button, so fabButton and rootView are the same object. The
    // cast fails for any other view type.
    FloatingActionButton fabButton = (FloatingActionButton) rootView;

    return new FabGroupFolderBinding((FloatingActionButton) rootView, fabButton);
  }
}
