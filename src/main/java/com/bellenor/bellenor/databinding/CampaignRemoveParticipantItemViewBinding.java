/*
 * Binds the campaign_remove_participant_item_view layout to typed fields. These are two
 * MaterialButtons, image and text views, project widgets CircleImageView and CircularColorsView,
 * and several containers. bind searches for eight children by ID. It fills contactItemView from
 * the root itself rather than by a search. If every lookup succeeds, one constructor call stores
 * all ten references. If any lookup fails, control jumps to a shared error path.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;
import com.bellenor.view.widgets.CircularColorsView;

import unnamed.DispatchCallbacks;

public final class CampaignRemoveParticipantItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final MaterialButton buttonUndo;

  @NonNull
  public final CircularColorsView colors;

  /**
   * The same object as rootView and getRoot(). It is set by a cast in bind, because
   * ViewBindings.findChildViewById searches only below the root and would not find the root's own
   * view.
   */
  @NonNull
  public final LinearLayout contactItemView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView iconContactType;

  @NonNull
  public final TextView name;

  private CampaignRemoveParticipantItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull MaterialButton buttonRemove, @NonNull MaterialButton buttonUndo,
      @NonNull CircularColorsView colors, @NonNull LinearLayout contactItemView,
      @NonNull LinearLayout content, @NonNull ImageView iconContactType, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.buttonRemove = buttonRemove;
    this.buttonUndo = buttonUndo;
    this.colors = colors;
    this.contactItemView = contactItemView;
    this.content = content;
    this.iconContactType = iconContactType;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignRemoveParticipantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the item view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignRemoveParticipantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the addView below decides attachment. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.campaign_remove_participant_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignRemoveParticipantItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so a break leaves id on the first missing view. For
    // example, if avatar, avatar_frame and button_remove resolve but button_undo does not, the
    // message names button_undo. The root-based contactItemView step does no lookup and so never
    // breaks.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.button_remove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.button_undo;
      MaterialButton buttonUndo = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndo == null) {
        break missingId;
      }

      id = R.id.colors;
      CircularColorsView colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      // The root view itself is the contact item view.
      LinearLayout contactItemView = (LinearLayout) rootView;

      // The remaining lookups for content, icon_contact_type and name follow the root step and can
      // still fail independently.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_contact_type;
      ImageView iconContactType = ViewBindings.findChildViewById(rootView, id);
      if (iconContactType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as contactItemView, so both fields refer to one
      // LinearLayout. A non-LinearLayout root throws ClassCastException at either cast.
      return new CampaignRemoveParticipantItemViewBinding((LinearLayout) rootView, avatar,
          avatarFrame, buttonRemove, buttonUndo, colors, contactItemView, content, iconContactType,
          name);
    }
    // Looks up the readable resource name of the failing ID, such as package:id/button_undo, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
