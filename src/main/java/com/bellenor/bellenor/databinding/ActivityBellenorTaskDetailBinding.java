/*
 * Gives typed access to activity_bellenor_task_detail: a KonfettiView and a RecyclerView named rv
 * beneath a LinearLayout root. Both inflate overloads inflate the layout, optionally attach it to
 * parent, and delegate to bind. bind checks confetti before rv and constructs the binding only
 * when both exist; a missing one is reported by resource name through
 * DispatchCallbacks.throwNullPointer.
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

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.DispatchCallbacks;

/**
 * Binding for R.layout.activity_bellenor_task_detail. The root is a LinearLayout, unlike the
 * open-tasks binding, which has the same two child types under a RelativeLayout.
 */
public final class ActivityBellenorTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final RecyclerView rv;

  private ActivityBellenorTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull KonfettiView confetti, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellenorTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellenorTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the layout's own top view rather
    // than parent, which bind relies on.
    View root = inflater.inflate(R.layout.activity_bellenor_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: with both views absent, the message names confetti.
      id = R.id.confetti;
      KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding the open-tasks layout, whose root is a
      // RelativeLayout, would throw ClassCastException after both lookups succeed.
      return new ActivityBellenorTaskDetailBinding((LinearLayout) rootView, confetti, rv);
    }
    // id is R.id.confetti or R.id.rv, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
