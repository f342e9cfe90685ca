/*
 * Binds the poll_options_view layout, whose root is itself a PollOptionsView, and looks up no
 * child views. bind only null-checks and casts the root, so pollOptions and getRoot() return the
 * same object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PollOptionsView;

public final class PollOptionsViewBinding implements ViewBinding {
  @NonNull
  private final PollOptionsView rootView;

  @NonNull
  public final PollOptionsView pollOptions;

  private PollOptionsViewBinding(@NonNull PollOptionsView rootView,
      @NonNull PollOptionsView pollOptions) {
    this.rootView = rootView;
    this.pollOptions = pollOptions;
  }

  @Override
  @NonNull
  public PollOptionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static PollOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the PollOptionsView itself. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.poll_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollOptionsViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null is rejected here with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // This cast is the only check on the layout. A root of another type throws
      // ClassCastException.
      PollOptionsView pollOptions = (PollOptionsView) rootView;

      return new PollOptionsViewBinding((PollOptionsView) rootView, pollOptions);
  }
}
