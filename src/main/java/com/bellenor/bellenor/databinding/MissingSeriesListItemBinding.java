/*
 * Gives typed access to a list-item layout with a LinearLayout root, a card frame, a check icon
 * and four text views. inflate creates the view tree and calls bind. bind finds each required
 * child in turn and builds the binding, or stops at the first missing id and reports its resource
 * name. None of its children is an included layout, so no nested binding is made.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;

import unnamed.DispatchCallbacks;

/**
 * Binds R.layout.missing_series_list_item. It uses the same child ids as
 * MissingBellenorListItemBinding except for repeat.
 */
public final class MissingSeriesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final CheckView checkIcon;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView repeat;

  private MissingSeriesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardFrame, @NonNull CheckView checkIcon, @NonNull TextView datetime,
      @NonNull TextView groupName, @NonNull TextView heading, @NonNull TextView repeat) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.checkIcon = checkIcon;
    this.datetime = datetime;
    this.groupName = groupName;
    this.heading = heading;
    this.repeat = repeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingSeriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingSeriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below attaches only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.missing_series_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingSeriesListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this labelled block leaves id on the
    // missing child. For example, with card_frame and check_icon present but datetime absent, the
    // third break reports datetime.
    missingId: {
      id = R.id.card_frame;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.check_icon;
      CheckView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.repeat;
      // Last lookup: the binding is built only when this one also succeeds.
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after every child was
      // found.
      return new MissingSeriesListItemBinding((LinearLayout) rootView, cardFrame, checkIcon,
          datetime, groupName, heading, repeat);
    }
    // getResourceName maps the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
