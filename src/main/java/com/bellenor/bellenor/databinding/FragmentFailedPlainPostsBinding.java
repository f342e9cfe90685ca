/*
 * Binds the fragment_failed_plain_posts layout: a ConstraintLayout root containing a TextView, a
 * LinearLayout and a RecyclerView, exposed as emptyStatus, emptyView and recyclerView. The inflate
 * methods create the view tree and delegate to bind, which checks the three children in a fixed
 * order and builds the binding only when all of them are found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentFailedPlainPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyStatus;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFailedPlainPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyStatus, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStatus = emptyStatus;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailedPlainPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailedPlainPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately means the root is attached at
    // most once, and only when attachToParent is true; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_failed_plain_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailedPlainPostsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a failure can report which view is missing.
    int id;
    missingId: {
      // empty_status is checked first. A layout lacking both it and empty_view reports only
      // "com.bellenor.bellenor:id/empty_status".
      id = R.id.empty_status;
      TextView emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when both empty_status and empty_view exist; a missing recycler view is
      // reported as "com.bellenor.bellenor:id/recycler_view".
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentFailedPlainPostsBinding((ConstraintLayout) rootView, emptyStatus,
          emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
