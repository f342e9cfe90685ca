/*
 * Turns the activity_campaign_compose_scratchcard_confirmation layout into an object holding typed
 * references to its views. These are a RelativeLayout root, exposed both privately and as
 * contentRootView, plus ten children found by ID, among them a MaterialButton, a CircleImageView,
 * a CardView, a ProgressBar and a NestedScrollWebView. The inflate overloads parse the layout and
 * hand the root to bind. bind checks the children one by one in a fixed order, then either builds
 * the instance through the private constructor or throws naming the first absent ID. All fields
 * are final, so the references stay fixed for the binding's life.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;
import com.bellenor.view.widgets.NestedScrollWebView;

public final class ActivityCampaignComposeScratchcardConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as contentRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CircleImageView campaignAvatar;

  @NonNull
  public final TextView campaignDescription;

  @NonNull
  public final TextView campaignGroupName;

  @NonNull
  public final TextView campaignTermsText;

  @NonNull
  public final ConstraintLayout campaignTheme;

  @NonNull
  public final ImageView campaignThemeImage;

  /**
   * Not a separate child view: bind fills it with the root itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final CardView preview;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final NestedScrollWebView webView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has checked
   * for null.
   */
  private ActivityCampaignComposeScratchcardConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull CircleImageView campaignAvatar,
      @NonNull TextView campaignDescription, @NonNull TextView campaignGroupName,
      @NonNull TextView campaignTermsText, @NonNull ConstraintLayout campaignTheme,
      @NonNull ImageView campaignThemeImage, @NonNull RelativeLayout contentRootView,
      @NonNull CardView preview, @NonNull ProgressBar progressLoading,
      @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.campaignAvatar = campaignAvatar;
    this.campaignDescription = campaignDescription;
    this.campaignGroupName = campaignGroupName;
    this.campaignTermsText = campaignTermsText;
    this.campaignTheme = campaignTheme;
    this.campaignThemeImage = campaignThemeImage;
    this.contentRootView = contentRootView;
    this.preview = preview;
    this.progressLoading = progressLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached root with no parent layout params.
   */
  @NonNull
  public static ActivityCampaignComposeScratchcardConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignComposeScratchcardConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params. The explicit addView below then attaches, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_campaign_compose_scratchcard_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignComposeScratchcardConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the null check, so a break leaves id holding the ID
    // that failed, and later views are not searched.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.campaign_avatar;
      CircleImageView campaignAvatar = ViewBindings.findChildViewById(rootView, id);
      if (campaignAvatar == null) {
        break missingId;
      }

      id = R.id.campaign_description;
      TextView campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_group_name;
      TextView campaignGroupName = ViewBindings.findChildViewById(rootView, id);
      if (campaignGroupName == null) {
        break missingId;
      }

      id = R.id.campaign_terms_text;
      TextView campaignTermsText = ViewBindings.findChildViewById(rootView, id);
      if (campaignTermsText == null) {
        break missingId;
      }

      id = R.id.campaign_theme;
      ConstraintLayout campaignTheme = ViewBindings.findChildViewById(rootView, id);
      if (campaignTheme == null) {
        break missingId;
      }

      id = R.id.campaign_theme_image;
      ImageView campaignThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignThemeImage == null) {
        break missingId;
      }

      // The root is cast, not searched by ID, so this step has no failure branch. A root of
      // another type throws ClassCastException instead of the missing-view error.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.preview;
      CardView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.web_view;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCampaignComposeScratchcardConfirmationBinding((RelativeLayout) rootView,
          buttonSave, campaignAvatar, campaignDescription, campaignGroupName, campaignTermsText,
          campaignTheme, campaignThemeImage, contentRootView, preview, progressLoading, webView);
    }
    // getResourceName turns the int ID into its full package:type/entry name. For example, if only
    // the web view is absent, the name ends in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
