/*
 * Wraps fragment_subscription_list, a FrameLayout root holding an empty-state TextView, a
 * ProgressBar and a RecyclerView. inflate builds the tree and passes its root to bind. bind finds
 * the three children in order and returns a binding only when every one exists; otherwise it
 * reports the first id it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentSubscriptionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSubscriptionListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyText, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the layout root, not the parent, because attachToRoot is false. Manual
    // attachment below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error names the missing view.
    int id;
    // Order is empty_text, progress, recycler_view. If progress and recycler_view are both
    // missing, only progress is named, since the first break skips the rest.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root of the wrong type
      // still reaches the lookups first.
      return new FragmentSubscriptionListBinding((FrameLayout) rootView, emptyText, progress,
          recyclerView);
    }
    // The resource name of the failing id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: " + missingId);
    return null;
  }
}
