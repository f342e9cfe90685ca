/*
 * Binds the supported group item layout, whose root is a custom BonusSupportedGroupItemView, to
 * eight required child views. inflate builds the tree, and bind resolves each child in a fixed
 * order. It builds the binding only if all eight are present and otherwise throws with the first
 * missing id. getRoot returns the custom view type, so callers can reach that view's methods
 * without casting.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.fundraising.bonus.BonusSupportedGroupItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BonusSupportedGroupItemViewBinding implements ViewBinding {
  @NonNull
  private final BonusSupportedGroupItemView rootView;

  @NonNull
  public final LinearLayout bonusCollected;

  @NonNull
  public final TextView bonusCollectedText;

  @NonNull
  public final LinearLayout bonusContribution;

  @NonNull
  public final TextView bonusContributionText;

  @NonNull
  public final TextView bonusEmptyStateText;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class the layout uses for
   * bottom_divider.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * The lookup's generic return type is inferred as CircleImageView, so a different class under
   * group_image throws ClassCastException at the assignment rather than returning null.
   */
  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final TextView groupName;

  private BonusSupportedGroupItemViewBinding(@NonNull BonusSupportedGroupItemView rootView,
      @NonNull LinearLayout bonusCollected, @NonNull TextView bonusCollectedText,
      @NonNull LinearLayout bonusContribution, @NonNull TextView bonusContributionText,
      @NonNull TextView bonusEmptyStateText, @NonNull View bottomDivider,
      @NonNull CircleImageView groupImage, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.bonusCollected = bonusCollected;
    this.bonusCollectedText = bonusCollectedText;
    this.bonusContribution = bonusContribution;
    this.bonusContributionText = bonusContributionText;
    this.bonusEmptyStateText = bonusEmptyStateText;
    this.bottomDivider = bottomDivider;
    this.groupImage = groupImage;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public BonusSupportedGroupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusSupportedGroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusSupportedGroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params of its own type while attachToRoot is false, so the
    // returned view is this layout's root and can be passed straight to bind.
    View root = inflater.inflate(R.layout.bonus_supported_group_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusSupportedGroupItemViewBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // The first null lookup exits with id holding that view's id. For example, if only
    // bottom_divider is missing, five lookups succeed, the sixth breaks, and the message names
    // bottom_divider even though group_image and group_name were never checked.
    missingId: {
      id = R.id.bonus_collected;
      LinearLayout bonusCollected = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollected == null) {
        break missingId;
      }

      id = R.id.bonus_collected_text;
      TextView bonusCollectedText = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollectedText == null) {
        break missingId;
      }

      id = R.id.bonus_contribution;
      LinearLayout bonusContribution = ViewBindings.findChildViewById(rootView, id);
      if (bonusContribution == null) {
        break missingId;
      }

      id = R.id.bonus_contribution_text;
      TextView bonusContributionText = ViewBindings.findChildViewById(rootView, id);
      if (bonusContributionText == null) {
        break missingId;
      }

      id = R.id.bonus_empty_state_text;
      TextView bonusEmptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (bonusEmptyStateText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.group_image;
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The root is cast to BonusSupportedGroupItemView, so any other root type throws
      // ClassCastException here, after all eight children have been found.
      return new BonusSupportedGroupItemViewBinding((BonusSupportedGroupItemView) rootView,
          bonusCollected, bonusCollectedText, bonusContribution, bonusContributionText,
          bonusEmptyStateText, bottomDivider, groupImage, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
