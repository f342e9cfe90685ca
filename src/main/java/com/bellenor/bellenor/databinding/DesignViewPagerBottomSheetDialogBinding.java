/*
 * Binds design_view_pager_bottom_sheet_dialog. Its FrameLayout root is also exposed as container
 * and holds a CoordinatorLayout, a FrameLayout design_bottom_sheet and a touch_outside View.
 * inflate builds the tree, and bind finds the three children by id below the root. container needs
 * no lookup because it is the root itself.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DesignViewPagerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designBottomSheet;

  /**
   * Typed as a plain View, so the touch_outside lookup accepts any view class.
   */
  @NonNull
  public final View touchOutside;

  private DesignViewPagerBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout designBottomSheet, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.designBottomSheet = designBottomSheet;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Adding to it happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.design_view_pager_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast up front and reused as container. A root that is not a FrameLayout throws
      // ClassCastException here, before any child lookup, so no missing-id message is produced for
      // it.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      // rootView and container are the same object, so getRoot() and container return one
      // FrameLayout.
      return new DesignViewPagerBottomSheetDialogBinding((FrameLayout) rootView, container,
          coordinator, designBottomSheet, touchOutside);
    }
    // id names the first of coordinator, design_bottom_sheet and touch_outside that was not found,
    // searched in that order.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
