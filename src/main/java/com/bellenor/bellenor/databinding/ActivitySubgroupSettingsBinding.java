/*
 * Gives typed access to the views of the activity_subgroup_settings layout so callers avoid
 * repeated id lookups. A caller gets an instance either from inflate, which builds the layout and
 * then hands the tree to bind, or by calling bind directly on a tree that is already inflated.
 * bind resolves eleven child views by id in a fixed order and constructs the holder only once all
 * of them are found. The first id that is not found is turned into its resource name and passed to
 * DispatchCallbacks.throwNullPointer. All fields are final and set once in the private
 * constructor, so they keep pointing at the tree the binding was built from.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivitySubgroupSettingsBinding implements ViewBinding {
  /**
   * The layout's root, cast to RelativeLayout in bind; getRoot returns this object so callers can
   * attach the whole screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final PreferenceView calendar;

  @NonNull
  public final PreferenceView color;

  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final PreferenceView coverImage;

  @NonNull
  public final TextView mainGroupName;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final PreferenceView notifications;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subgroupName;

  private ActivitySubgroupSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull PreferenceView calendar,
      @NonNull PreferenceView color, @NonNull LinearLayout contentRootView,
      @NonNull PreferenceView coverImage, @NonNull TextView mainGroupName,
      @NonNull LinearLayout name, @NonNull PreferenceView notifications,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollView,
      @NonNull TextView subgroupName) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.calendar = calendar;
    this.color = color;
    this.contentRootView = contentRootView;
    this.coverImage = coverImage;
    this.mainGroupName = mainGroupName;
    this.name = name;
    this.notifications = notifications;
    this.progress = progress;
    this.scrollView = scrollView;
    this.subgroupName = subgroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubgroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubgroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true. The parent is used only to
    // derive the root's layout params, and attaching happens in the next step, so the returned
    // view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_subgroup_settings, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubgroupSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      // Lookups run in this order, and if several views are missing only the first one in this
      // order is reported. Example: with button_delete present and calendar absent, id is left at
      // R.id.calendar and the break skips the remaining nine lookups.
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.calendar;
      PreferenceView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.color;
      PreferenceView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.content_root_view;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      PreferenceView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.main_group_name;
      TextView mainGroupName = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupName == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notifications;
      PreferenceView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subgroup_name;
      TextView subgroupName = ViewBindings.findChildViewById(rootView, id);
      if (subgroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; it runs
      // only after all eleven lookups have succeeded.
      return new ActivitySubgroupSettingsBinding((RelativeLayout) rootView, buttonDelete, calendar,
          color, contentRootView, coverImage, mainGroupName, name, notifications, progress,
          scrollView, subgroupName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // id/calendar in the example above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case the caller receives null.
    return null;
  }
}
