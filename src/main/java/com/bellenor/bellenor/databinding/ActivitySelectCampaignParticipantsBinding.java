/*
 * Holds the views of the campaign-participant selection layout: app bar and toolbar, search field,
 * list, progress and empty-state views, and a selection bar with a review button. Each inflate
 * overload inflates the layout without attaching it, then bind looks up twelve children by id in a
 * fixed order. It builds the instance only after all of them are non-null. contentRootView is not
 * looked up but is the root itself, so it is the same object getRoot returns, and the first id
 * missing in lookup order is the one named in the error message.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectCampaignParticipantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView buttonReview;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout searchBar;

  @NonNull
  public final TextInputEditText searchEditor;

  @NonNull
  public final TextView selectedResult;

  @NonNull
  public final LinearLayout selectionBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only caller and passes it views already checked non-null.
   */
  private ActivitySelectCampaignParticipantsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView buttonReview,
      @NonNull RelativeLayout contentRootView, @NonNull LinearLayout emptyState,
      @NonNull TextView emptyStateDescription, @NonNull TextView emptyStateTitle,
      @NonNull FrameLayout progress, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout searchBar, @NonNull TextInputEditText searchEditor,
      @NonNull TextView selectedResult, @NonNull LinearLayout selectionBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonReview = buttonReview;
    this.contentRootView = contentRootView;
    this.emptyState = emptyState;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateTitle = emptyStateTitle;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchEditor = searchEditor;
    this.selectedResult = selectedResult;
    this.selectionBar = selectionBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCampaignParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCampaignParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, which bind must
    // cast; parent only contributes layout params, and addView then attaches it, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_campaign_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCampaignParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that failed, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_review;
      AppCompatImageView buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      // A cast, not a lookup, so it has no null check and cannot reach the missing-id path; a root
      // that is not a RelativeLayout throws ClassCastException here.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextInputLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_editor;
      // Looked up from the root like every other view, not from searchBar, so it is found wherever
      // it sits under the root.
      TextInputEditText searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      id = R.id.selected_result;
      TextView selectedResult = ViewBindings.findChildViewById(rootView, id);
      if (selectedResult == null) {
        break missingId;
      }

      id = R.id.selection_bar;
      LinearLayout selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySelectCampaignParticipantsBinding((RelativeLayout) rootView, appBar,
          buttonReview, contentRootView, emptyState, emptyStateDescription, emptyStateTitle,
          progress, recyclerView, searchBar, searchEditor, selectedResult, selectionBar, toolbar);
    }
    // Example: if empty_state and toolbar are both missing, app_bar and button_review succeed, the
    // block breaks at empty_state, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Required only because the compiler treats this path as able to continue past the call above.
    return null;
  }
}
