/*
 * Binds the compose screen, whose RelativeLayout root contains the title, tasks and attachment
 * widgets, the add-attachment and view-more buttons, a scroll view and the more-settings views.
 * inflate builds the tree from activity_compose_bellenor and passes it to bind. bind looks each
 * view up in turn and returns a holder of final references. Callers reach views through the public
 * fields and the root through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AttachmentsUploadView;
import com.bellenor.view.widgets.ComposeEventTitleView;
import com.bellenor.view.widgets.TasksInComposeEventView;

/**
 * Holds typed references to nine required views of activity_compose_bellenor. A layout lacking any of
 * them cannot be bound at all.
 */
public final class ActivityComposeBellenorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * attachments, eventTitleView and tasks are typed to the project's own widget classes.
   * findChildViewById is generic, so the cast happens at the assignment in bind. A view with the
   * right id but a different class therefore fails there with ClassCastException.
   */
  @NonNull
  public final AttachmentsUploadView attachments;

  @NonNull
  public final MaterialButton buttonAddAttachment;

  @NonNull
  public final MaterialButton buttonViewMore;

  @NonNull
  public final ComposeEventTitleView eventTitleView;

  @NonNull
  public final LinearLayout moreSettingsBasic;

  @NonNull
  public final TextView moreSettingsLabel;

  @NonNull
  public final LinearLayout moreSettingsVisibility;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TasksInComposeEventView tasks;

  private ActivityComposeBellenorBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentsUploadView attachments, @NonNull MaterialButton buttonAddAttachment,
      @NonNull MaterialButton buttonViewMore, @NonNull ComposeEventTitleView eventTitleView,
      @NonNull LinearLayout moreSettingsBasic, @NonNull TextView moreSettingsLabel,
      @NonNull LinearLayout moreSettingsVisibility, @NonNull NestedScrollView scrollView,
      @NonNull TasksInComposeEventView tasks) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.buttonAddAttachment = buttonAddAttachment;
    this.buttonViewMore = buttonViewMore;
    this.eventTitleView = eventTitleView;
    this.moreSettingsBasic = moreSettingsBasic;
    this.moreSettingsLabel = moreSettingsLabel;
    this.moreSettingsVisibility = moreSettingsVisibility;
    this.scrollView = scrollView;
    this.tasks = tasks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposeBellenorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML get no LayoutParams.
    // Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeBellenorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the tree comes back detached and is added
    // by hand. This way bind receives the layout root rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_compose_bellenor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeBellenorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block gives all lookups one failure exit. A null result breaks out with id
    // still set to that lookup, and the code after the block turns it into an exception.
    missingId: {
      // Lookups run in this fixed order. If both attachments and tasks are absent, the exception
      // names attachments, because it is checked first.
      id = R.id.attachments;
      AttachmentsUploadView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.button_add_attachment;
      MaterialButton buttonAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAttachment == null) {
        break missingId;
      }

      id = R.id.button_view_more;
      MaterialButton buttonViewMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewMore == null) {
        break missingId;
      }

      id = R.id.event_title_view;
      ComposeEventTitleView eventTitleView = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleView == null) {
        break missingId;
      }

      id = R.id.more_settings_basic;
      LinearLayout moreSettingsBasic = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsBasic == null) {
        break missingId;
      }

      id = R.id.more_settings_label;
      TextView moreSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsLabel == null) {
        break missingId;
      }

      id = R.id.more_settings_visibility;
      LinearLayout moreSettingsVisibility = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsVisibility == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tasks;
      TasksInComposeEventView tasks = ViewBindings.findChildViewById(rootView, id);
      if (tasks == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast expects the layout root to be a
      // RelativeLayout and throws ClassCastException for any other type.
      return new ActivityComposeBellenorBinding((RelativeLayout) rootView, attachments,
          buttonAddAttachment, buttonViewMore, eventTitleView, moreSettingsBasic, moreSettingsLabel,
          moreSettingsVisibility, scrollView, tasks);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as one
    // ending in id/tasks, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
