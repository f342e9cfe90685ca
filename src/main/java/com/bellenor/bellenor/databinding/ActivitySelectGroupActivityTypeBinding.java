/*
 * Binds the group activity type picker. inflate loads activity_select_group_activity_type, and
 * bind pairs its CoordinatorLayout root with the ListView found under the platform list id. The
 * root is stored twice: once as the private rootView and once as the public contentRootView field.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivitySelectGroupActivityTypeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView. It is the cast root, not a looked-up child, so it can
   * never cause a missing-id error.
   */
  @NonNull
  public final CoordinatorLayout contentRootView;

  @NonNull
  public final ListView list;

  private ActivitySelectGroupActivityTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentRootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_group_activity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupActivityTypeBinding bind(@NonNull View rootView) {
    // On a break, id holds the view looked up last, which is the missing one.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before id is ever assigned.
      CoordinatorLayout contentRootView = (CoordinatorLayout) rootView;

      // The platform id android.R.id.list is used, so a missing list is reported under the android
      // package rather than the app's.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivitySelectGroupActivityTypeBinding((CoordinatorLayout) rootView,
          contentRootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
