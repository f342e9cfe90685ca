/*
 * Gives typed access to the views of the external chat item layout. Callers reach bind in one of
 * two ways: inflate, which builds the layout and passes its root on, or bind called directly on a
 * view that is already inflated. bind looks up seven children by id in a fixed order and stops at
 * the first one it cannot find. The object it builds holds only the root and those seven
 * references, so it reflects whichever view tree it was built from.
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

import unnamed.DispatchCallbacks;

/**
 * Typed handles to the views of bellenor_external_chat_item_view, whose root must be a
 * BellenorChatItemView. Every field is non-null once bind returns.
 */
public final class BellenorExternalChatItemViewBinding implements ViewBinding {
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

  private BellenorExternalChatItemViewBinding(@NonNull BellenorChatItemView rootView,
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

  @NonNull
  public static BellenorExternalChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorExternalChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching the view. The view is then added by hand when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_external_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorExternalChatItemViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched at each step, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this order. If card_frame is absent, id is left at R.id.card_frame and only
      // that view is named, even when later views are also absent.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card_frame;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.event_date_card;
      DateCardView eventDateCard = ViewBindings.findChildViewById(rootView, id);
      if (eventDateCard == null) {
        break missingId;
      }

      id = R.id.event_datetime;
      TextView eventDatetime = ViewBindings.findChildViewById(rootView, id);
      if (eventDatetime == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.bellenor_heading;
      TextView bellenorHeading = ViewBindings.findChildViewById(rootView, id);
      if (bellenorHeading == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a BellenorChatItemView, for example
      // when bind receives a view from another layout.
      return new BellenorExternalChatItemViewBinding((BellenorChatItemView) rootView, arrow, cardFrame,
          eventDateCard, eventDatetime, groupName, horizontalDivider, bellenorHeading);
    }
    // getResourceName yields a string of the form package:id/entry, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
