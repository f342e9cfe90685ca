/*
 * Binds a layout whose root is a RadioGroup holding two RadioButtons. The root is stored twice, as
 * rootView and as eventTypeRadio. bind looks up the two buttons beneath it before it builds the
 * holder.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class MatchEventTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * Same object as rootView, because the group is the layout's root; no lookup is made for it.
   */
  @NonNull
  public final RadioGroup eventTypeRadio;

  @NonNull
  public final RadioButton radioEvent;

  @NonNull
  public final RadioButton radioMatch;

  private MatchEventTabLayoutBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup eventTypeRadio, @NonNull RadioButton radioEvent,
      @NonNull RadioButton radioMatch) {
    this.rootView = rootView;
    this.eventTypeRadio = eventTypeRadio;
    this.radioEvent = radioEvent;
    this.radioMatch = radioMatch;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only lends layout params.
    View root = inflater.inflate(R.layout.match_event_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RadioGroup fails with
      // ClassCastException even when both buttons exist.
      RadioGroup eventTypeRadio = (RadioGroup) rootView;

      // radio_event is checked first, so if both buttons are absent the error names it.
      id = R.id.radio_event;
      RadioButton radioEvent = ViewBindings.findChildViewById(rootView, id);
      if (radioEvent == null) {
        break missingId;
      }

      id = R.id.radio_match;
      RadioButton radioMatch = ViewBindings.findChildViewById(rootView, id);
      if (radioMatch == null) {
        break missingId;
      }

      return new MatchEventTabLayoutBinding((RadioGroup) rootView, eventTypeRadio, radioEvent,
          radioMatch);
    }
    // id here is radio_event or radio_match, whichever broke the block; the root is not looked up,
    // so it is never the id reported missing.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
