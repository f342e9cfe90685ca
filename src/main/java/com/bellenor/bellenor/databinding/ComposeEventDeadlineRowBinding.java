/*
 * Inflates the compose_event_deadline_row layout, or wraps a view already built from it, where the
 * root is a lone PreferenceView. bind checks for null and casts the root. It then stores the same
 * instance as rootView and as the public deadline field, so there is no separate child lookup to
 * fail.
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

/** ComposeEventDeadlineRow. */
public final class ComposeEventDeadlineRowBinding implements ViewBinding {
  @NonNull private final PreferenceView rootView;

  @NonNull public final PreferenceView deadline;

  private ComposeEventDeadlineRowBinding(
      @NonNull PreferenceView rootView, @NonNull PreferenceView deadline) {
    this.rootView = rootView;
    this.deadline = deadline;
  }

  @Override
  @NonNull
  public PreferenceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeEventDeadlineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeEventDeadlineRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the PreferenceView root, which bind expects; addView
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.compose_event_deadline_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeEventDeadlineRowBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is annotated @NonNull, since the annotation
    // enforces nothing at run time.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Cast and the constructor call below use the same object, so deadline == getRoot() holds for
    // every binding made here.
    PreferenceView deadline = (PreferenceView) rootView;

    return new ComposeEventDeadlineRowBinding((PreferenceView) rootView, deadline);
  }
}
