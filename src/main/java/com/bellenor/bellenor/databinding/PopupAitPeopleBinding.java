/*
 * Binds a popup layout whose FrameLayout root contains a CardView and a RecyclerView. bind looks
 * up the card and the list by ID and throws for the first absent one. It exposes the root twice,
 * through getRoot and through the public root field, and both are the same object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class PopupAitPeopleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same FrameLayout that getRoot returns, set by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout root;

  private PopupAitPeopleBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView recycler, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recycler = recycler;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAitPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAitPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the FrameLayout itself. It is then
    // added to the parent on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_ait_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAitPeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root's own view is taken by cast
      // instead of lookup. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new PopupAitPeopleBinding((FrameLayout) rootView, cardView, recycler, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
