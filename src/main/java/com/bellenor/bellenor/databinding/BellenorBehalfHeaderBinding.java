/*
 * Binds the three text views of the behalf header after inflating them directly into a container
 * the caller supplies. The two-argument inflate attaches the layout's views to that parent and
 * then calls bind on the parent itself. As a result, getRoot returns the caller's container, not a
 * view created here. bind looks up behalf_note, behalf_text and behalf_title among the children of
 * whatever view it receives.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_behalf_header. Its views go straight into a caller's container, which then
 * acts as the root.
 */
public final class BellenorBehalfHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView behalfNote;

  @NonNull
  public final TextView behalfText;

  @NonNull
  public final TextView behalfTitle;

  private BellenorBehalfHeaderBinding(@NonNull View rootView, @NonNull TextView behalfNote,
      @NonNull TextView behalfText, @NonNull TextView behalfTitle) {
    this.rootView = rootView;
    this.behalfNote = behalfNote;
    this.behalfText = behalfText;
    this.behalfTitle = behalfTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorBehalfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so null is checked here and reported as
    // "parent" before any inflation.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // Calling inflate with a parent and no attach flag attaches the inflated views to that parent,
    // so calling this twice on one container adds a second set of views.
    inflater.inflate(R.layout.bellenor_behalf_header, parent);
    return bind(parent);
  }

  @NonNull
  public static BellenorBehalfHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the first missing view, checked
      // in the order note, text, title.
      id = R.id.behalf_note;
      TextView behalfNote = ViewBindings.findChildViewById(rootView, id);
      if (behalfNote == null) {
        break missingId;
      }

      id = R.id.behalf_text;
      TextView behalfText = ViewBindings.findChildViewById(rootView, id);
      if (behalfText == null) {
        break missingId;
      }

      id = R.id.behalf_title;
      TextView behalfTitle = ViewBindings.findChildViewById(rootView, id);
      if (behalfTitle == null) {
        break missingId;
      }

      // No cast is needed, because the root is whatever container the views were inflated into and
      // may be of any type.
      return new BellenorBehalfHeaderBinding(rootView, behalfNote, behalfText, behalfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
