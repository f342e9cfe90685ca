/*
 * Holds typed references for the activity_bellenor_open_tasks layout: a KonfettiView from the
 * konfetti library and a RecyclerView beneath a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind checks confetti and then recycler_view, and builds the binding
 * only if both are found. Otherwise it puts the resource name of the first missing id into a
 * message given to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.DispatchCallbacks;

/**
 * Binding for R.layout.activity_bellenor_open_tasks. Both child views are required, and the root must
 * be a RelativeLayout.
 */
public final class ActivityBellenorOpenTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBellenorOpenTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull KonfettiView confetti, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellenorOpenTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellenorOpenTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so bind
    // always receives the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_bellenor_open_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorOpenTasksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // confetti is looked up first, so a layout missing both views is reported as missing
      // confetti.
      id = R.id.confetti;
      KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing view is reported ahead of
      // a wrong root type.
      return new ActivityBellenorOpenTasksBinding((RelativeLayout) rootView, confetti, recyclerView);
    }
    // id holds whichever of R.id.confetti or R.id.recycler_view returned null.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
