/*
 * Wraps the response empty-state layout: a FrameLayout root with an icon, a note text view and a
 * main text view. The empty field is the root itself, cast in bind rather than looked up as a
 * child, so empty and getRoot() are one object. bind checks icon, note_only_visible_for_hosts and
 * text in that order and reports the first one missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class RecipientsBellenorResponseEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView noteOnlyVisibleForHosts;

  @NonNull
  public final TextView text;

  private RecipientsBellenorResponseEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout empty, @NonNull AppCompatImageView icon,
      @NonNull TextView noteOnlyVisibleForHosts, @NonNull TextView text) {
    this.rootView = rootView;
    this.empty = empty;
    this.icon = icon;
    this.noteOnlyVisibleForHosts = noteOnlyVisibleForHosts;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsBellenorResponseEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsBellenorResponseEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root. addView attaches it below on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.recipients_bellenor_response_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsBellenorResponseEmptyViewBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before the missing-view checks.
      FrameLayout empty = (FrameLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.note_only_visible_for_hosts;
      // A type mismatch here throws ClassCastException rather than counting as missing, since the
      // generic lookup's result is cast on assignment.
      TextView noteOnlyVisibleForHosts = ViewBindings.findChildViewById(rootView, id);
      if (noteOnlyVisibleForHosts == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RecipientsBellenorResponseEmptyViewBinding((FrameLayout) rootView, empty, icon,
          noteOnlyVisibleForHosts, text);
    }
    // Example: icon found and the note absent leaves id at R.id.note_only_visible_for_hosts, so
    // text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
