/*
 * Wraps the activity_filter_group_flow_subgroups layout, whose only required child is a ListView
 * under the platform ID android.R.id.list. Both inflate overloads create the view tree and pass
 * its root to bind, which either returns a complete instance or throws naming the missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

/**
 * A view binding class for the {@code activity_filter_group_flow_subgroups} layout resource file.
 */
public final class ActivityFilterGroupFlowSubgroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, cast once in bind.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ListView list;

  private ActivityFilterGroupFlowSubgroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterGroupFlowSubgroupsBinding bind(@NonNull View rootView) {
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    // With a single lookup, the only ID this block can report as missing is android.R.id.list. Its
    // resource name then goes into the NullPointerException message.
    missingId: {
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityFilterGroupFlowSubgroupsBinding((RelativeLayout) rootView, contentRootView,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFilterGroupFlowSubgroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterGroupFlowSubgroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below leaves attachment to the attachToParent flag
    // alone.
    View root = inflater.inflate(R.layout.activity_filter_group_flow_subgroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
