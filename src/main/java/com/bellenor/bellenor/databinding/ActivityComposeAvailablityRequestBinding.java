/*
 * Binds the compose availability request layout to typed view fields. inflate expands the layout
 * resource, bind looks up each required child by id and passes them to the private constructor,
 * and getRoot returns the RelativeLayout root. All fields are set once in the constructor and
 * never change. A missing child makes bind throw instead of returning a partly filled binding, so
 * every public field can be used without a null check.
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

public final class ActivityComposeAvailablityRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting its argument, so that
   * view must be a RelativeLayout or bind throws ClassCastException.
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

  private ActivityComposeAvailablityRequestBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityComposeAvailablityRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is left
    // detached, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeAvailablityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false and added by hand below, so inflate
    // keeps a handle on the layout's own root; a non-null parent still supplies layout params. If
    // attachToParent is true while parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_compose_availablity_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeAvailablityRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a null result can break out of this labeled
    // block with id naming the view that failed. The constructor call at the end is reached only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.attachments;
      // findChildViewById searches the views under rootView, not rootView itself, so the root's
      // own id never satisfies these lookups.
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

      // The cast is why the root passed to bind must be the layout's RelativeLayout rather than
      // some other container.
      return new ActivityComposeAvailablityRequestBinding((RelativeLayout) rootView, attachments,
          buttonAddAttachment, buttonViewMore, deadline, eventTitleView, moreSettingsBasic,
          moreSettingsLabel, moreSettingsVisibility, scrollView);
    }
    // The failing numeric id is turned into its resource name for the message; for example, if the
    // deadline view is absent, id is still R.id.deadline and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
