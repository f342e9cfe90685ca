/*
 * Binds activity_bellenor_page to a single FrameLayout named container inside a LinearLayout root.
 * inflate creates the tree and forwards its root to bind. bind looks container up; if it is found,
 * it wraps it with the cast root, and otherwise it passes the missing id's resource name to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for R.layout.activity_bellenor_page, whose root must be a LinearLayout holding a
 * FrameLayout with id container.
 */
public final class ActivityBellenorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityBellenorPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellenorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellenorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bellenor_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches below the root, so the root itself cannot serve as container
      // even if it carries that id.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast to LinearLayout follows the lookup, so a wrong root type surfaces only once
      // container has been found.
      return new ActivityBellenorPageBinding((LinearLayout) rootView, container);
    }
    // Only R.id.container can be in id when control gets here.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
