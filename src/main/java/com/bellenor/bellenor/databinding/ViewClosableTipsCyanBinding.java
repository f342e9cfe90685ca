/*
 * Binds the view_closable_tips_cyan layout, a FrameLayout root holding one InlineAlertView under
 * the tips_view ID. inflate builds the view detached, optionally adds it to parent, and then bind
 * resolves the single child and casts the root to FrameLayout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.InlineAlertView;

import unnamed.DispatchCallbacks;

public final class ViewClosableTipsCyanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InlineAlertView tipsView;

  private ViewClosableTipsCyanBinding(@NonNull FrameLayout rootView,
      @NonNull InlineAlertView tipsView) {
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClosableTipsCyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClosableTipsCyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent provide layout params without attaching the view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_closable_tips_cyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClosableTipsCyanBinding bind(@NonNull View rootView) {
    // With only one lookup, tips_view is the only ID that can appear in the missing-view message.
    int id;
    missingId: {
      id = R.id.tips_view;
      InlineAlertView tipsView = (InlineAlertView) ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout.
      return new ViewClosableTipsCyanBinding((FrameLayout) rootView, tipsView);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
