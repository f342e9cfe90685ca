/*
 * Builds a typed holder for the activity_view_raffle_prize layout, which holds a RecyclerView and
 * whose RelativeLayout root also serves as contentRootView. The inflate overloads create the tree
 * and hand the root to bind, which requires the recycler view to exist.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityViewRafflePrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * Filled by looking up R.id.recycler_view below the root; bind never puts null here in a holder
   * it returns.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityViewRafflePrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewRafflePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewRafflePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent. The manual addView below does the
    // attaching, so the view is attached at most once.
    View root = inflater.inflate(R.layout.activity_view_raffle_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRafflePrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityViewRafflePrizeBinding((RelativeLayout) rootView, contentRootView, recyclerView);
    }
    // recycler_view is the only ID looked up, so a failure here always names that view, for
    // example when the layout lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
