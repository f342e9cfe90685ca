/*
 * Inflates or wraps the bellenor_chat_item_view layout and exposes its root and seven child views
 * as typed final fields. Both inflate overloads lead to bind. bind looks up each child by id in a
 * fixed order and only then builds the instance through the private constructor, so a binding
 * never exists with a null field. A missing child ends the lookup with a NullPointerException
 * naming that id. A child or root of the wrong class fails with ClassCastException instead.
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
import com.bellenor.view.widgets.DateCardView;
import com.bellenor.view.widgets.BellenorChatItemView;

/**
 * Binding for bellenor_chat_item_view. The root must be a BellenorChatItemView holding seven required
 * descendants.
 */
public final class BellenorChatItemViewBinding implements ViewBinding {
  @NonNull
  private final BellenorChatItemView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final DateCardView eventDateCard;

  @NonNull
  public final TextView eventDatetime;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView bellenorHeading;

  private BellenorChatItemViewBinding(@NonNull BellenorChatItemView rootView,
      @NonNull AppCompatImageView arrow, @NonNull FrameLayout cardFrame,
      @NonNull DateCardView eventDateCard, @NonNull TextView eventDatetime,
      @NonNull TextView groupName, @NonNull View horizontalDivider,
      @NonNull TextView bellenorHeading) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardFrame = cardFrame;
    this.eventDateCard = eventDateCard;
    this.eventDatetime = eventDatetime;
    this.groupName = groupName;
    this.horizontalDivider = horizontalDivider;
    this.bellenorHeading = bellenorHeading;
  }

  @Override
  @NonNull
  public BellenorChatItemView getRoot() {
    return rootView;
  }

  /**
   * Creates a detached item: with no parent, the inflated root gets no layout params from a
   * container, so the caller must supply them when adding it.
   */
  @NonNull
  public static BellenorChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout params for
    // the root, and attaching is done by hand below so bind always receives the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.bellenor_chat_item_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException; with
      // false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorChatItemViewBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the first child view that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are missing only the first one
      // is reported, arrow in the case where arrow is among them.
      id = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card_frame;
      FrameLayout cardFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.event_date_card;
      DateCardView eventDateCard = (DateCardView) ViewBindings.findChildViewById(rootView, id);
      if (eventDateCard == null) {
        break missingId;
      }

      id = R.id.event_datetime;
      TextView eventDatetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventDatetime == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      // The divider is taken as a plain View, so a view of any class under this id passes without
      // a cast.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.bellenor_heading;
      TextView bellenorHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bellenorHeading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // BellenorChatItemView, for example when bind is given a generic container.
      return new BellenorChatItemViewBinding((BellenorChatItemView) rootView, arrow, cardFrame,
          eventDateCard, eventDatetime, groupName, horizontalDivider, bellenorHeading);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/card_frame when only card_frame is missing, and that name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
