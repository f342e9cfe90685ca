/*
 * Binds compose_date_poll_option, whose root is a ComposeDatetimeView and which exposes no
 * children. inflate creates the view detached from parent, adds it only when attachToParent is
 * true, and passes it to bind, which null-checks the root and casts it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ComposeDatetimeView;

public final class ComposeDatePollOptionBinding implements ViewBinding {
  @NonNull
  private final ComposeDatetimeView rootView;

  private ComposeDatePollOptionBinding(@NonNull ComposeDatetimeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeDatetimeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeDatePollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeDatePollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply parent's layout params while the
    // add step is left to the check below.
    View root = inflater.inflate(R.layout.compose_date_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeDatePollOptionBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ComposeDatetimeView.
    return new ComposeDatePollOptionBinding((ComposeDatetimeView) rootView);
  }
}
