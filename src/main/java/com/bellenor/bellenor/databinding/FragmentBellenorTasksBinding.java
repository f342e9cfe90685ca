/*
 * Wraps fragment_bellenor_tasks, a CoordinatorLayout root holding an app bar, a floating action
 * button, a list container, a loading ProgressBar and the task RecyclerView. inflate builds the
 * tree and hands its root to bind. bind checks the five children in order and exposes the root
 * twice, as the private root and as contentRootView. The first missing child stops binding and is
 * named in the error.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for fragment_bellenor_tasks. contentRootView and the private root are the same
 * CoordinatorLayout.
 */
public final class FragmentBellenorTasksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout contentRootView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView taskList;

  private FragmentBellenorTasksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout contentRootView,
      @NonNull FloatingActionButton fabButton, @NonNull FrameLayout listContainer,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView taskList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentRootView = contentRootView;
    this.fabButton = fabButton;
    this.listContainer = listContainer;
    this.progressLoading = progressLoading;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBellenorTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBellenorTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind. With
    // attachToParent true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bellenor_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBellenorTasksBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error names the missing view.
    int id;
    // Lookups run app_bar, fab_button, list_container, progress_loading, task_list. If both
    // fab_button and task_list are absent, only fab_button is reported, because the first break
    // ends the block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so id is left untouched and this view can never be
      // reported missing. A root of another type throws ClassCastException here, after app_bar was
      // found.
      CoordinatorLayout contentRootView = (CoordinatorLayout) rootView;

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // The root is cast again for the private field, so getRoot() and contentRootView return the
      // same object.
      return new FragmentBellenorTasksBinding((CoordinatorLayout) rootView, appBar, contentRootView,
          fabButton, listContainer, progressLoading, taskList);
    }
    // id names the first child in the lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: " + missingId);
    return null;
  }
}
