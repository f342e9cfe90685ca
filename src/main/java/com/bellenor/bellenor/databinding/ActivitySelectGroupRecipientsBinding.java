/*
 * Holds typed references to the views of the activity_select_group_recipients layout, whose root
 * is a RelativeLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up thirteen child
 * views by id and builds the instance only when every lookup succeeds. The root also serves as
 * contentRootView, so getRoot and contentRootView refer to the same object. Once built, the
 * instance only exposes final fields and keeps no other state.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectGroupRecipientsBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView buttonReview;

  /**
   * Not a separate child: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final AppCompatEditText searchEditor;

  @NonNull
  public final TextView selectedResult;

  @NonNull
  public final ConstraintLayout selectionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field is non-null when the instance exists.
   */
  private ActivitySelectGroupRecipientsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView buttonReview,
      @NonNull RelativeLayout contentRootView, @NonNull LinearLayout emptyState,
      @NonNull TextView emptyStateDescription, @NonNull TextView emptyStateTitle,
      @NonNull FrameLayout progress, @NonNull FrameLayout searchBar,
      @NonNull AppCompatEditText searchEditor, @NonNull TextView selectedResult,
      @NonNull ConstraintLayout selectionBar, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonReview = buttonReview;
    this.contentRootView = contentRootView;
    this.emptyState = emptyState;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateTitle = emptyStateTitle;
    this.progress = progress;
    this.searchBar = searchBar;
    this.searchEditor = searchEditor;
    this.selectedResult = selectedResult;
    this.selectionBar = selectionBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done below, because inflating with attach
    // true would return the parent instead of the layout root, and bind needs the root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_group_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupRecipientsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the labeled block it still
    // names the first missing view. For example, if only search_editor is absent, app_bar through
    // search_bar pass and id stays R.id.search_editor.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a null result jumps straight to the error path below the block.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_review;
      AppCompatImageView buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      // A cast rather than a lookup, so no id check is needed; it throws ClassCastException if the
      // root is not a RelativeLayout.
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

      id = R.id.selected_result;
      TextView selectedResult = ViewBindings.findChildViewById(rootView, id);
      if (selectedResult == null) {
        break missingId;
      }

      id = R.id.selection_bar;
      ConstraintLayout selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root is passed twice, once as
      // rootView and once as contentRootView.
      return new ActivitySelectGroupRecipientsBinding((RelativeLayout) rootView, appBar,
          buttonReview, contentRootView, emptyState, emptyStateDescription, emptyStateTitle,
          progress, searchBar, searchEditor, selectedResult, selectionBar, tabLayout, toolbar,
          viewpager);
    }
    // The message joins the fixed prefix with the full resource name of the failing id, so a
    // missing viewpager gives a message ending in id/viewpager.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Follows the error call only to satisfy the return type; the non-null result is produced
    // solely inside the block above.
    return null;
  }
}
