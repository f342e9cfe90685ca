/*
 * Wraps item_subscribed_course, a ConstraintLayout root holding an ImageView and three TextViews
 * found by id. The inflate methods create the view tree and pass its root to bind, and bind can
 * also wrap an existing view. bind looks up arrow, badge, summary and title in that order, and
 * stops at the first one it cannot find, passing that view's resource name to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

@SuppressWarnings("all")
public final class ItemSubscribedCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Private, so every binding comes from bind with all four child views already found.
   */
  private ItemSubscribedCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView badge, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.badge = badge;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.item_subscribed_course, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribedCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that it names the failed lookup when control leaves
      // the block by break.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Because lookups stop at the first miss, if both
      // badge and title are absent, only badge is reported and summary and title are never
      // searched.
      return new ItemSubscribedCourseBinding((ConstraintLayout) rootView, arrow, badge, summary,
          title);
    }
    // getResourceName converts the int id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
