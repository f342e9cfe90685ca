/*
 * Binds the test-adapter layout, exposing its root LinearLayout and the RecyclerView inside it.
 * inflate creates the layout and passes it to bind, which finds the one required child and builds
 * the instance through the private constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityTestAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTestAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAdapterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root itself serves as contentRootView, so this step needs no lookup and cannot break
      // out; it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentRootView = (LinearLayout) rootView;

      id = R.id.recycler_view;
      // findChildViewById searches only the children of the root and their descendants, so a
      // matching id on the root alone would not satisfy this lookup.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTestAdapterBinding((LinearLayout) rootView, contentRootView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java requires a return statement here because it cannot tell whether throwNullPointer
    // completes.
    return null;
  }
}
