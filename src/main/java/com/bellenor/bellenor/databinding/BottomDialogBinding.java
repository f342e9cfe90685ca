/*
 * Connects the views of the bottom_dialog layout, whose root is a CoordinatorLayout, to typed
 * fields: a background layer, a nested binding for the button row, and two container layouts.
 * inflate creates the root without attaching it, adds it to a parent only when asked, and passes
 * it to bind. bind looks up the four children in a fixed order. The bottom_buttons view is passed
 * on to BottomDialogButtonsBinding.bind, so building this binding also builds that one. The first
 * missing ID stops the process and is reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View backgroundLayer;

  /**
   * Wraps the bottom_buttons child, giving typed access to its negative and positive buttons.
   */
  @NonNull
  public final BottomDialogButtonsBinding bottomButtons;

  @NonNull
  public final RelativeLayout bottomRootView;

  @NonNull
  public final FrameLayout contentRootView;

  private BottomDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View backgroundLayer, @NonNull BottomDialogButtonsBinding bottomButtons,
      @NonNull RelativeLayout bottomRootView, @NonNull FrameLayout contentRootView) {
    this.rootView = rootView;
    this.backgroundLayer = backgroundLayer;
    this.bottomButtons = bottomButtons;
    this.bottomRootView = bottomRootView;
    this.contentRootView = contentRootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself. The parent only supplies
    // layout params, and addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.background_layer;
      View backgroundLayer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayer == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      // This is fetched as a plain View and handed to BottomDialogButtonsBinding.bind. If one of
      // its buttons is missing, that nested bind reports the button's ID, not this method.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      BottomDialogButtonsBinding bottomButtonsBinding = BottomDialogButtonsBinding.bind(bottomButtons);

      id = R.id.bottom_root_view;
      RelativeLayout bottomRootView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.content_root_view;
      FrameLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout; any other type makes this cast throw
      // ClassCastException.
      return new BottomDialogBinding((CoordinatorLayout) rootView, backgroundLayer,
          bottomButtonsBinding, bottomRootView, contentRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
