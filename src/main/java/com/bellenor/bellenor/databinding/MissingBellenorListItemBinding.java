/*
 * Builds typed access to a list-item layout whose LinearLayout root holds a card frame, a check
 * icon, a date card, three text views and an included availability label. inflate produces the
 * view tree and calls bind. bind looks up each child by id, binds the include through
 * AvailabilityRequestLabelBinding.bind, and passes all of them to the private constructor. A
 * missing child ends binding with its resource name in the message.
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
import com.bellenor.view.widgets.DateCardView;

import unnamed.DispatchCallbacks;

/**
 * Binds R.layout.missing_bellenor_list_item. The availability label is an included layout held as its
 * own binding.
 */
public final class MissingBellenorListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvailabilityRequestLabelBinding availabilityRequestLabel;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final CheckView checkIcon;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final DateCardView eventDateCard;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView heading;

  private MissingBellenorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvailabilityRequestLabelBinding availabilityRequestLabel,
      @NonNull FrameLayout cardFrame, @NonNull CheckView checkIcon, @NonNull TextView datetime,
      @NonNull DateCardView eventDateCard, @NonNull TextView groupName, @NonNull TextView heading) {
    this.rootView = rootView;
    this.availabilityRequestLabel = availabilityRequestLabel;
    this.cardFrame = cardFrame;
    this.checkIcon = checkIcon;
    this.datetime = datetime;
    this.eventDateCard = eventDateCard;
    this.groupName = groupName;
    this.heading = heading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingBellenorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingBellenorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only if attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.missing_bellenor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingBellenorListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this id and a later one are both absent, the message names
      // availability_request_label.
      id = R.id.availability_request_label;
      View availabilityRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRequestLabel == null) {
        break missingId;
      }
      // The include's binding performs its own child checks before the remaining lookups here run.
      AvailabilityRequestLabelBinding binding_availabilityRequestLabel = AvailabilityRequestLabelBinding.bind(availabilityRequestLabel);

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

      id = R.id.event_date_card;
      // The assignment casts to DateCardView. Another class under this id throws
      // ClassCastException rather than reaching the null check.
      DateCardView eventDateCard = ViewBindings.findChildViewById(rootView, id);
      if (eventDateCard == null) {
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MissingBellenorListItemBinding((LinearLayout) rootView,
          binding_availabilityRequestLabel, cardFrame, checkIcon, datetime, eventDateCard, groupName,
          heading);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
