/*
 * Gives typed access to the views of the open task item layout: the take button, the text fields,
 * the divider, the taken icon and the task info container, together with their containers. inflate
 * builds the layout and passes its root to bind. bind searches the nine child ids in a fixed order
 * and stops at the first one it cannot find, reporting that id by resource name. A successful bind
 * yields a holder of final references to the same views that live in the tree.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Typed handles to the nine views of bellenor_open_task_item_view under a RelativeLayout root. All
 * are non-null once bind returns.
 */
public final class BellenorOpenTaskItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonTake;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconTaken;

  @NonNull
  public final FrameLayout myAction;

  @NonNull
  public final TextView taskFull;

  @NonNull
  public final LinearLayout taskInfo;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskStatus;

  /**
   * Receives views that bind has already checked for null. The constructor is private, so bind is
   * the only way to build an instance.
   */
  private BellenorOpenTaskItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonTake, @NonNull TextView description, @NonNull View divider,
      @NonNull AppCompatImageView iconTaken, @NonNull FrameLayout myAction,
      @NonNull TextView taskFull, @NonNull LinearLayout taskInfo, @NonNull TextView taskName,
      @NonNull TextView taskStatus) {
    this.rootView = rootView;
    this.buttonTake = buttonTake;
    this.description = description;
    this.divider = divider;
    this.iconTaken = iconTaken;
    this.myAction = myAction;
    this.taskFull = taskFull;
    this.taskInfo = taskInfo;
    this.taskName = taskName;
    this.taskStatus = taskStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorOpenTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorOpenTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false makes the inflater generate layout params for parent's
    // type while leaving the view detached. addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.bellenor_open_task_item_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would reach addView on null, so callers pass a
      // parent whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorOpenTaskItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is what the failure path reports after a break.
    int id;
    missingId: {
      // Lookups go button_take, description, divider, icon_taken, my_action, task_full, task_info,
      // task_name, task_status. If only task_full is missing, the first five succeed, id becomes
      // R.id.task_full, and the message names id/task_full.
      id = R.id.button_take;
      MaterialButton buttonTake = ViewBindings.findChildViewById(rootView, id);
      if (buttonTake == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is held as a plain View, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_taken;
      AppCompatImageView iconTaken = ViewBindings.findChildViewById(rootView, id);
      if (iconTaken == null) {
        break missingId;
      }

      id = R.id.my_action;
      FrameLayout myAction = ViewBindings.findChildViewById(rootView, id);
      if (myAction == null) {
        break missingId;
      }

      id = R.id.task_full;
      TextView taskFull = ViewBindings.findChildViewById(rootView, id);
      if (taskFull == null) {
        break missingId;
      }

      id = R.id.task_info;
      LinearLayout taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_status;
      TextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. It throws ClassCastException if the root is not
      // a RelativeLayout.
      return new BellenorOpenTaskItemViewBinding((RelativeLayout) rootView, buttonTake, description,
          divider, iconTaken, myAction, taskFull, taskInfo, taskName, taskStatus);
    }
    // getResourceName turns the saved id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
