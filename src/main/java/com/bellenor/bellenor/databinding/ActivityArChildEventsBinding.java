/*
 * Binds the activity_ar_child_events layout, which exposes no child views: the binding holds only
 * its LinearLayout root. inflate builds the tree and bind wraps the root without any lookup.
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

public final class ActivityArChildEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityArChildEventsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArChildEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArChildEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ar_child_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArChildEventsBinding bind(@NonNull View rootView) {
    // The only check is for a null root; there is no child ID to report, so the message is just
    // the parameter name.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityArChildEventsBinding((LinearLayout) rootView);
  }
}
