/*
 * Binds activity_series_edit, holding ten views found by id together with the RelativeLayout root,
 * which appears under two names. The views include a button, a label, several LinearLayout
 * sections, a scroll view, a progress bar, a ComposeEventTitleView and two PreferenceView rows.
 * inflate always hands the new root to bind, and bind walks the ids in a fixed order, stopping at
 * the first one missing. Each lookup result is cast on assignment, so the layout must declare
 * these exact classes, or subclasses, at these ids.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ComposeEventTitleView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivitySeriesEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonViewMore;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ComposeEventTitleView eventTitleView;

  @NonNull
  public final LinearLayout moreSettingsBasic;

  @NonNull
  public final TextView moreSettingsLabel;

  @NonNull
  public final LinearLayout moreSettingsVisibility;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PreferenceView repeat;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sectionRepeat;

  @NonNull
  public final PreferenceView stopRepeating;

  private ActivitySeriesEditBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonViewMore, @NonNull RelativeLayout contentRootView,
      @NonNull ComposeEventTitleView eventTitleView, @NonNull LinearLayout moreSettingsBasic,
      @NonNull TextView moreSettingsLabel, @NonNull LinearLayout moreSettingsVisibility,
      @NonNull ProgressBar progress, @NonNull PreferenceView repeat,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sectionRepeat,
      @NonNull PreferenceView stopRepeating) {
    this.rootView = rootView;
    this.buttonViewMore = buttonViewMore;
    this.contentRootView = contentRootView;
    this.eventTitleView = eventTitleView;
    this.moreSettingsBasic = moreSettingsBasic;
    this.moreSettingsLabel = moreSettingsLabel;
    this.moreSettingsVisibility = moreSettingsVisibility;
    this.progress = progress;
    this.repeat = repeat;
    this.scrollView = scrollView;
    this.sectionRepeat = sectionRepeat;
    this.stopRepeating = stopRepeating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated RelativeLayout rather than parent,
    // which it would get if the inflater attached the view itself.
    View root = inflater.inflate(R.layout.activity_series_edit, parent, false);
    // A true attachToParent requires a non-null parent; the single-argument inflate never sets it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // button_view_more is checked before the root is cast. When it is missing, the error names
      // it even if the root is not a RelativeLayout.
      id = R.id.button_view_more;
      MaterialButton buttonViewMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewMore == null) {
        break missingId;
      }

      // The root cast sits between the first and second lookups. Once button_view_more is found, a
      // wrong root type raises ClassCastException before event_title_view or any later id is
      // examined.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // id is assigned before each lookup so that a break leaves the failing id behind. For
      // instance, if every view up to progress exists but repeat does not, id ends as R.id.repeat.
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

      // R.id.progress is the same constant used by the attendance history filter binding. The
      // lookup is scoped to this root, so only this layout's view can match.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // repeat and stop_repeating are both PreferenceView. Either typed assignment fails with
      // ClassCastException if the layout puts another widget class at that id.
      id = R.id.repeat;
      PreferenceView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      // The scroll view is looked up by id like any other child, and no order between it and the
      // sections it may contain is required.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_repeat;
      LinearLayout sectionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (sectionRepeat == null) {
        break missingId;
      }

      id = R.id.stop_repeating;
      PreferenceView stopRepeating = ViewBindings.findChildViewById(rootView, id);
      if (stopRepeating == null) {
        break missingId;
      }

      // The root is passed twice: as rootView, which getRoot returns, and as the already cast
      // contentRootView. Both fields therefore refer to one object.
      return new ActivitySeriesEditBinding((RelativeLayout) rootView, buttonViewMore,
          contentRootView, eventTitleView, moreSettingsBasic, moreSettingsLabel,
          moreSettingsVisibility, progress, repeat, scrollView, sectionRepeat, stopRepeating);
    }
    // Because the lookups run in declaration order, only the earliest missing id of the ten is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
