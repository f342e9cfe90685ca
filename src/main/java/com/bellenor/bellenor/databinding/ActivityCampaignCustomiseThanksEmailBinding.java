/*
 * Wraps the activity_campaign_customise_thanks_email layout, a RelativeLayout root holding text
 * editors, a header-images section and a preview area, and exposes each of those views as a final
 * typed field. inflate builds the view tree and passes its root to bind. bind resolves the
 * nineteen child views in a fixed order, stops at the first one it cannot find, and otherwise
 * passes them all to the private constructor. The holder's fields are set once there and never
 * reassigned, so a binding stays tied to the one tree it was built from.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.DotView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignThanksHeaderImageView;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignCustomiseThanksEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both; it is exposed
   * publicly under this name while rootView stays private.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText groupNameEditor;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final ConstraintLayout headerImages;

  /**
   * Looked up by R.id.header_images_cards; like the other header_images fields, it must exist in
   * the layout even if the screen hides it, or bind fails.
   */
  @NonNull
  public final RecyclerView headerImagesCards;

  @NonNull
  public final LinearLayout headerImagesContent;

  @NonNull
  public final DotView headerImagesDots;

  @NonNull
  public final LinearLayout headerImagesFailure;

  @NonNull
  public final MaterialButton headerImagesFailureAction;

  @NonNull
  public final ProgressBar headerImagesProgress;

  @NonNull
  public final TextView headerImagesSectionNote;

  @NonNull
  public final TextView headerImagesSectionTitle;

  @NonNull
  public final TextInputEditText messageEditor;

  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final CampaignThanksHeaderImageView previewHeaderImage;

  @NonNull
  public final TextView previewMessage;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText titleEditor;

  /**
   * The arguments are matched by position, and several share a type (TextView, LinearLayout,
   * TextInputEditText), so a reordered call in bind would still compile and silently swap fields.
   */
  private ActivityCampaignCustomiseThanksEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText groupNameEditor,
      @NonNull TextView headerDescription, @NonNull ConstraintLayout headerImages,
      @NonNull RecyclerView headerImagesCards, @NonNull LinearLayout headerImagesContent,
      @NonNull DotView headerImagesDots, @NonNull LinearLayout headerImagesFailure,
      @NonNull MaterialButton headerImagesFailureAction, @NonNull ProgressBar headerImagesProgress,
      @NonNull TextView headerImagesSectionNote, @NonNull TextView headerImagesSectionTitle,
      @NonNull TextInputEditText messageEditor, @NonNull LinearLayout preview,
      @NonNull CampaignThanksHeaderImageView previewHeaderImage,
      @NonNull TextView previewMessage, @NonNull TextView previewTitle,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText titleEditor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.groupNameEditor = groupNameEditor;
    this.headerDescription = headerDescription;
    this.headerImages = headerImages;
    this.headerImagesCards = headerImagesCards;
    this.headerImagesContent = headerImagesContent;
    this.headerImagesDots = headerImagesDots;
    this.headerImagesFailure = headerImagesFailure;
    this.headerImagesFailureAction = headerImagesFailureAction;
    this.headerImagesProgress = headerImagesProgress;
    this.headerImagesSectionNote = headerImagesSectionNote;
    this.headerImagesSectionTitle = headerImagesSectionTitle;
    this.messageEditor = messageEditor;
    this.preview = preview;
    this.previewHeaderImage = previewHeaderImage;
    this.previewMessage = previewMessage;
    this.previewTitle = previewTitle;
    this.scrollView = scrollView;
    this.titleEditor = titleEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have nothing to resolve against;
   * use the three-argument form when the root goes into a known container.
   */
  @NonNull
  public static ActivityCampaignCustomiseThanksEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below has no
   * parent to add to.
   */
  @NonNull
  public static ActivityCampaignCustomiseThanksEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand instead of being passed here, so that this call returns
    // the layout's root and not the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_campaign_customise_thanks_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignCustomiseThanksEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of this
    // block, id names exactly that view.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any ID is checked; the cast root later becomes contentRootView.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      id = R.id.group_name_editor;
      // The lookups do not depend on each other; their order only decides which ID is reported
      // when several are missing, because the first failure ends the block.
      TextInputEditText groupNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEditor == null) {
        break missingId;
      }

      id = R.id.header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.header_images;
      ConstraintLayout headerImages = ViewBindings.findChildViewById(rootView, id);
      if (headerImages == null) {
        break missingId;
      }

      id = R.id.header_images_cards;
      RecyclerView headerImagesCards = ViewBindings.findChildViewById(rootView, id);
      if (headerImagesCards == null) {
        break missingId;
      }

      id = R.id.header_images_content;
      LinearLayout headerImagesContent = ViewBindings.findChildViewById(rootView, id);
      if (headerImagesContent == null) {
        break missingId;
      }

      id = R.id.header_images_dots;
      DotView headerImagesDots = ViewBindings.findChildViewById(rootView, id);
      if (headerImagesDots == null) {
        break missingId;
      }

      id = R.id.header_images_failure;
      LinearLayout headerImagesFailure = ViewBindings.findChildViewById(rootView, id);
      if (headerImagesFailure == null) {
        break missingId;
      }

      id = R.id.header_images_failure_action;
      MaterialButton headerImagesFailureAction = ViewBindings.findChildViewById(rootView, id);
      if (headerImagesFailureAction == null) {
        break missingId;
      }

      // For example, if only header_images_progress were absent, every earlier lookup would
      // succeed, this one would break out with id set to R.id.header_images_progress, and the
      // message would name that ID.
      id = R.id.header_images_progress;
      ProgressBar headerImagesProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerImagesProgress == null) {
        break missingId;
      }

      id = R.id.header_images_section_note;
      TextView headerImagesSectionNote = ViewBindings.findChildViewById(rootView, id);
      if (headerImagesSectionNote == null) {
        break missingId;
      }

      id = R.id.header_images_section_title;
      TextView headerImagesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerImagesSectionTitle == null) {
        break missingId;
      }

      id = R.id.message_editor;
      TextInputEditText messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      id = R.id.preview;
      LinearLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_header_image;
      CampaignThanksHeaderImageView previewHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (previewHeaderImage == null) {
        break missingId;
      }

      id = R.id.preview_message;
      TextView previewMessage = ViewBindings.findChildViewById(rootView, id);
      if (previewMessage == null) {
        break missingId;
      }

      id = R.id.preview_title;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_editor;
      TextInputEditText titleEditor = ViewBindings.findChildViewById(rootView, id);
      if (titleEditor == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root object; the remaining arguments must
      // follow the constructor's parameter order.
      return new ActivityCampaignCustomiseThanksEmailBinding((RelativeLayout) rootView, rootView_,
          groupNameEditor, headerDescription, headerImages, headerImagesCards, headerImagesContent,
          headerImagesDots, headerImagesFailure, headerImagesFailureAction, headerImagesProgress,
          headerImagesSectionNote, headerImagesSectionTitle, messageEditor, preview,
          previewHeaderImage, previewMessage, previewTitle, scrollView, titleEditor);
    }
    // Reached only through a break, and turns the failing ID into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
