/*
 * Binds the player spotlight layout: inflate builds the tree from
 * R.layout.activity_player_spotlight, and bind fetches the floating button, empty view, list and
 * toolbar by id under a ConstraintLayout root. The toolbar is not kept as a view. Instead it is
 * passed to BellenorToolbarBinding.bind, so this holder carries a nested binding, and its own
 * checks cover only its four direct lookups.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityPlayerSpotlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding built from the view with id toolbar; the toolbar's inner views are reached
   * through this object.
   */
  @NonNull
  public final BellenorToolbarBinding toolbar;

  private ActivityPlayerSpotlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton efabButton, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView recyclerView, @NonNull BellenorToolbarBinding toolbar) {
    this.rootView = rootView;
    this.efabButton = efabButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_player_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerSpotlightBinding bind(@NonNull View rootView) {
    // Last id tried; after a failed lookup it is the id named in the error message.
    int id;
    missingId: {
      id = R.id.efab_button;
      ExtendedFloatingActionButton efabButton = ViewBindings.findChildViewById(rootView, id);
      if (efabButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only its presence is checked here, and its contents are left
      // to the nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Views inside the toolbar are checked by BellenorToolbarBinding.bind, not by the labelled
      // block here.
      BellenorToolbarBinding binding_toolbar = BellenorToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all four lookups succeed.
      return new ActivityPlayerSpotlightBinding((ConstraintLayout) rootView, efabButton, emptyView,
          recyclerView, binding_toolbar);
    }
    // Reached from any of the four breaks, with id naming the view that was not found.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
