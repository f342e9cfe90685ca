/*
 * Wraps the bellenor_page_scheduled layout and exposes its send button and two texts. The inflate
 * overloads inflate the layout, attach it to parent only when asked, and call bind. bind looks
 * each child up by id and constructs the binding only when every lookup returns a view. A failed
 * lookup ends the search, and its id is put into the message passed to
 * DispatchCallbacks.throwNullPointer.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_page_scheduled: a send button with title and description texts, all children
 * of a LinearLayout root.
 */
public final class BellenorPageScheduledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSendBellenor;

  @NonNull
  public final TextView scheduledDescription;

  @NonNull
  public final TextView scheduledTitle;

  private BellenorPageScheduledBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSendBellenor, @NonNull TextView scheduledDescription,
      @NonNull TextView scheduledTitle) {
    this.rootView = rootView;
    this.buttonSendBellenor = buttonSendBellenor;
    this.scheduledDescription = scheduledDescription;
    this.scheduledTitle = scheduledTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bellenor_page_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageScheduledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.button_send_bellenor;
      // Only descendants of the root are searched; a view of another class with this id fails the
      // assignment with ClassCastException.
      MaterialButton buttonSendBellenor = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendBellenor == null) {
        break missingId;
      }

      id = R.id.scheduled_description;
      TextView scheduledDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDescription == null) {
        break missingId;
      }

      id = R.id.scheduled_title;
      TextView scheduledTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout root is a LinearLayout.
      return new BellenorPageScheduledBinding((LinearLayout) rootView, buttonSendBellenor,
          scheduledDescription, scheduledTitle);
    }
    // Names the first missing view, checked in the order button_send_bellenor, scheduled_description,
    // scheduled_title.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
