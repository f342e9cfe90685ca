/*
 * Holds the views of the activity_select_group_age layout: a CoordinatorLayout root with three
 * ConstraintLayouts, header, poll and note texts, the a1 to a3 image views, and t1 and t3. inflate
 * builds the tree and passes its root to bind. bind finds each required child by id in a fixed
 * order and throws on the first one that is absent. The root itself is taken without a search. The
 * fields are final and set once in the private constructor, so callers can read the views but
 * cannot swap them.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivitySelectGroupAgeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView a1;

  @NonNull
  public final AppCompatImageView a2;

  @NonNull
  public final AppCompatImageView a3;

  @NonNull
  public final ConstraintLayout ageAdults;

  @NonNull
  public final ConstraintLayout ageChildren;

  @NonNull
  public final ConstraintLayout ageMixed;

  @NonNull
  public final TextView ageNote;

  /**
   * Refers to the same CoordinatorLayout that getRoot returns; bind takes it by casting the root,
   * not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout contentRootView;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView pollTitle;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t3;

  private ActivitySelectGroupAgeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView a1, @NonNull AppCompatImageView a2, @NonNull AppCompatImageView a3,
      @NonNull ConstraintLayout ageAdults, @NonNull ConstraintLayout ageChildren,
      @NonNull ConstraintLayout ageMixed, @NonNull TextView ageNote,
      @NonNull CoordinatorLayout contentRootView, @NonNull TextView headerDesc,
      @NonNull TextView headerTitle, @NonNull TextView pollTitle, @NonNull TextView t1,
      @NonNull TextView t3) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.ageAdults = ageAdults;
    this.ageChildren = ageChildren;
    this.ageMixed = ageMixed;
    this.ageNote = ageNote;
    this.contentRootView = contentRootView;
    this.headerDesc = headerDesc;
    this.headerTitle = headerTitle;
    this.pollTitle = pollTitle;
    this.t1 = t1;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params. The root is then attached by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_group_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupAgeBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path below. For example, if a1 through
    // age_mixed are found but age_note is not, id still holds R.id.age_note when the break runs.
    // The message then names that view, and the later lookups never happen.
    missingId: {
      id = R.id.a1;
      AppCompatImageView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      AppCompatImageView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      AppCompatImageView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.age_adults;
      ConstraintLayout ageAdults = ViewBindings.findChildViewById(rootView, id);
      if (ageAdults == null) {
        break missingId;
      }

      id = R.id.age_children;
      ConstraintLayout ageChildren = ViewBindings.findChildViewById(rootView, id);
      if (ageChildren == null) {
        break missingId;
      }

      id = R.id.age_mixed;
      ConstraintLayout ageMixed = ViewBindings.findChildViewById(rootView, id);
      if (ageMixed == null) {
        break missingId;
      }

      id = R.id.age_note;
      TextView ageNote = ViewBindings.findChildViewById(rootView, id);
      if (ageNote == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout, and it leaves id unchanged.
      CoordinatorLayout contentRootView = (CoordinatorLayout) rootView;

      id = R.id.header_desc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.poll_title;
      TextView pollTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      // The same root is cast again for the private rootView field, so rootView and
      // contentRootView are one object.
      return new ActivitySelectGroupAgeBinding((CoordinatorLayout) rootView, a1, a2, a3, ageAdults,
          ageChildren, ageMixed, ageNote, contentRootView, headerDesc, headerTitle, pollTitle, t1,
          t3);
    }
    // getResourceName turns the int id into package:type/name form, so a missing t3 reads
    // com.bellenor.bellenor:id/t3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
