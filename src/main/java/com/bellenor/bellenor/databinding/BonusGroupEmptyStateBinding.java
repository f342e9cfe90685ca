/*
 * Binds the bonus_group_empty_state layout, whose root is a CardView. The holder exposes a title,
 * a description and an image, two LinearLayout containers (admin actions and user actions) and
 * four MaterialButtons. inflate builds the tree and calls bind. bind runs nine lookups in a fixed
 * order and constructs the holder only when every one succeeds. The first lookup that returns null
 * stops the sequence, and its id is reported in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class BonusGroupEmptyStateBinding implements ViewBinding {
  /**
   * The root is a CardView rather than a LinearLayout, so getRoot and the cast in bind use that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton bonusAdminActionEnable;

  @NonNull
  public final MaterialButton bonusAdminActionHelp;

  /**
   * The admin-actions container is bound as its own field alongside the admin buttons.
   */
  @NonNull
  public final LinearLayout bonusEmptyStateAdminActions;

  @NonNull
  public final TextView bonusEmptyStateDescription;

  @NonNull
  public final ImageView bonusEmptyStateImage;

  @NonNull
  public final TextView bonusEmptyStateTitle;

  /**
   * The user-actions container is bound separately from the admin one, giving two independent
   * LinearLayout references.
   */
  @NonNull
  public final LinearLayout bonusEmptyStateUserActions;

  @NonNull
  public final MaterialButton bonusUserActionHelp;

  @NonNull
  public final MaterialButton bonusUserActionTipContactPerson;

  private BonusGroupEmptyStateBinding(@NonNull CardView rootView,
      @NonNull MaterialButton bonusAdminActionEnable,
      @NonNull MaterialButton bonusAdminActionHelp,
      @NonNull LinearLayout bonusEmptyStateAdminActions,
      @NonNull TextView bonusEmptyStateDescription, @NonNull ImageView bonusEmptyStateImage,
      @NonNull TextView bonusEmptyStateTitle, @NonNull LinearLayout bonusEmptyStateUserActions,
      @NonNull MaterialButton bonusUserActionHelp,
      @NonNull MaterialButton bonusUserActionTipContactPerson) {
    this.rootView = rootView;
    this.bonusAdminActionEnable = bonusAdminActionEnable;
    this.bonusAdminActionHelp = bonusAdminActionHelp;
    this.bonusEmptyStateAdminActions = bonusEmptyStateAdminActions;
    this.bonusEmptyStateDescription = bonusEmptyStateDescription;
    this.bonusEmptyStateImage = bonusEmptyStateImage;
    this.bonusEmptyStateTitle = bonusEmptyStateTitle;
    this.bonusEmptyStateUserActions = bonusEmptyStateUserActions;
    this.bonusUserActionHelp = bonusUserActionHelp;
    this.bonusUserActionTipContactPerson = bonusUserActionTipContactPerson;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusGroupEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusGroupEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the CardView root and not the parent. addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bonus_group_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusGroupEmptyStateBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching. After a break, id names the child that was not
    // found. For example, if bonus_empty_state_image and bonus_user_action_help are both missing,
    // the image id is reported because its lookup comes first.
    missingId: {
      id = R.id.bonus_admin_action_enable;
      MaterialButton bonusAdminActionEnable = ViewBindings.findChildViewById(rootView, id);
      if (bonusAdminActionEnable == null) {
        break missingId;
      }

      id = R.id.bonus_admin_action_help;
      MaterialButton bonusAdminActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (bonusAdminActionHelp == null) {
        break missingId;
      }

      // The containers are resolved as LinearLayout. A view with this id of another type would
      // fail when assigned to this variable, not through the null check.
      id = R.id.bonus_empty_state_admin_actions;
      LinearLayout bonusEmptyStateAdminActions = ViewBindings.findChildViewById(rootView, id);
      if (bonusEmptyStateAdminActions == null) {
        break missingId;
      }

      id = R.id.bonus_empty_state_description;
      TextView bonusEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.bonus_empty_state_image;
      ImageView bonusEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusEmptyStateImage == null) {
        break missingId;
      }

      id = R.id.bonus_empty_state_title;
      TextView bonusEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.bonus_empty_state_user_actions;
      LinearLayout bonusEmptyStateUserActions = ViewBindings.findChildViewById(rootView, id);
      if (bonusEmptyStateUserActions == null) {
        break missingId;
      }

      id = R.id.bonus_user_action_help;
      MaterialButton bonusUserActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (bonusUserActionHelp == null) {
        break missingId;
      }

      id = R.id.bonus_user_action_tip_contact_person;
      MaterialButton bonusUserActionTipContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (bonusUserActionTipContactPerson == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The root must be a CardView for the
      // cast to succeed.
      return new BonusGroupEmptyStateBinding((CardView) rootView, bonusAdminActionEnable,
          bonusAdminActionHelp, bonusEmptyStateAdminActions, bonusEmptyStateDescription,
          bonusEmptyStateImage, bonusEmptyStateTitle, bonusEmptyStateUserActions,
          bonusUserActionHelp, bonusUserActionTipContactPerson);
    }
    // Resolves the failing id to its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
