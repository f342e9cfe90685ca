/*
 * Inflates the compose_event_send_time_row layout, or wraps a view already made from it, where the
 * root is a single PreferenceView. bind validates the root and casts it. It then stores the same
 * object as rootView and as the public sendTime field, so the binding has no separate child view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

/** ComposeEventSendTimeRow. */
public final class ComposeEventSendTimeRowBinding implements ViewBinding {
  @NonNull private final PreferenceView rootView;

  @NonNull public final PreferenceView sendTime;

  private ComposeEventSendTimeRowBinding(
      @NonNull PreferenceView rootView, @NonNull PreferenceView sendTime) {
    this.rootView = rootView;
    this.sendTime = sendTime;
  }

  @Override
  @NonNull
  public PreferenceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeEventSendTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeEventSendTimeRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the PreferenceView root itself; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.compose_event_send_time_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeEventSendTimeRowBinding bind(@NonNull View rootView) {
    // A null root is tested here since @NonNull is only an annotation; return null is reached only
    // if throwNullPointer returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The row's widget is the root, so no id lookup is needed; a root of another type throws
    // ClassCastException here.
    PreferenceView sendTime = (PreferenceView) rootView;

    // The same object is passed twice, so sendTime == getRoot() for every binding this method
    // returns.
    return new ComposeEventSendTimeRowBinding((PreferenceView) rootView, sendTime);
  }
}
