/*
 * Wraps the inflated activity_bellenor_edit view tree in an object whose public fields point at
 * nine named children, so callers reach them without repeated lookups. Either inflate overload
 * builds the tree from the layout and hands its root to bind. bind finds each child by id in a
 * fixed order and stops at the first that is absent; if all are found, it calls the private
 * constructor with the cast root and the nine views. A missing id is turned into its resource name
 * and passed in a message to DispatchCallbacks.throwNullPointer. getRoot returns the same root
 * instance that bind received.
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

import unnamed.DispatchCallbacks;

/**
 * Holds typed references to the views of R.layout.activity_bellenor_edit. Every field is resolved
 * once in bind and never reassigned.
 */
public final class ActivityBellenorEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very View passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private ActivityBellenorEditBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityBellenorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that attach the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellenorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. Passing the parent still lets the inflater
    // build layout params for the root, while attaching inside inflate would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_bellenor_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest. For example, with button_view_more and tasks both absent, id holds
      // R.id.button_view_more when the block is left.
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

      // Reached only after all nine lookups return non-null. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout, and because it comes after the lookups, a missing
      // view is reported before a wrong root type.
      return new ActivityBellenorEditBinding((RelativeLayout) rootView, attachments,
          buttonAddAttachment, buttonViewMore, eventTitleView, moreSettingsBasic,
          moreSettingsLabel, moreSettingsVisibility, scrollView, tasks);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the call above returns without throwing.
    return null;
  }
}
