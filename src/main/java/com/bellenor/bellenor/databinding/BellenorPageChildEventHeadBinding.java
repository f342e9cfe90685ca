/*
 * Wraps the bellenor_page_child_event_head layout, whose root is its only exposed view: inflate
 * inflates the layout, optionally adds it to parent, and hands the root to bind, which just casts
 * it to LinearLayout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class BellenorPageChildEventHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BellenorPageChildEventHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageChildEventHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageChildEventHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bellenor_page_child_event_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageChildEventHeadBinding bind(@NonNull View rootView) {
    // A null root goes to DispatchCallbacks.throwNullPointer with the text rootView, and bind
    // returns null only if that call returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // No children are looked up, so no missing-view message can arise here; a root that is not a
    // LinearLayout fails this cast with ClassCastException.
    return new BellenorPageChildEventHeadBinding((LinearLayout) rootView);
  }
}
