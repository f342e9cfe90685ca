/*
 * Binds the popup_mentioned_people layout: a FrameLayout root containing a CardView and a
 * RecyclerView. inflate builds the tree and calls bind. bind requires both children by id and
 * throws a NullPointerException naming the first missing one, checking card_view before recycler.
 * The root is also exposed as the root field.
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

public final class PopupMentionedPeopleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Filled in bind by casting rootView rather than by an id lookup, so it is the same FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  private PopupMentionedPeopleBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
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
  public static PopupMentionedPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMentionedPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that root is the FrameLayout itself; attaching, when
    // requested, is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_mentioned_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMentionedPeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched, so a break reports that id. If card_view is missing,
    // recycler is never looked up.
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

      // The cast runs only after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      return new PopupMentionedPeopleBinding((FrameLayout) rootView, cardView, recycler, root);
    }
    // The message carries the full resource name of the missing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
