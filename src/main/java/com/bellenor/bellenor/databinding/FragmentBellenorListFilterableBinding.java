/*
 * Inflates fragment_bellenor_list_filterable and resolves its two children: the included filter
 * row, wrapped in its own binding, and a SwipeRefreshLayout. bind checks the filter first and the
 * refresh layout second. It throws with the resource name of whichever id is missing first.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

/**
 * Typed holder for fragment_bellenor_list_filterable. The filter row is an included layout exposed as
 * a BellenorListFilterBinding.
 */
public final class FragmentBellenorListFilterableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BellenorListFilterBinding filter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBellenorListFilterableBinding(@NonNull RelativeLayout rootView,
      @NonNull BellenorListFilterBinding filter, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.filter = filter;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBellenorListFilterableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, and addView attaches the root
   * afterwards when requested. So attachToParent true must come with a non-null parent.
   */
  @NonNull
  public static FragmentBellenorListFilterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bellenor_list_filterable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBellenorListFilterableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Wrapping happens before the refresh layout is looked up, so an exception from the nested
      // bind comes before any missing-refresh-layout error.
      BellenorListFilterBinding binding_filter = BellenorListFilterBinding.bind(filter);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentBellenorListFilterableBinding((RelativeLayout) rootView, binding_filter,
          swipeRefreshLayout);
    }
    // id names the failed lookup, for example R.id.swipe_refresh_layout when the refresh layout is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
