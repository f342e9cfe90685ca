/*
 * Binds the inflated activity_group_link layout to typed fields, mostly PreferenceView rows plus
 * text views, containers, a button and a progress bar. The inflate methods inflate the layout and
 * hand the root to bind. bind finds seventeen views by ID in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first ID that is missing. The root and every
 * field are final and non-null afterward, and all point into one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

/**
 * A view binding for {@link R.layout#activity_group_link activity_group_link.xml}
 */
public final class ActivityGroupLinkBinding implements ViewBinding {
  /**
   * The outer RelativeLayout. bind casts its argument to this type only at the very end, after all
   * seventeen lookups. A wrongly typed root that contains every view therefore fails at
   * construction with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike rootView, this is a separate ScrollView found by the ID content_root_view inside the
   * root, so the two fields refer to different views.
   */
  @NonNull
  public final ScrollView contentRootView;

  @NonNull
  public final PreferenceView copyCode;

  @NonNull
  public final PreferenceView copyLinkWithCode;

  @NonNull
  public final MaterialButton disableGroupLinkAction;

  @NonNull
  public final TextView disableGroupLinkNote;

  @NonNull
  public final LinearLayout disableGroupLinkSection;

  @NonNull
  public final TextView groupCode;

  @NonNull
  public final TextView groupLinkNote;

  @NonNull
  public final PreferenceView previewLink;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout shareApps;

  @NonNull
  public final PreferenceView shareWithEmail;

  @NonNull
  public final PreferenceView shareWithFacebook;

  @NonNull
  public final PreferenceView shareWithMessenger;

  @NonNull
  public final PreferenceView shareWithMoreOptions;

  @NonNull
  public final PreferenceView shareWithSms;

  @NonNull
  public final PreferenceView shareWithWhatsapp;

  /**
   * Private and reached only from bind, after all seventeen references are confirmed non-null, so
   * the constructor just stores them.
   */
  private ActivityGroupLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView contentRootView, @NonNull PreferenceView copyCode,
      @NonNull PreferenceView copyLinkWithCode, @NonNull MaterialButton disableGroupLinkAction,
      @NonNull TextView disableGroupLinkNote, @NonNull LinearLayout disableGroupLinkSection,
      @NonNull TextView groupCode, @NonNull TextView groupLinkNote,
      @NonNull PreferenceView previewLink, @NonNull ProgressBar progress,
      @NonNull LinearLayout shareApps, @NonNull PreferenceView shareWithEmail,
      @NonNull PreferenceView shareWithFacebook, @NonNull PreferenceView shareWithMessenger,
      @NonNull PreferenceView shareWithMoreOptions, @NonNull PreferenceView shareWithSms,
      @NonNull PreferenceView shareWithWhatsapp) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.copyCode = copyCode;
    this.copyLinkWithCode = copyLinkWithCode;
    this.disableGroupLinkAction = disableGroupLinkAction;
    this.disableGroupLinkNote = disableGroupLinkNote;
    this.disableGroupLinkSection = disableGroupLinkSection;
    this.groupCode = groupCode;
    this.groupLinkNote = groupLinkNote;
    this.previewLink = previewLink;
    this.progress = progress;
    this.shareApps = shareApps;
    this.shareWithEmail = shareWithEmail;
    this.shareWithFacebook = shareWithFacebook;
    this.shareWithMessenger = shareWithMessenger;
    this.shareWithMoreOptions = shareWithMoreOptions;
    this.shareWithSms = shareWithSms;
    this.shareWithWhatsapp = shareWithWhatsapp;
  }

  /**
   * Returns the RelativeLayout given to the constructor, the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so layout params declared on the root in
   * XML are not applied.
   */
  @NonNull
  public static ActivityGroupLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityGroupLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent, while the
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_group_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached. A missing view therefore throws only after the
    // root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first null. For example, with progress missing,
   * the ten lookups up to and including progress run and the remaining seven are skipped.
   */
  @NonNull
  public static ActivityGroupLinkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a shared error path naming the missing view ID.
    int id;
    // The block exits only by the return at its end or by a break, so the code after it is reached
    // only on failure.
    missingId: {
      // id holds the ID being searched at each break, and the error message after the block reads
      // it.
      id = R.id.content_root_view;
      ScrollView contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.copy_code;
      PreferenceView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.copy_link_with_code;
      PreferenceView copyLinkWithCode = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkWithCode == null) {
        break missingId;
      }

      id = R.id.disable_group_link_action;
      MaterialButton disableGroupLinkAction = ViewBindings.findChildViewById(rootView, id);
      if (disableGroupLinkAction == null) {
        break missingId;
      }

      id = R.id.disable_group_link_note;
      TextView disableGroupLinkNote = ViewBindings.findChildViewById(rootView, id);
      if (disableGroupLinkNote == null) {
        break missingId;
      }

      id = R.id.disable_group_link_section;
      LinearLayout disableGroupLinkSection = ViewBindings.findChildViewById(rootView, id);
      if (disableGroupLinkSection == null) {
        break missingId;
      }

      id = R.id.group_code;
      TextView groupCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.group_link_note;
      TextView groupLinkNote = ViewBindings.findChildViewById(rootView, id);
      if (groupLinkNote == null) {
        break missingId;
      }

      id = R.id.preview_link;
      PreferenceView previewLink = ViewBindings.findChildViewById(rootView, id);
      if (previewLink == null) {
        break missingId;
      }

      // The ProgressBar is required like every other view here, regardless of its visibility, so
      // the layout must always contain it.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.share_apps;
      LinearLayout shareApps = ViewBindings.findChildViewById(rootView, id);
      if (shareApps == null) {
        break missingId;
      }

      id = R.id.share_with_email;
      PreferenceView shareWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (shareWithEmail == null) {
        break missingId;
      }

      id = R.id.share_with_facebook;
      PreferenceView shareWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareWithFacebook == null) {
        break missingId;
      }

      id = R.id.share_with_messenger;
      PreferenceView shareWithMessenger = ViewBindings.findChildViewById(rootView, id);
      if (shareWithMessenger == null) {
        break missingId;
      }

      id = R.id.share_with_more_options;
      PreferenceView shareWithMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareWithMoreOptions == null) {
        break missingId;
      }

      id = R.id.share_with_sms;
      PreferenceView shareWithSms = ViewBindings.findChildViewById(rootView, id);
      if (shareWithSms == null) {
        break missingId;
      }

      id = R.id.share_with_whatsapp;
      PreferenceView shareWithWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWithWhatsapp == null) {
        break missingId;
      }

      // Argument order must match the constructor. Many neighbouring parameters are PreferenceView
      // or TextView, so a swap compiles and silently binds the wrong view.
      return new ActivityGroupLinkBinding((RelativeLayout) rootView, contentRootView, copyCode,
          copyLinkWithCode, disableGroupLinkAction, disableGroupLinkNote, disableGroupLinkSection,
          groupCode, groupLinkNote, previewLink, progress, shareApps, shareWithEmail,
          shareWithFacebook, shareWithMessenger, shareWithMoreOptions, shareWithSms,
          shareWithWhatsapp);
    }
    // Turns the numeric ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
