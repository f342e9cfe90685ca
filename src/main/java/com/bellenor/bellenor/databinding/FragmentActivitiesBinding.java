/*
 * Binds the fragment_activities layout, a FrameLayout root holding a FloatingWidgetLayout and a
 * ComposeView. Both inflate methods funnel into bind, which looks up the two children by ID and
 * constructs the binding only when both are present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FloatingWidgetLayout;

import unnamed.DispatchCallbacks;

public final class FragmentActivitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingWidgetLayout floatingWidgetLayout;

  @NonNull
  public final ComposeView list;

  private FragmentActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingWidgetLayout floatingWidgetLayout, @NonNull ComposeView list) {
    this.rootView = rootView;
    this.floatingWidgetLayout = floatingWidgetLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activities, parent, false);
    // Inflation itself never attaches, so the view is added at most once, here; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.floating_widget_layout;
      FloatingWidgetLayout floatingWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingWidgetLayout == null) {
        break missingId;
      }

      // The Compose host uses the framework ID android.R.id.list rather than an app ID, so if it
      // is missing the reported name is "android:id/list" instead of a name under the app package.
      id = android.R.id.list;
      ComposeView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means a layout with another root type fails here with
      // ClassCastException.
      return new FragmentActivitiesBinding((FrameLayout) rootView, floatingWidgetLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
