/*
 * Wraps the open-tasks title layout, whose root is a single TextView with no children to look up,
 * so binding is only a null check and a cast.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class OpenTasksTitleBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private OpenTasksTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenTasksTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenTasksTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so root is always the TextView itself even when
    // attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.open_tasks_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTasksTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new OpenTasksTitleBinding((TextView) rootView);
  }
}
