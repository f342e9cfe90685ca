/*
 * Binds the views of the activity_edit_profile layout to typed final fields so callers skip
 * repeated id lookups. Both inflate overloads end in bind, and callers holding an already inflated
 * root can call bind directly. bind looks up the thirteen child views by id in a fixed order and
 * builds the object only once every one is found. The first absent view aborts with a
 * NullPointerException naming its resource. The root must be a LinearLayout, and an instance holds
 * nothing beyond the view references it was built with.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's actual root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final PreferenceView birthDate;

  @NonNull
  public final PreferenceView changeAvatar;

  @NonNull
  public final PreferenceView communicationFromEcb;

  @NonNull
  public final TextView communicationFromEcbNote;

  @NonNull
  public final PreferenceView country;

  @NonNull
  public final PreferenceView deleteAccount;

  @NonNull
  public final PreferenceView gender;

  @NonNull
  public final PreferenceGroupView marketingConsentLayout;

  @NonNull
  public final TextView marketingConsentSectionTitle;

  @NonNull
  public final PreferenceView name;

  @NonNull
  public final PreferenceView timezone;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor just stores the references without checking them again.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarFrame, @NonNull PreferenceView birthDate,
      @NonNull PreferenceView changeAvatar, @NonNull PreferenceView communicationFromEcb,
      @NonNull TextView communicationFromEcbNote, @NonNull PreferenceView country,
      @NonNull PreferenceView deleteAccount, @NonNull PreferenceView gender,
      @NonNull PreferenceGroupView marketingConsentLayout,
      @NonNull TextView marketingConsentSectionTitle, @NonNull PreferenceView name,
      @NonNull PreferenceView timezone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.birthDate = birthDate;
    this.changeAvatar = changeAvatar;
    this.communicationFromEcb = communicationFromEcb;
    this.communicationFromEcbNote = communicationFromEcbNote;
    this.country = country;
    this.deleteAccount = deleteAccount;
    this.gender = gender;
    this.marketingConsentLayout = marketingConsentLayout;
    this.marketingConsentSectionTitle = marketingConsentSectionTitle;
    this.name = name;
    this.timezone = timezone;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View return type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a root with no container: no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is the view
    // bind must search; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Attaching is done by hand after inflation, so passing true needs a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns a partial binding: every listed id must exist somewhere under rootView, and
   * rootView itself is cast to LinearLayout, which throws ClassCastException for any other root
   * type.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each search so that after a break it still names the view not
      // found; if both avatar and timezone are absent, the message names avatar, because lookups
      // run top to bottom.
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

      id = R.id.birth_date;
      PreferenceView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.change_avatar;
      PreferenceView changeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatar == null) {
        break missingId;
      }

      id = R.id.communication_from_ecb;
      PreferenceView communicationFromEcb = ViewBindings.findChildViewById(rootView, id);
      if (communicationFromEcb == null) {
        break missingId;
      }

      id = R.id.communication_from_ecb_note;
      TextView communicationFromEcbNote = ViewBindings.findChildViewById(rootView, id);
      if (communicationFromEcbNote == null) {
        break missingId;
      }

      id = R.id.country;
      PreferenceView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.delete_account;
      PreferenceView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.gender;
      PreferenceView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.marketing_consent_layout;
      PreferenceGroupView marketingConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentLayout == null) {
        break missingId;
      }

      id = R.id.marketing_consent_section_title;
      TextView marketingConsentSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentSectionTitle == null) {
        break missingId;
      }

      id = R.id.name;
      PreferenceView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.timezone;
      PreferenceView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every argument is non-null here.
      return new ActivityEditProfileBinding((LinearLayout) rootView, avatar, avatarFrame,
          birthDate, changeAvatar, communicationFromEcb, communicationFromEcbNote, country,
          deleteAccount, gender, marketingConsentLayout, marketingConsentSectionTitle, name,
          timezone);
    }
    // Converts the numeric id to its resource name, so the message reads in package:type/entry
    // form instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
