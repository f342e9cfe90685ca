/*
 * Wraps the bellenor_page_open_tasks_card layout: a LinearLayout root with a MaterialButton and a
 * description TextView inside. The inflate overloads inflate the layout, attach it to parent only
 * on request, and end in bind. bind looks up btn_view_open_tasks and open_tasks_description, takes
 * the card from the root by cast, and builds the binding only when both lookups succeed.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_page_open_tasks_card. openTasksCard is the root itself, so getRoot() and
 * openTasksCard return the same view.
 */
public final class BellenorPageOpenTasksCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnViewOpenTasks;

  @NonNull
  public final LinearLayout openTasksCard;

  @NonNull
  public final TextView openTasksDescription;

  private BellenorPageOpenTasksCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnViewOpenTasks, @NonNull LinearLayout openTasksCard,
      @NonNull TextView openTasksDescription) {
    this.rootView = rootView;
    this.btnViewOpenTasks = btnViewOpenTasks;
    this.openTasksCard = openTasksCard;
    this.openTasksDescription = openTasksDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageOpenTasksCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageOpenTasksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_page_open_tasks_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageOpenTasksCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id naming that view, skipping construction.
    missingId: {
      id = R.id.btn_view_open_tasks;
      MaterialButton btnViewOpenTasks = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOpenTasks == null) {
        break missingId;
      }

      // The card needs no lookup since it is the root, so it can never be the view reported
      // missing.
      LinearLayout openTasksCard = (LinearLayout) rootView;

      id = R.id.open_tasks_description;
      TextView openTasksDescription = ViewBindings.findChildViewById(rootView, id);
      if (openTasksDescription == null) {
        break missingId;
      }

      return new BellenorPageOpenTasksCardBinding((LinearLayout) rootView, btnViewOpenTasks,
          openTasksCard, openTasksDescription);
    }
    // With only open_tasks_description absent, id still holds that id and the message names it;
    // btn_view_open_tasks is reported instead when both are absent, since it is checked first.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
