/*
 * Gives typed access to the three text views of the empty bonus personal history layout, whose
 * root is a LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each child by id and, if one is not found, throws with the resource name of the first
 * missing child. The finished object exposes the children as final fields, and getRoot returns the
 * tree so it can be placed on screen.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class EmptyBonusPersonalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStatesContactSupport;

  @NonNull
  public final TextView emptyStatesMessage;

  @NonNull
  public final TextView emptyStatesTitle;

  /**
   * The constructor is private, so every instance comes from bind, after all three children have
   * been found.
   */
  private EmptyBonusPersonalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStatesContactSupport, @NonNull TextView emptyStatesMessage,
      @NonNull TextView emptyStatesTitle) {
    this.rootView = rootView;
    this.emptyStatesContactSupport = emptyStatesContactSupport;
    this.emptyStatesMessage = emptyStatesMessage;
    this.emptyStatesTitle = emptyStatesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBonusPersonalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout attributes are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBonusPersonalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build fitting layout params, but attaching is left to
    // the flag. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.empty_bonus_personal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBonusPersonalHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in the order contact support, message, title. id always holds the last
    // id tried, so if both message and title are absent, the error names the message id.
    missingId: {
      id = R.id.empty_states_contact_support;
      TextView emptyStatesContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesContactSupport == null) {
        break missingId;
      }

      id = R.id.empty_states_message;
      TextView emptyStatesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesMessage == null) {
        break missingId;
      }

      id = R.id.empty_states_title;
      TextView emptyStatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other view type
      // throws ClassCastException here.
      return new EmptyBonusPersonalHistoryBinding((LinearLayout) rootView,
          emptyStatesContactSupport, emptyStatesMessage, emptyStatesTitle);
    }
    // getResourceName turns the failing integer id back into its readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
