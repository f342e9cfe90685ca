/*
 * Binds the group-profile selection layout: app bar with toolbar and tabs, a search bar and
 * editor, a platform-id list, progress and empty-state views. Either inflate overload inflates the
 * layout detached and passes the top view to bind. bind checks ten children in order and casts the
 * root for both rootView and contentRootView. The private constructor runs only after every check
 * passes, and the first missing id in lookup order is the one reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectGroupProfilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final ListView list;

  @NonNull
  public final FrameLayout progress;

  /**
   * A FrameLayout here, so callers get container methods only, not text-input ones; the editor is
   * the separate searchEditor field.
   */
  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final AppCompatEditText searchEditor;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The androidx.appcompat Toolbar type, differing from the MaterialToolbar used by the
   * campaign-participant binding.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectGroupProfilesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout contentRootView,
      @NonNull LinearLayout emptyState, @NonNull TextView emptyStateDescription,
      @NonNull TextView emptyStateTitle, @NonNull ListView list, @NonNull FrameLayout progress,
      @NonNull FrameLayout searchBar, @NonNull AppCompatEditText searchEditor,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentRootView = contentRootView;
    this.emptyState = emptyState;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateTitle = emptyStateTitle;
    this.list = list;
    this.progress = progress;
    this.searchBar = searchBar;
    this.searchEditor = searchEditor;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind's cast; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_group_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupProfilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast instead of found, so it skips the null check and is the same object as rootView.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_description;
      TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      // Uses the framework list id, so the layout's ListView must carry android.R.id.list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FrameLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_editor;
      AppCompatEditText searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Type checking comes from the generic return: a view with this id that is not a TabLayout
      // throws ClassCastException on assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySelectGroupProfilesBinding((RelativeLayout) rootView, appBar,
          contentRootView, emptyState, emptyStateDescription, emptyStateTitle, list, progress,
          searchBar, searchEditor, tabLayout, toolbar);
    }
    // Example: if the tab layout is missing but the toolbar is present, the lookup stops at
    // tab_layout, the toolbar is never checked, and tab_layout is named.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Kept so the method returns a value on every path the compiler sees after the call above.
    return null;
  }
}
