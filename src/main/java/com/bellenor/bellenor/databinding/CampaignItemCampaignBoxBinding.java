/*
 * Turns the campaign_item_campaign_box layout into typed view references for a card. The card
 * holds buttons, text, a media area with a player view, a list view and a single image, and a
 * share and mute icon. inflate builds the tree and passes its root to bind. bind requires all
 * fifteen child ids to be present and checks them in a fixed order, stopping at the first that is
 * absent and sending its resource name to DispatchCallbacks.throwNullPointer. The binding only
 * collects views: it attaches no adapter to multiImage, no player to playerView and no click
 * listeners, so callers must set these up on the returned fields.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RoundedGifImageView;

import unnamed.DispatchCallbacks;

public final class CampaignItemCampaignBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButtonLeft;

  @NonNull
  public final MaterialButton actionButtonRight;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout mediaLayout;

  /**
   * multiImage is a RecyclerView with no adapter or layout manager set here, so it shows nothing
   * until a caller configures it.
   */
  @NonNull
  public final RecyclerView multiImage;

  @NonNull
  public final AppCompatImageView muteButton;

  /**
   * playerView is a media3 PlayerView that this binding connects to no player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RoundedGifImageView singleImage;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView title;

  private CampaignItemCampaignBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButtonLeft, @NonNull MaterialButton actionButtonRight,
      @NonNull LinearLayout buttonLayout, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentView, @NonNull TextView description,
      @NonNull ConstraintLayout mediaLayout, @NonNull RecyclerView multiImage,
      @NonNull AppCompatImageView muteButton, @NonNull PlayerView playerView,
      @NonNull TextView sectionTitle, @NonNull ImageView shareIcon,
      @NonNull RoundedGifImageView singleImage, @NonNull TextView tagView,
      @NonNull TextView title) {
    // All fifteen fields are final and assigned once from views that bind has already checked for
    // null.
    this.rootView = rootView;
    this.actionButtonLeft = actionButtonLeft;
    this.actionButtonRight = actionButtonRight;
    this.buttonLayout = buttonLayout;
    this.cardView = cardView;
    this.contentView = contentView;
    this.description = description;
    this.mediaLayout = mediaLayout;
    this.multiImage = multiImage;
    this.muteButton = muteButton;
    this.playerView = playerView;
    this.sectionTitle = sectionTitle;
    this.shareIcon = shareIcon;
    this.singleImage = singleImage;
    this.tagView = tagView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignItemCampaignBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignItemCampaignBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attach is false; attachToParent then adds
    // the root by hand, and a null parent with a true flag throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.campaign_item_campaign_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignItemCampaignBoxBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Each lookup is scoped to rootView's children, so ids such as section_title and single_image,
    // which other bindings also use, resolve only within this inflated card. If several ids are
    // missing, only the earliest in this order, starting with action_button_left, is reported.
    missingId: {
      id = R.id.action_button_left;
      MaterialButton actionButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLeft == null) {
        break missingId;
      }

      id = R.id.action_button_right;
      MaterialButton actionButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonRight == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.media_layout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.multi_image;
      RecyclerView multiImage = ViewBindings.findChildViewById(rootView, id);
      if (multiImage == null) {
        break missingId;
      }

      id = R.id.mute_button;
      AppCompatImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // singleImage must be found as a RoundedGifImageView; the generic lookup casts to that type.
      id = R.id.single_image;
      RoundedGifImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new CampaignItemCampaignBoxBinding((ConstraintLayout) rootView, actionButtonLeft,
          actionButtonRight, buttonLayout, cardView, contentView, description, mediaLayout,
          multiImage, muteButton, playerView, sectionTitle, shareIcon, singleImage, tagView, title);
    }
    // id still holds the value set just before the failed lookup. For example, if only mute_button
    // is absent, id is R.id.mute_button here.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
