/*
 * Wraps an inflated bellenor_page_child_event_buttons layout and exposes its two MaterialButton
 * children as public fields beside the LinearLayout root. Both inflate overloads end in bind,
 * which looks the buttons up by id in a fixed order and constructs the binding only once each
 * lookup has returned a view. On the first failed lookup, bind passes a message naming that id to
 * DispatchCallbacks.throwNullPointer instead of constructing anything.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Holds the two buttons of the bellenor_page_child_event_buttons layout; a binding is only built once
 * both were found.
 */
public final class BellenorPageChildEventButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnMessageNonSelected;

  @NonNull
  public final MaterialButton btnSelectPeople;

  private BellenorPageChildEventButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnMessageNonSelected, @NonNull MaterialButton btnSelectPeople) {
    this.rootView = rootView;
    this.btnMessageNonSelected = btnMessageNonSelected;
    this.btnSelectPeople = btnSelectPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageChildEventButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageChildEventButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without attaching it; attaching is then done by hand, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bellenor_page_child_event_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageChildEventButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // is what the message below reports.
    missingId: {
      id = R.id.btn_message_non_selected;
      MaterialButton btnMessageNonSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageNonSelected == null) {
        break missingId;
      }

      id = R.id.btn_select_people;
      MaterialButton btnSelectPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPeople == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BellenorPageChildEventButtonsBinding((LinearLayout) rootView, btnMessageNonSelected,
          btnSelectPeople);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
