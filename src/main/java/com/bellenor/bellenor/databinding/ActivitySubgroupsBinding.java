/*
 * Binds the activity_subgroups layout, whose root RelativeLayout doubles as the content root and
 * holds a LinearLayout and a ListView under the framework ids android.R.id.empty and
 * android.R.id.list. inflate builds the tree and hands it to bind. bind checks the two child
 * lookups in order and passes the first missing id's resource name to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySubgroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView: bind assigns it from the cast root instead of looking it
   * up, so this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ListView list;

  private ActivitySubgroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull LinearLayout empty,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubgroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubgroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_subgroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubgroupsBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content root.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // These are framework ids from android.R, not the app's R, so the layout has to declare them
      // as @android:id/empty and @android:id/list.
      id = android.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This cast and the one at the top of the method throw ClassCastException if the root is not
      // a RelativeLayout. The first cast runs before any lookup, so a wrong root type fails before
      // any missing id is reported.
      return new ActivitySubgroupsBinding((RelativeLayout) rootView, contentRootView, empty, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
