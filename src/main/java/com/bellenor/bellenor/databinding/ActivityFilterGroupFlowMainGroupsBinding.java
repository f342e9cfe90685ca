/*
 * Wraps the activity_filter_group_flow_main_groups layout so callers reach its views through typed
 * fields. Each inflate overload builds the view tree and passes its root to bind. bind finds the
 * empty-state frame, the list and the progress bar below that root, in that order, and hands them
 * to the private constructor. If any of these views is absent, bind throws a NullPointerException
 * naming the first absent ID, so no partly filled instance is ever returned.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

/**
 * A view binding class for the {@code activity_filter_group_flow_main_groups} layout resource file.
 */
public final class ActivityFilterGroupFlowMainGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final FrameLayout emptyStates;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  private ActivityFilterGroupFlowMainGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull FrameLayout emptyStates,
      @NonNull ListView list, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.emptyStates = emptyStates;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterGroupFlowMainGroupsBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException, before any child is
    // searched.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was not found.
    // For example, if empty_states exists but the list does not, id is android.R.id.list when the
    // block is left.
    missingId: {
      id = R.id.empty_states;
      FrameLayout emptyStates = ViewBindings.findChildViewById(rootView, id);
      if (emptyStates == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityFilterGroupFlowMainGroupsBinding((RelativeLayout) rootView,
          contentRootView, emptyStates, list, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFilterGroupFlowMainGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
   * Attaching is done separately by addView, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static ActivityFilterGroupFlowMainGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter_group_flow_main_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
