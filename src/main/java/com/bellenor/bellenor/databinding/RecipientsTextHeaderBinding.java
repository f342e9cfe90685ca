/*
 * Gives typed access to the recipients text header layout: a LinearLayout root, exposed privately
 * as the root and publicly as headerContainer, plus the TextView recipientsHeaderText found
 * beneath it. The inflate overloads inflate the layout and hand it to bind, and bind can also wrap
 * an already inflated view.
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

import unnamed.DispatchCallbacks;

public final class RecipientsTextHeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout headerContainer;

  @NonNull public final TextView recipientsHeaderText;

  private RecipientsTextHeaderBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer,
      @NonNull TextView recipientsHeaderText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.recipientsHeaderText = recipientsHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsTextHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // the optional attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.recipients_text_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsTextHeaderBinding bind(@NonNull View rootView) {
    // The container is the root itself, so this cast, not a lookup, supplies it; it fails for a
    // root that is not a LinearLayout.
    LinearLayout headerContainer = (LinearLayout) rootView;
    int id = R.id.recipients_header_text;
    // findChildViewById searches only below the root, so a root carrying this id would not count;
    // null here means the layout has no such view.
    TextView recipientsHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (recipientsHeaderText == null) {
      // The message ends with the full resource name of the missing id, so the layout lacking it
      // can be identified.
      DispatchCallbacks.throwNullPointer(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    return new RecipientsTextHeaderBinding(
        (LinearLayout) rootView, headerContainer, recipientsHeaderText);
  }
}
