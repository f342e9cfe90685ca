/*
 * Binds the activity_privacy_and_terms layout: two switches, an advertising note, two group
 * containers and three preference rows under a LinearLayout root. inflate builds the tree and
 * hands the root to bind, which looks up eight views by ID in a fixed order. The binding is
 * constructed only when all eight exist. The first missing one stops the lookup and is named in
 * the NullPointerException thrown, so the order of checks decides which ID a failure reports.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityPrivacyAndTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adNote;

  @NonNull
  public final SwitchCompat adSwitch;

  /**
   * Group container for the advertising section; adSwitch and adNote are not taken from it but
   * looked up by their own IDs anywhere under the root.
   */
  @NonNull
  public final PreferenceGroupView advertisingLayout;

  @NonNull
  public final PreferenceView licenses;

  @NonNull
  public final PreferenceView privacy;

  @NonNull
  public final PreferenceView terms;

  @NonNull
  public final SwitchCompat tracking;

  /**
   * Group container for the tracking section, held apart from the tracking switch, which is found
   * by its own ID.
   */
  @NonNull
  public final PreferenceGroupView trackingLayout;

  private ActivityPrivacyAndTermsBinding(@NonNull LinearLayout rootView, @NonNull TextView adNote,
      @NonNull SwitchCompat adSwitch, @NonNull PreferenceGroupView advertisingLayout,
      @NonNull PreferenceView licenses, @NonNull PreferenceView privacy,
      @NonNull PreferenceView terms, @NonNull SwitchCompat tracking,
      @NonNull PreferenceGroupView trackingLayout) {
    this.rootView = rootView;
    this.adNote = adNote;
    this.adSwitch = adSwitch;
    this.advertisingLayout = advertisingLayout;
    this.licenses = licenses;
    this.privacy = privacy;
    this.terms = terms;
    this.tracking = tracking;
    this.trackingLayout = trackingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false during inflation so bind always receives the inflated layout
    // root; attaching follows through addView, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_and_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups in fixed order: if ad_note, ad_switch and advertising_layout exist but
      // licenses does not, id is R.id.licenses at the break and the message ends in id/licenses.
      id = R.id.ad_note;
      TextView adNote = ViewBindings.findChildViewById(rootView, id);
      if (adNote == null) {
        break missingId;
      }

      id = R.id.ad_switch;
      // Assigning to SwitchCompat casts the found view, so a different widget under ad_switch
      // throws ClassCastException.
      SwitchCompat adSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adSwitch == null) {
        break missingId;
      }

      id = R.id.advertising_layout;
      PreferenceGroupView advertisingLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertisingLayout == null) {
        break missingId;
      }

      id = R.id.licenses;
      PreferenceView licenses = ViewBindings.findChildViewById(rootView, id);
      if (licenses == null) {
        break missingId;
      }

      id = R.id.privacy;
      PreferenceView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.terms;
      PreferenceView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tracking;
      // The second switch, checked after the three preference rows; the same cast rule applies as
      // for ad_switch.
      SwitchCompat tracking = ViewBindings.findChildViewById(rootView, id);
      if (tracking == null) {
        break missingId;
      }

      id = R.id.tracking_layout;
      PreferenceGroupView trackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityPrivacyAndTermsBinding((LinearLayout) rootView, adNote, adSwitch,
          advertisingLayout, licenses, privacy, terms, tracking, trackingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
