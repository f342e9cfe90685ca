/*
 * Holds the views of one task row with accept and decline buttons, so code filling in a task can
 * set text and listeners through fields. Each inflate overload creates the row detached, attaches
 * it only on request, and binds it. bind checks all eight IDs in a fixed order before building
 * anything, so a partly found row never yields a binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckableButton;

import unnamed.DispatchCallbacks;

/**
 * Binding for one task row from bellenor_page_task_item_view. The root is a LinearLayout, and all
 * eight child views are required; there are no optional fields.
 */
public final class BellenorPageTaskItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerButtons;

  @NonNull
  public final CheckableButton buttonAcceptTask;

  @NonNull
  public final CheckableButton buttonDeclineTask;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconDisclosure;

  @NonNull
  public final RelativeLayout taskInfo;

  @NonNull
  public final TextView title;

  private BellenorPageTaskItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerButtons, @NonNull CheckableButton buttonAcceptTask,
      @NonNull CheckableButton buttonDeclineTask, @NonNull TextView description,
      @NonNull View divider, @NonNull AppCompatImageView iconDisclosure,
      @NonNull RelativeLayout taskInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.answerButtons = answerButtons;
    this.buttonAcceptTask = buttonAcceptTask;
    this.buttonDeclineTask = buttonDeclineTask;
    this.description = description;
    this.divider = divider;
    this.iconDisclosure = iconDisclosure;
    this.taskInfo = taskInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row's own LinearLayout, which bind later casts. A non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.bellenor_page_task_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attaching dereferences it; the row is added as
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageTaskItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.answer_buttons;
      // Lookups search only below rootView's children, and each result is cast to its variable's
      // type, so a view with the right ID but another class fails here with a ClassCastException.
      LinearLayout answerButtons = ViewBindings.findChildViewById(rootView, id);
      if (answerButtons == null) {
        break missingId;
      }

      id = R.id.button_accept_task;
      // Decline is looked up only after accept is found, so if both buttons are missing the report
      // names button_accept_task.
      CheckableButton buttonAcceptTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptTask == null) {
        break missingId;
      }

      id = R.id.button_decline_task;
      CheckableButton buttonDeclineTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeclineTask == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_disclosure;
      AppCompatImageView iconDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (iconDisclosure == null) {
        break missingId;
      }

      id = R.id.task_info;
      RelativeLayout taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout
      // therefore raises a ClassCastException only when all eight children exist; otherwise the
      // missing-ID report comes first.
      return new BellenorPageTaskItemViewBinding((LinearLayout) rootView, answerButtons,
          buttonAcceptTask, buttonDeclineTask, description, divider, iconDisclosure, taskInfo,
          title);
    }
    // id holds the ID that failed, and getResourceName turns it into the package:id/entry form for
    // the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
