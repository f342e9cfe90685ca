/*
 * Wraps item_task_detail_answer_behalf, a ConstraintLayout root with two CheckableButtons and one
 * TextView found by id. Both inflate methods create the tree and hand its root to bind, which can
 * also wrap a view inflated elsewhere. bind searches button_accept_task, button_decline_task and
 * have_assigned_label in that order, and on the first miss passes the missing id's resource name
 * to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckableButton;

import unnamed.DispatchCallbacks;

@SuppressWarnings("all")
public final class ItemTaskDetailAnswerBehalfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableButton buttonAcceptTask;

  @NonNull
  public final CheckableButton buttonDeclineTask;

  @NonNull
  public final TextView haveAssignedLabel;

  /**
   * Private, so bind is the only caller, and it calls this only once all three lookups have
   * returned non-null views.
   */
  private ItemTaskDetailAnswerBehalfBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableButton buttonAcceptTask, @NonNull CheckableButton buttonDeclineTask,
      @NonNull TextView haveAssignedLabel) {
    this.rootView = rootView;
    this.buttonAcceptTask = buttonAcceptTask;
    this.buttonDeclineTask = buttonDeclineTask;
    this.haveAssignedLabel = haveAssignedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailAnswerBehalfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are ignored, because no
    // LayoutParams are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailAnswerBehalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never asked to attach the view, since that would make it return the
    // parent, while bind needs the root of this layout.
    View root = inflater.inflate(R.layout.item_task_detail_answer_behalf, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailAnswerBehalfBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves it pointing at the view that was not
      // found.
      id = R.id.button_accept_task;
      CheckableButton buttonAcceptTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptTask == null) {
        break missingId;
      }

      id = R.id.button_decline_task;
      // Searched only if button_accept_task was found, because a miss on the first button exits
      // the block before this line.
      CheckableButton buttonDeclineTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeclineTask == null) {
        break missingId;
      }

      id = R.id.have_assigned_label;
      TextView haveAssignedLabel = ViewBindings.findChildViewById(rootView, id);
      if (haveAssignedLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. For example, if have_assigned_label
      // is absent, both buttons have already been found, but the break still prevents any binding
      // from being built.
      return new ItemTaskDetailAnswerBehalfBinding((ConstraintLayout) rootView, buttonAcceptTask,
          buttonDeclineTask, haveAssignedLabel);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
