/*
 * Binds the fragment_group_folder_resources layout. The inflate methods build the tree, and bind
 * then looks up eight children in a fixed order, stopping at the first missing ID. The view found
 * under the platform ID android.R.id.empty is not stored directly but wrapped by
 * EmptyFilesBinding.bind, so callers reach its contents through the nested binding in empty. The
 * list and the empty view use platform IDs, while every other child uses the app's own R.id
 * values.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentGroupFolderResourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonMove;

  /**
   * A nested binding for the view found under android.R.id.empty, built during this class's bind.
   */
  @NonNull
  public final EmptyFilesBinding empty;

  /**
   * Found under the platform ID android.R.id.list rather than an app ID.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayoutCompat selectionBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutList;

  @NonNull
  public final LinearLayout topDivider;

  /**
   * Private, so the only path to an instance is bind, which passes views in only after all null
   * checks have succeeded.
   */
  private FragmentGroupFolderResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonMove,
      @NonNull EmptyFilesBinding empty, @NonNull ListView list,
      @NonNull LinearLayoutCompat selectionBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutList, @NonNull LinearLayout topDivider) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonMove = buttonMove;
    this.empty = empty;
    this.list = list;
    this.selectionBar = selectionBar;
    this.swipeRefreshLayoutEmpty = swipeRefreshLayoutEmpty;
    this.swipeRefreshLayoutList = swipeRefreshLayoutList;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupFolderResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout parameters, because attachToRoot is always false.
   * The root is added to the parent only when attachToParent is true, and that case needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentGroupFolderResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_folder_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFolderResourcesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if android.R.id.list is missing, getResourceName below reports it under the
    // framework package as android:id/list.
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_move;
      MaterialButton buttonMove = ViewBindings.findChildViewById(rootView, id);
      if (buttonMove == null) {
        break missingId;
      }

      id = android.R.id.empty;
      // Looked up as a plain View because only EmptyFilesBinding.bind needs it, and it is handed
      // over there.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Bound as soon as its container is found. If any later lookup fails, this nested binding is
      // dropped along with the other partial results.
      EmptyFilesBinding emptyBinding = EmptyFilesBinding.bind(empty);

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.selection_bar;
      LinearLayoutCompat selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_empty;
      SwipeRefreshLayout swipeRefreshLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_list;
      SwipeRefreshLayout swipeRefreshLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutList == null) {
        break missingId;
      }

      id = R.id.top_divider;
      LinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentGroupFolderResourcesBinding((RelativeLayout) rootView, buttonDelete,
          buttonMove, emptyBinding, list, selectionBar, swipeRefreshLayoutEmpty,
          swipeRefreshLayoutList, topDivider);
    }
    // Converts the failed int ID into a readable resource name for the message given to
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
