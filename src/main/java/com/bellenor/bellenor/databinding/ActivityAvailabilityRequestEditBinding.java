/*
 * Binds the activity_availability_request_edit screen: inflate builds the view tree and passes its
 * root to bind, which looks up nine child views by ID and stores them with the RelativeLayout
 * root. These include attachment, title, deadline and settings widgets and a scroll view. Every
 * lookup is required; the first absent ID stops binding and is reported by resource name. Callers
 * use the public fields to reach each view and getRoot for the root.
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
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityAvailabilityRequestEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttachmentsUploadView attachments;

  @NonNull
  public final MaterialButton buttonAddAttachment;

  @NonNull
  public final MaterialButton buttonViewMore;

  @NonNull
  public final PreferenceView deadline;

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

  /**
   * The constructor only stores references; all checks happen in bind before it is called.
   */
  private ActivityAvailabilityRequestEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentsUploadView attachments, @NonNull MaterialButton buttonAddAttachment,
      @NonNull MaterialButton buttonViewMore, @NonNull PreferenceView deadline,
      @NonNull ComposeEventTitleView eventTitleView, @NonNull LinearLayout moreSettingsBasic,
      @NonNull TextView moreSettingsLabel, @NonNull LinearLayout moreSettingsVisibility,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.buttonAddAttachment = buttonAddAttachment;
    this.buttonViewMore = buttonViewMore;
    this.deadline = deadline;
    this.eventTitleView = eventTitleView;
    this.moreSettingsBasic = moreSettingsBasic;
    this.moreSettingsLabel = moreSettingsLabel;
    this.moreSettingsVisibility = moreSettingsVisibility;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityRequestEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityRequestEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root while still using parent for layout
    // params; with attachToParent true the view is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_availability_request_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityRequestEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id holding
    // whichever ID was being tried at that moment.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing ID is
      // reported even if several are absent.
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

      // For example, if attachments and both buttons are found but deadline is not, id is
      // R.id.deadline at the break, the three views already found are dropped, and the message
      // names the deadline resource.
      id = R.id.deadline;
      PreferenceView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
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

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAvailabilityRequestEditBinding((RelativeLayout) rootView, attachments,
          buttonAddAttachment, buttonViewMore, deadline, eventTitleView, moreSettingsBasic,
          moreSettingsLabel, moreSettingsVisibility, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // null comes back only if throwNullPointer returns normally.
    return null;
  }
}
