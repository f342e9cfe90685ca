/*
 * Connects the views of the behalf_of_response layout to typed fields: a header view and two
 * checkable buttons for accept and decline. inflate places the layout's views directly into a
 * given parent and then runs bind on that parent, so the parent becomes the binding's root. bind
 * looks up the three children by ID in a fixed order and builds the binding only when all are
 * found; otherwise it reports the first missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckableButton;
import com.bellenor.view.widgets.BellenorBehalfHeaderView;

import unnamed.DispatchCallbacks;

public final class BehalfOfResponseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BellenorBehalfHeaderView behalfHeader;

  @NonNull
  public final CheckableButton buttonAccept;

  @NonNull
  public final CheckableButton buttonDecline;

  /**
   * Only bind calls this, and only after each of the three lookups has returned a view.
   */
  private BehalfOfResponseBinding(@NonNull View rootView,
      @NonNull BellenorBehalfHeaderView behalfHeader, @NonNull CheckableButton buttonAccept,
      @NonNull CheckableButton buttonDecline) {
    this.rootView = rootView;
    this.behalfHeader = behalfHeader;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BehalfOfResponseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.behalf_header;
      // findChildViewById searches the children of rootView, so rootView itself is never matched
      // against these IDs.
      BellenorBehalfHeaderView behalfHeader = ViewBindings.findChildViewById(rootView, id);
      if (behalfHeader == null) {
        break missingId;
      }

      id = R.id.button_accept;
      CheckableButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_decline;
      CheckableButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      return new BehalfOfResponseBinding((View) rootView, behalfHeader, buttonAccept,
          buttonDecline);
    }
    // The name carries package and type, e.g. "com.bellenor.bellenor:id/button_accept" when the accept
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The return that follows is reached only if this call returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static BehalfOfResponseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is needed because the two-argument inflate attaches the new views to it, and bind
    // then searches that parent.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    inflater.inflate(R.layout.behalf_of_response, parent);
    // bind gets the parent rather than a new view, so getRoot returns the parent and the three
    // views are looked up among its children.
    return bind(parent);
  }
}
