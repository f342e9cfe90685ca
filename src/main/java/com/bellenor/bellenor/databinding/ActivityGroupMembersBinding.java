/*
 * Binds the activity_group_members layout, whose root is a RelativeLayout, to seven typed child
 * views. inflate creates the view tree, and bind looks up app_bar, fab_button, progress,
 * search_editor, search_input, tab_layout and viewpager in that order. It stops at the first one
 * not found and reports that view's resource name. Only when all seven are found is the private
 * constructor called, so every public field of a built binding refers to a view in the same tree
 * as getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityGroupMembersBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fabButton;

  /**
   * progress is typed as a FrameLayout, not a ProgressBar, so callers must treat it as a container
   * view.
   */
  @NonNull
  public final FrameLayout progress;

  /**
   * searchEditor and searchInput are looked up separately, so each must carry its own ID in the
   * layout.
   */
  @NonNull
  public final TextInputEditText searchEditor;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityGroupMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fabButton,
      @NonNull FrameLayout progress, @NonNull TextInputEditText searchEditor,
      @NonNull TextInputLayout searchInput, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fabButton = fabButton;
    this.progress = progress;
    this.searchEditor = searchEditor;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and without parent layout
   * params.
   */
  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root rather than parent; bind
    // expects that root.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_editor;
      TextInputEditText searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the variable's type, so a view of another
      // class under tab_layout would throw ClassCastException here instead of taking the
      // missing-ID path.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if bind is given a view
      // of another type.
      return new ActivityGroupMembersBinding((RelativeLayout) rootView, appBar, fabButton, progress,
          searchEditor, searchInput, tabLayout, viewpager);
    }
    // Example: if search_input is absent, the four earlier lookups succeed, id holds
    // R.id.search_input, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
