/*
 * Binds the activity_cancel_reason layout: a RelativeLayout root, a FrameLayout with a
 * TextInputEditText for a reason, and two option rows. Each row is a LinearLayout with its own
 * RadioView. inflate builds the layout and passes the root to bind. bind finds six child views in
 * order, takes the root itself as contentRootView, and passes them all with the root to the
 * private constructor. This class only holds references and wires no listeners between option rows
 * and RadioViews.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivityCancelReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cancelReason;

  @NonNull
  public final TextInputEditText cancelReasonEditor;

  @NonNull
  public final RadioView checkIconCancelWithNotification;

  @NonNull
  public final RadioView checkIconCancelWithoutNotification;

  /**
   * The same object as rootView, since the layout's root carries this id and findChildViewById
   * does not examine the root.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout optionCancelWithNotification;

  @NonNull
  public final LinearLayout optionCancelWithoutNotification;

  private ActivityCancelReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cancelReason, @NonNull TextInputEditText cancelReasonEditor,
      @NonNull RadioView checkIconCancelWithNotification,
      @NonNull RadioView checkIconCancelWithoutNotification,
      @NonNull RelativeLayout contentRootView,
      @NonNull LinearLayout optionCancelWithNotification,
      @NonNull LinearLayout optionCancelWithoutNotification) {
    this.rootView = rootView;
    this.cancelReason = cancelReason;
    this.cancelReasonEditor = cancelReasonEditor;
    this.checkIconCancelWithNotification = checkIconCancelWithNotification;
    this.checkIconCancelWithoutNotification = checkIconCancelWithoutNotification;
    this.contentRootView = contentRootView;
    this.optionCancelWithNotification = optionCancelWithNotification;
    this.optionCancelWithoutNotification = optionCancelWithoutNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The view is added to parent only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_reason;
      // Lookups stop at the first null. Example: with cancel_reason present but
      // cancel_reason_editor missing, id is left at R.id.cancel_reason_editor and no later id is
      // checked.
      FrameLayout cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.cancel_reason_editor;
      TextInputEditText cancelReasonEditor = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonEditor == null) {
        break missingId;
      }

      id = R.id.check_icon_cancel_with_notification;
      RadioView checkIconCancelWithNotification = ViewBindings.findChildViewById(rootView, id);
      if (checkIconCancelWithNotification == null) {
        break missingId;
      }

      id = R.id.check_icon_cancel_without_notification;
      RadioView checkIconCancelWithoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (checkIconCancelWithoutNotification == null) {
        break missingId;
      }

      // Unlike the other views, this one is not looked up. The root is cast directly, which throws
      // ClassCastException if it is not a RelativeLayout, even though earlier lookups already
      // succeeded.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.option_cancel_with_notification;
      LinearLayout optionCancelWithNotification = ViewBindings.findChildViewById(rootView, id);
      if (optionCancelWithNotification == null) {
        break missingId;
      }

      id = R.id.option_cancel_without_notification;
      LinearLayout optionCancelWithoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (optionCancelWithoutNotification == null) {
        break missingId;
      }

      // Argument order must match the constructor. The two RadioViews share a type, as do the two
      // option LinearLayouts, so swapping a with-notification and without-notification pair would
      // still compile but bind the wrong views.
      return new ActivityCancelReasonBinding((RelativeLayout) rootView, cancelReason,
          cancelReasonEditor, checkIconCancelWithNotification,
          checkIconCancelWithoutNotification, contentRootView, optionCancelWithNotification,
          optionCancelWithoutNotification);
    }
    // id names the lookup that broke out. The null return after the report is there because the
    // compiler needs a value on this path.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
