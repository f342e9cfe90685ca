/*
 * Binds the activity_edit_member_field_single_option layout, which has no required children, only
 * a RelativeLayout root. inflate builds the tree and passes it to bind. bind checks the root for
 * null and casts it, with no ID lookups at all. The root is stored both as the private rootView
 * and as the public contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityEditMemberFieldSingleOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; with no child fields, this and getRoot are the only ways to reach
   * the layout's views.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  private ActivityEditMemberFieldSingleOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberFieldSingleOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberFieldSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, so bind receives a RelativeLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_edit_member_field_single_option, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberFieldSingleOptionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check is what catches a null root; the
    // message names the parameter rootView instead of a view ID.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The only failure left is the cast, which throws ClassCastException if the root is not a
    // RelativeLayout.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    return new ActivityEditMemberFieldSingleOptionBinding((RelativeLayout) rootView,
        contentRootView);
  }
}
