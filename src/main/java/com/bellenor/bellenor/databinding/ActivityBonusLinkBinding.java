/*
 * Holds typed references to the activity_bonus_link layout: a LinearLayout root holding a
 * ScrollView, link title, text and note labels, two PreferenceView rows, and a share section. The
 * share section has its own LinearLayout container, a title and one entry per share channel.
 * inflate builds the view tree and passes its root to bind. bind resolves all fourteen children by
 * id in declaration order and builds the instance only if every one exists. Otherwise it throws a
 * NullPointerException naming the first absent id. Callers read the public fields directly, and
 * getRoot returns the outer LinearLayout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityBonusLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusLinkNote;

  @NonNull
  public final TextView bonusLinkText;

  @NonNull
  public final TextView bonusLinkTitle;

  /**
   * A ScrollView found by the id content_root_view among the root's descendants. It is distinct
   * from the root returned by getRoot.
   */
  @NonNull
  public final ScrollView contentRootView;

  /**
   * PreferenceView comes from com.bellenor.view.widgets. The layout must declare that class or a
   * subclass under this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final PreferenceView copyLinkWithCode;

  @NonNull
  public final PreferenceView previewLink;

  /**
   * Container of the share entries. It is exposed so the whole share section can be handled as one
   * view.
   */
  @NonNull
  public final LinearLayout shareApps;

  @NonNull
  public final TextView shareAppsTitle;

  @NonNull
  public final TextView shareWithEmail;

  @NonNull
  public final TextView shareWithFacebook;

  @NonNull
  public final TextView shareWithMessenger;

  /**
   * Declared as AppCompatTextView rather than TextView, unlike the other share entries. The lookup
   * cast requires the layout to use that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView shareWithMoreOptions;

  @NonNull
  public final TextView shareWithSms;

  @NonNull
  public final TextView shareWithWhatsapp;

  private ActivityBonusLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView bonusLinkNote,
      @NonNull TextView bonusLinkText, @NonNull TextView bonusLinkTitle,
      @NonNull ScrollView contentRootView, @NonNull PreferenceView copyLinkWithCode,
      @NonNull PreferenceView previewLink, @NonNull LinearLayout shareApps,
      @NonNull TextView shareAppsTitle, @NonNull TextView shareWithEmail,
      @NonNull TextView shareWithFacebook, @NonNull TextView shareWithMessenger,
      @NonNull AppCompatTextView shareWithMoreOptions, @NonNull TextView shareWithSms,
      @NonNull TextView shareWithWhatsapp) {
    this.rootView = rootView;
    this.bonusLinkNote = bonusLinkNote;
    this.bonusLinkText = bonusLinkText;
    this.bonusLinkTitle = bonusLinkTitle;
    this.contentRootView = contentRootView;
    this.copyLinkWithCode = copyLinkWithCode;
    this.previewLink = previewLink;
    this.shareApps = shareApps;
    this.shareAppsTitle = shareAppsTitle;
    this.shareWithEmail = shareWithEmail;
    this.shareWithFacebook = shareWithFacebook;
    this.shareWithMessenger = shareWithMessenger;
    this.shareWithMoreOptions = shareWithMoreOptions;
    this.shareWithSms = shareWithSms;
    this.shareWithWhatsapp = shareWithWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bonus_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Fourteen lookups follow field order. If both share_apps and share_with_sms are missing,
      // the message names share_apps, because the first break skips every later check.
      id = R.id.bonus_link_note;
      TextView bonusLinkNote = ViewBindings.findChildViewById(rootView, id);
      if (bonusLinkNote == null) {
        break missingId;
      }

      id = R.id.bonus_link_text;
      TextView bonusLinkText = ViewBindings.findChildViewById(rootView, id);
      if (bonusLinkText == null) {
        break missingId;
      }

      id = R.id.bonus_link_title;
      TextView bonusLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusLinkTitle == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants. A nested view with this id is found
      // too, since the search does not stop at direct children.
      id = R.id.content_root_view;
      ScrollView contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.copy_link_with_code;
      PreferenceView copyLinkWithCode = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkWithCode == null) {
        break missingId;
      }

      id = R.id.preview_link;
      PreferenceView previewLink = ViewBindings.findChildViewById(rootView, id);
      if (previewLink == null) {
        break missingId;
      }

      id = R.id.share_apps;
      LinearLayout shareApps = ViewBindings.findChildViewById(rootView, id);
      if (shareApps == null) {
        break missingId;
      }

      id = R.id.share_apps_title;
      TextView shareAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareAppsTitle == null) {
        break missingId;
      }

      id = R.id.share_with_email;
      TextView shareWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (shareWithEmail == null) {
        break missingId;
      }

      id = R.id.share_with_facebook;
      TextView shareWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareWithFacebook == null) {
        break missingId;
      }

      id = R.id.share_with_messenger;
      TextView shareWithMessenger = ViewBindings.findChildViewById(rootView, id);
      if (shareWithMessenger == null) {
        break missingId;
      }

      id = R.id.share_with_more_options;
      // The match is cast to AppCompatTextView. A plain TextView with this id throws
      // ClassCastException here rather than being reported as missing.
      AppCompatTextView shareWithMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareWithMoreOptions == null) {
        break missingId;
      }

      id = R.id.share_with_sms;
      TextView shareWithSms = ViewBindings.findChildViewById(rootView, id);
      if (shareWithSms == null) {
        break missingId;
      }

      id = R.id.share_with_whatsapp;
      TextView shareWithWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWithWhatsapp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several adjacent parameters
      // share the TextView type, so a swap would still compile.
      return new ActivityBonusLinkBinding((LinearLayout) rootView, bonusLinkNote, bonusLinkText,
          bonusLinkTitle, contentRootView, copyLinkWithCode, previewLink, shareApps, shareAppsTitle,
          shareWithEmail, shareWithFacebook, shareWithMessenger, shareWithMoreOptions, shareWithSms,
          shareWithWhatsapp);
    }
    // id holds the last id assigned before the failing check. getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
