/*
 * Wraps the subgroup_color_small layout, a lone CircularColorView that is the whole tree, so the
 * binding holds nothing but that root and offers it through getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircularColorView;

import unnamed.DispatchCallbacks;

/** View binding for R.layout.subgroup_color_small. */
public final class SubgroupColorSmallBinding implements ViewBinding {
  /**
   * Sole field; bind assigns it through the private constructor and it never changes.
   */
  @NonNull
  private final CircularColorView rootView;

  private SubgroupColorSmallBinding(@NonNull CircularColorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircularColorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubgroupColorSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubgroupColorSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the color view itself; the optional addView then places
    // it in parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.subgroup_color_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubgroupColorSmallBinding bind(@NonNull View rootView) {
    // Sends a null root to DispatchCallbacks instead of casting it.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The cast is the whole binding step and throws ClassCastException for any other view class.
    return new SubgroupColorSmallBinding((CircularColorView) rootView);
  }
}
