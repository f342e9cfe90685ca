/*
 * Binds the supported groups layout, whose root LinearLayout holds a ListView found under the
 * platform's list ID. bind casts the root, checks that one child and only then builds the binding,
 * so both fields are non-null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityBonusSupportedGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final ListView list;

  private ActivityBonusSupportedGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusSupportedGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusSupportedGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_bonus_supported_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusSupportedGroupsBinding bind(@NonNull View rootView) {
    // The root itself serves as the content root view.
    LinearLayout contentRootView = (LinearLayout) rootView;
    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException rather than with the missing-view error.
    int id;
    missingId: {
      // This is a platform ID rather than one of the app's own, so the missing-view message names
      // it under the android package.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityBonusSupportedGroupsBinding((LinearLayout) rootView, contentRootView,
              list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
