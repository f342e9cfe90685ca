/*
 * Binds the contact_point_item_view layout by attaching it into a caller-supplied parent, which
 * then serves as the binding's root. bind finds an AppCompatImageView with id arrow and TextViews
 * with ids name and status under that root, and builds the binding only when all three are
 * present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ContactPointItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private ContactPointItemViewBinding(@NonNull View rootView, @NonNull AppCompatImageView arrow,
      @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPointItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order arrow, name, status. The first one that comes back null decides
    // which id is named in the message.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ContactPointItemViewBinding(rootView, arrow, name, status);
    }
    // getResourceName converts the stored integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Unlike an inflate that returns a fresh root, this one returns a binding whose getRoot is the
   * caller's own parent group.
   */
  @NonNull
  public static ContactPointItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, because the layout is inflated into it and then bound
    // through it.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    inflater.inflate(R.layout.contact_point_item_view, parent);
    // Binds parent rather than the inflated view, so the three lookups search every child of
    // parent.
    return bind(parent);
  }
}
