/*
 * Binds the campaigns_empty_state layout, rooted in a CardView, to ten child fields. These are the
 * title, the description, two button rows with their buttons, and a frame holding an image.
 * inflate produces the tree, and bind resolves each child by ID in a fixed order. bind either
 * returns a fully populated binding or throws on the first absent view. The final fields and
 * getRoot let callers show, hide or wire these views without looking them up again.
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

public final class CampaignsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final MaterialButton campaignsEmptyStateAdminActionCreate;

  @NonNull
  public final MaterialButton campaignsEmptyStateAdminActionHelp;

  @NonNull
  public final LinearLayout campaignsEmptyStateAdminActions;

  @NonNull
  public final TextView campaignsEmptyStateDescription;

  @NonNull
  public final TextView campaignsEmptyStateTitle;

  @NonNull
  public final MaterialButton campaignsEmptyStateUserActionHelp;

  @NonNull
  public final MaterialButton campaignsEmptyStateUserActionTipContactPerson;

  @NonNull
  public final LinearLayout campaignsEmptyStateUserActions;

  @NonNull
  public final FrameLayout campaignsEmptyStateVideo;

  @NonNull
  public final ImageView campaignsEmptyStateVideoImage;

  /**
   * Only bind calls this constructor, and each argument is non-null by then. The fields are final,
   * so a binding always refers to the same view tree it was built from.
   */
  private CampaignsEmptyStateBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull MaterialButton campaignsEmptyStateAdminActionCreate,
      @NonNull MaterialButton campaignsEmptyStateAdminActionHelp,
      @NonNull LinearLayout campaignsEmptyStateAdminActions,
      @NonNull TextView campaignsEmptyStateDescription,
      @NonNull TextView campaignsEmptyStateTitle,
      @NonNull MaterialButton campaignsEmptyStateUserActionHelp,
      @NonNull MaterialButton campaignsEmptyStateUserActionTipContactPerson,
      @NonNull LinearLayout campaignsEmptyStateUserActions,
      @NonNull FrameLayout campaignsEmptyStateVideo,
      @NonNull ImageView campaignsEmptyStateVideoImage) {
    this.rootView = rootView;
    this.campaignsEmptyStateAdminActionCreate = campaignsEmptyStateAdminActionCreate;
    this.campaignsEmptyStateAdminActionHelp = campaignsEmptyStateAdminActionHelp;
    this.campaignsEmptyStateAdminActions = campaignsEmptyStateAdminActions;
    this.campaignsEmptyStateDescription = campaignsEmptyStateDescription;
    this.campaignsEmptyStateTitle = campaignsEmptyStateTitle;
    this.campaignsEmptyStateUserActionHelp = campaignsEmptyStateUserActionHelp;
    this.campaignsEmptyStateUserActionTipContactPerson = campaignsEmptyStateUserActionTipContactPerson;
    this.campaignsEmptyStateUserActions = campaignsEmptyStateUserActions;
    this.campaignsEmptyStateVideo = campaignsEmptyStateVideo;
    this.campaignsEmptyStateVideoImage = campaignsEmptyStateVideoImage;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the card rather than the parent. That
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.campaigns_empty_state, parent, false);
    // Attaching requires a non-null parent; passing true with null fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups is required and none is optional. A layout variant lacking either
    // action row, or the video frame, cannot be bound and ends in the exception below.
    missingId: {
      // id is reassigned before every lookup, so the error path can report exactly which ID
      // failed. Earlier IDs in this order are reported first when several are missing.
      id = R.id.campaigns_empty_state_admin_action_create;
      // The result is typed to match the field. A view with this ID that is not a MaterialButton
      // raises ClassCastException rather than the missing-view error.
      MaterialButton campaignsEmptyStateAdminActionCreate = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateAdminActionCreate == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_admin_action_help;
      MaterialButton campaignsEmptyStateAdminActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateAdminActionHelp == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_admin_actions;
      LinearLayout campaignsEmptyStateAdminActions = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateAdminActions == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_description;
      TextView campaignsEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_title;
      TextView campaignsEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_user_action_help;
      MaterialButton campaignsEmptyStateUserActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateUserActionHelp == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_user_action_tip_contact_person;
      MaterialButton campaignsEmptyStateUserActionTipContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateUserActionTipContactPerson == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_user_actions;
      LinearLayout campaignsEmptyStateUserActions = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateUserActions == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_video;
      FrameLayout campaignsEmptyStateVideo = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateVideo == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_video_image;
      ImageView campaignsEmptyStateVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateVideoImage == null) {
        break missingId;
      }

      // rootView must be a CardView. Any other root type fails this cast even if all ten children
      // were found.
      return new CampaignsEmptyStateBinding((androidx.cardview.widget.CardView) rootView,
          campaignsEmptyStateAdminActionCreate, campaignsEmptyStateAdminActionHelp,
          campaignsEmptyStateAdminActions, campaignsEmptyStateDescription,
          campaignsEmptyStateTitle, campaignsEmptyStateUserActionHelp,
          campaignsEmptyStateUserActionTipContactPerson, campaignsEmptyStateUserActions,
          campaignsEmptyStateVideo, campaignsEmptyStateVideoImage);
    }
    // Only reached through a break. The message carries the full resource name, package:id/entry,
    // of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
