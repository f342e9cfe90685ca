/*
 * Binds the activity_pick_post_visibility layout. It holds a LinearLayout root, a ScrollView below
 * it, and three LinearLayout rows, each paired with a RadioView, for seven child references in
 * all. inflate creates the tree without attaching it, optionally adds it to a parent and passes it
 * to bind. bind checks each ID in the order written and builds the object only when all seven are
 * present, otherwise it reports the first missing ID by name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivityPickPostVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentRootView is a child found by ID and is distinct from the root. getRoot returns the
   * outer LinearLayout, not this ScrollView.
   */
  @NonNull
  public final ScrollView contentRootView;

  @NonNull
  public final LinearLayout visibilityAdults;

  /**
   * Each row has its own RadioView reference, and nothing in this binding links the three to one
   * another.
   */
  @NonNull
  public final RadioView visibilityAdultsChecked;

  @NonNull
  public final LinearLayout visibilityAll;

  @NonNull
  public final RadioView visibilityAllChecked;

  @NonNull
  public final LinearLayout visibilityMembers;

  @NonNull
  public final RadioView visibilityMembersChecked;

  private ActivityPickPostVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentRootView, @NonNull LinearLayout visibilityAdults,
      @NonNull RadioView visibilityAdultsChecked, @NonNull LinearLayout visibilityAll,
      @NonNull RadioView visibilityAllChecked, @NonNull LinearLayout visibilityMembers,
      @NonNull RadioView visibilityMembersChecked) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.visibilityAdults = visibilityAdults;
    this.visibilityAdultsChecked = visibilityAdultsChecked;
    this.visibilityAll = visibilityAll;
    this.visibilityAllChecked = visibilityAllChecked;
    this.visibilityMembers = visibilityMembers;
    this.visibilityMembersChecked = visibilityMembersChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickPostVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickPostVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so bind
    // always gets the layout's own root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_post_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickPostVisibilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the descendants of rootView and stop at the first ID that is null. A view
      // of a different class at an ID fails on the implicit cast instead.
      id = R.id.content_root_view;
      ScrollView contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.visibility_adults;
      LinearLayout visibilityAdults = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAdults == null) {
        break missingId;
      }

      id = R.id.visibility_adults_checked;
      RadioView visibilityAdultsChecked = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAdultsChecked == null) {
        break missingId;
      }

      id = R.id.visibility_all;
      LinearLayout visibilityAll = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAll == null) {
        break missingId;
      }

      id = R.id.visibility_all_checked;
      RadioView visibilityAllChecked = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAllChecked == null) {
        break missingId;
      }

      id = R.id.visibility_members;
      LinearLayout visibilityMembers = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMembers == null) {
        break missingId;
      }

      id = R.id.visibility_members_checked;
      RadioView visibilityMembersChecked = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMembersChecked == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast of rootView is done last,
      // so a non-LinearLayout root fails here with ClassCastException.
      return new ActivityPickPostVisibilityBinding((LinearLayout) rootView, contentRootView,
          visibilityAdults, visibilityAdultsChecked, visibilityAll, visibilityAllChecked,
          visibilityMembers, visibilityMembersChecked);
    }
    // id still holds the ID that failed, so the message names exactly one missing view, the first
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
