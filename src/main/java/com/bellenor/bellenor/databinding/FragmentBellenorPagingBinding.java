/*
 * Wraps fragment_bellenor_paging, a SwipeRefreshLayout root holding an included filter layout and
 * a RecyclerView. bind finds the filter container and hands it to BellenorListFilterBinding.bind,
 * then checks for the recycler view. It returns a binding whose getRoot and swipeRefreshLayout are
 * the same object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for fragment_bellenor_paging. The root SwipeRefreshLayout is exposed through both getRoot
 * and swipeRefreshLayout.
 */
public final class FragmentBellenorPagingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BellenorListFilterBinding filter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBellenorPagingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BellenorListFilterBinding filter, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.filter = filter;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBellenorPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBellenorPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is inflated and bound. With attachToParent true it is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bellenor_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBellenorPagingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error names the missing view.
    int id;
    missingId: {
      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found. If recycler_view is then
      // missing, this binding is dropped and the error names recycler_view instead.
      BellenorListFilterBinding binding_filter = BellenorListFilterBinding.bind(filter);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup here because the refresh layout is rootView itself, and
      // findChildViewById never returns the root. For the same reason it can never be the id
      // reported missing.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentBellenorPagingBinding((SwipeRefreshLayout) rootView, binding_filter,
          recyclerView, swipeRefreshLayout);
    }
    // id holds whichever of filter or recycler_view broke the block, e.g. a name ending in
    // id/recycler_view when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: " + missingId);
    return null;
  }
}
