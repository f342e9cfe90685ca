/*
 * Binds the fragment_groups2 layout, whose root view is itself a ComposeView, so bind performs no
 * child lookup at all.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentGroups2Binding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * The same object as rootView; both fields refer to the single ComposeView at the root.
   */
  @NonNull
  public final ComposeView listGrid;

  private FragmentGroups2Binding(@NonNull ComposeView rootView, @NonNull ComposeView listGrid) {
    this.rootView = rootView;
    this.listGrid = listGrid;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroups2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroups2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_groups2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroups2Binding bind(@NonNull View rootView) {
    // Checked at runtime because @NonNull is not enforced. A null rootView passes the string
    // "rootView" to DispatchCallbacks.throwNullPointer.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The cast requires the inflated root to be a ComposeView; any other type throws
    // ClassCastException.
    ComposeView listGrid = (ComposeView) rootView;

    return new FragmentGroups2Binding((ComposeView) rootView, listGrid);
  }
}
