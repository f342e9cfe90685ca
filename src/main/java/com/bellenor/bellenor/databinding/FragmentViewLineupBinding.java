/*
 * Wraps the view tree inflated from the fragment_view_lineup layout so callers reach its seven
 * required child views through typed final fields instead of repeated lookups. Either inflate
 * overload builds the tree and hands it to bind. bind finds every child by id in a fixed order and
 * creates the binding only when all of them are present. bind can also be called on a tree that
 * was inflated elsewhere, as long as its root is a NestedScrollView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.InlineAlertView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellenor.view.widgets.lineup.LineupView;

import unnamed.DispatchCallbacks;

public final class FragmentViewLineupBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView iconLineupVisibility;

  @NonNull
  public final LinearLayout layoutSubstitute;

  @NonNull
  public final RoundedImageView lineupAssets;

  @NonNull
  public final LineupView lineupView;

  @NonNull
  public final RecyclerView substitutes;

  @NonNull
  public final InlineAlertView tipsView;

  @NonNull
  public final TextView tvSubstitutes;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private FragmentViewLineupBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView iconLineupVisibility, @NonNull LinearLayout layoutSubstitute,
      @NonNull RoundedImageView lineupAssets, @NonNull LineupView lineupView,
      @NonNull RecyclerView substitutes, @NonNull InlineAlertView tipsView,
      @NonNull TextView tvSubstitutes) {
    this.rootView = rootView;
    this.iconLineupVisibility = iconLineupVisibility;
    this.layoutSubstitute = layoutSubstitute;
    this.lineupAssets = lineupAssets;
    this.lineupView = lineupView;
    this.substitutes = substitutes;
    this.tipsView = tipsView;
    this.tvSubstitutes = tvSubstitutes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, so parent only supplies layout
    // params here. Attaching is done separately below, which means attachToParent may be true only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewLineupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block. Reaching the code after the block
    // therefore means a view was missing, and the return inside is reached only when all seven
    // lookups succeed.
    missingId: {
      id = R.id.icon_lineup_visibility;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. It
      // yields null when rootView is not a ViewGroup or when no descendant has the id.
      AppCompatImageView iconLineupVisibility = ViewBindings.findChildViewById(rootView, id);
      if (iconLineupVisibility == null) {
        break missingId;
      }

      id = R.id.layout_substitute;
      LinearLayout layoutSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubstitute == null) {
        break missingId;
      }

      id = R.id.lineup_assets;
      RoundedImageView lineupAssets = ViewBindings.findChildViewById(rootView, id);
      if (lineupAssets == null) {
        break missingId;
      }

      id = R.id.lineup_view;
      LineupView lineupView = ViewBindings.findChildViewById(rootView, id);
      if (lineupView == null) {
        break missingId;
      }

      id = R.id.substitutes;
      RecyclerView substitutes = ViewBindings.findChildViewById(rootView, id);
      if (substitutes == null) {
        break missingId;
      }

      id = R.id.tips_view;
      InlineAlertView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.tv_substitutes;
      TextView tvSubstitutes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstitutes == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView. Another tree with the same child ids
      // but a different root type fails here with a ClassCastException.
      return new FragmentViewLineupBinding((NestedScrollView) rootView, iconLineupVisibility,
          layoutSubstitute, lineupAssets, lineupView, substitutes, tipsView, tvSubstitutes);
    }
    // Example: if tips_view is absent, id still equals R.id.tips_view, and getResourceName turns
    // it into the full resource name appended to the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
