/*
 * Wraps item_task_detail_header, a LinearLayout root whose nine required child views are found by
 * id and stored as public fields. Both inflate methods build the tree and pass its root to bind,
 * which can also be called on a view inflated elsewhere. bind searches the ids in a fixed order,
 * from assigned_people through task_name, and stops at the first miss. It then passes that id's
 * resource name to DispatchCallbacks.throwNullPointer, so a binding is built only when all nine
 * views exist.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckableButton;
import com.bellenor.view.widgets.CircularProgressBar;
import com.bellenor.view.widgets.EllipsizedMultilineTextView;

import unnamed.DispatchCallbacks;

@SuppressWarnings("all")
public final class ItemTaskDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignedPeople;

  @NonNull
  public final AppCompatImageView haveTakenIcon;

  /**
   * A second LinearLayout found by id beneath the root, kept separate from rootView, which is the
   * layout's own root.
   */
  @NonNull
  public final LinearLayout needPeopleLayout;

  @NonNull
  public final CircularProgressBar needPeopleProgress;

  @NonNull
  public final TextView needPeopleText;

  @NonNull
  public final TextView onlyAdults;

  @NonNull
  public final CheckableButton takeTaskButton;

  @NonNull
  public final EllipsizedMultilineTextView taskDesc;

  @NonNull
  public final TextView taskName;

  /**
   * Private, so bind is the only caller, and all ten fields receive the exact views bind found, in
   * the same order as its lookups.
   */
  private ItemTaskDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignedPeople, @NonNull AppCompatImageView haveTakenIcon,
      @NonNull LinearLayout needPeopleLayout, @NonNull CircularProgressBar needPeopleProgress,
      @NonNull TextView needPeopleText, @NonNull TextView onlyAdults,
      @NonNull CheckableButton takeTaskButton, @NonNull EllipsizedMultilineTextView taskDesc,
      @NonNull TextView taskName) {
    this.rootView = rootView;
    this.assignedPeople = assignedPeople;
    this.haveTakenIcon = haveTakenIcon;
    this.needPeopleLayout = needPeopleLayout;
    this.needPeopleProgress = needPeopleProgress;
    this.needPeopleText = needPeopleText;
    this.onlyAdults = onlyAdults;
    this.takeTaskButton = takeTaskButton;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from a parent, so its layout_ attributes
    // from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent, and bind needs this layout's root.
    View root = inflater.inflate(R.layout.item_task_detail_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each of the nine lookups, so after any break it holds the id of
      // the view that was not found.
      id = R.id.assigned_people;
      TextView assignedPeople = ViewBindings.findChildViewById(rootView, id);
      if (assignedPeople == null) {
        break missingId;
      }

      id = R.id.have_taken_icon;
      AppCompatImageView haveTakenIcon = ViewBindings.findChildViewById(rootView, id);
      if (haveTakenIcon == null) {
        break missingId;
      }

      id = R.id.need_people_layout;
      // The same ViewBindings lookup works for container views, and here it returns a
      // LinearLayout.
      LinearLayout needPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (needPeopleLayout == null) {
        break missingId;
      }

      id = R.id.need_people_progress;
      CircularProgressBar needPeopleProgress = ViewBindings.findChildViewById(rootView, id);
      if (needPeopleProgress == null) {
        break missingId;
      }

      id = R.id.need_people_text;
      TextView needPeopleText = ViewBindings.findChildViewById(rootView, id);
      if (needPeopleText == null) {
        break missingId;
      }

      // If only_adults is absent, the break happens here with id set to R.id.only_adults, after
      // six lookups, and take_task_button, task_desc and task_name are never searched.
      id = R.id.only_adults;
      TextView onlyAdults = ViewBindings.findChildViewById(rootView, id);
      if (onlyAdults == null) {
        break missingId;
      }

      id = R.id.take_task_button;
      CheckableButton takeTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (takeTaskButton == null) {
        break missingId;
      }

      id = R.id.task_desc;
      EllipsizedMultilineTextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Every argument here has
      // passed its null check, which is why the constructor's non-null fields hold.
      return new ItemTaskDetailHeaderBinding((LinearLayout) rootView, assignedPeople, haveTakenIcon,
          needPeopleLayout, needPeopleProgress, needPeopleText, onlyAdults, takeTaskButton, taskDesc,
          taskName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
