/*
 * Binds the group-resources search screen: a RelativeLayout root with an app bar, a
 * MaterialToolbar, a ProgressBar, a TextInputEditText search field, a TabLayout and a ViewPager.
 * inflate builds R.layout.activity_search_group_resources and hands it to bind. bind looks up the
 * six children in a fixed order and builds the binding only when each one is present; otherwise it
 * reports the first missing ID by its resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySearchGroupResourcesBinding implements ViewBinding {
  @NonNull

  private final RelativeLayout rootView;

  /**
   * All six public fields are set once by the constructor and are non-null because bind checks
   * each one before constructing.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText searchEditor;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar toolbarProgress;

  @NonNull
  public final ViewPager viewpager;

  private ActivitySearchGroupResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText searchEditor,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ProgressBar toolbarProgress, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchEditor = searchEditor;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarProgress = toolbarProgress;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGroupResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent only supplies layout parameters;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_group_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupResourcesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it holds the failing ID. For
    // example, if app_bar, search_editor and tab_layout are found but toolbar is not,
    // toolbar_progress and viewpager are never searched and the message names toolbar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.search_editor;
      TextInputEditText searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_progress;
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type getRoot declares.
      return new ActivitySearchGroupResourcesBinding((RelativeLayout) rootView, appBar,
          searchEditor, tabLayout, toolbar, toolbarProgress, viewpager);
    }
    // The trailing return null only satisfies the compiler, since the method must return a value
    // on this path.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
