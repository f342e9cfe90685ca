/*
 * Binds the activity_select_member_from_event layout to public final fields. The layout is a
 * RelativeLayout holding an app bar, a review button, a RecyclerView, a search field with its
 * TextInputLayout, a result TextView and a selection bar. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and then call bind. bind checks each required
 * child in a fixed order and either returns a fully populated instance or stops at the first
 * absent view and reports its resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectMemberFromEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView buttonReview;

  /**
   * Holds the same object as the private root, not a separate child, because bind assigns it by
   * casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEditor;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final TextView selectedResult;

  @NonNull
  public final LinearLayout selectionBar;

  private ActivitySelectMemberFromEventBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView buttonReview,
      @NonNull RelativeLayout contentRootView, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchEditor, @NonNull TextInputLayout searchInput,
      @NonNull TextView selectedResult, @NonNull LinearLayout selectionBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonReview = buttonReview;
    this.contentRootView = contentRootView;
    this.recyclerView = recyclerView;
    this.searchEditor = searchEditor;
    this.searchInput = searchInput;
    this.selectedResult = selectedResult;
    this.selectionBar = selectionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMemberFromEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMemberFromEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the third argument false, the parent, if any, only shapes the layout parameters, and a
    // true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_select_member_from_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMemberFromEventBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on leaving the labeled block, it names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this
      // sequence is reported; if both recycler_view and selection_bar are missing, the message
      // names recycler_view.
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

      // There is no lookup or null check here, so this step can never take the missing-ID path; id
      // still holds button_review but is overwritten before the next search.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ActivitySelectMemberFromEventBinding((RelativeLayout) rootView, appBar,
          buttonReview, contentRootView, recyclerView, searchEditor, searchInput, selectedResult,
          selectionBar);
    }
    // Reached only through a break, where getResourceName turns the stored id into its full
    // resource name for the message passed to DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
