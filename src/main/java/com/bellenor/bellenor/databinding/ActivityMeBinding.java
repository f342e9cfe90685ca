/*
 * Holds typed references to the views of the activity_me layout, so callers reach them without
 * repeated ID lookups. Both inflate overloads build the tree from R.layout.activity_me and hand
 * its root to bind. bind fetches every required child by ID and passes them all to the private
 * constructor. Every reference is final and set once, so a binding reflects only the tree it was
 * built from, and a fresh inflation needs a fresh binding. If any required view is absent, bind
 * throws rather than returning a partly filled binding.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityMeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; typed LinearLayout because bind casts whatever
   * root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a plain view: this is the binding that EditableAvatarViewBinding.bind built over the view
   * found at avatar_view.
   */
  @NonNull
  public final EditableAvatarViewBinding avatarView;

  @NonNull
  public final PreferenceView calendar;

  @NonNull
  public final PreferenceView contactPoint;

  @NonNull
  public final PreferenceView editProfile;

  @NonNull
  public final PreferenceView help;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final PreferenceView notifications;

  @NonNull
  public final PreferenceView ownedClubs;

  @NonNull
  public final PreferenceView ownedMemberships;

  @NonNull
  public final PreferenceView payment;

  @NonNull
  public final PreferenceView privacyTerms;

  @NonNull
  public final PreferenceView recommend;

  @NonNull
  public final PreferenceView security;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind (directly or through inflate), after every argument
   * has been found non-null.
   */
  private ActivityMeBinding(@NonNull LinearLayout rootView, @NonNull EditableAvatarViewBinding avatarView,
      @NonNull PreferenceView calendar, @NonNull PreferenceView contactPoint,
      @NonNull PreferenceView editProfile, @NonNull PreferenceView help,
      @NonNull MaterialButton logout, @NonNull TextView name, @NonNull PreferenceView notifications,
      @NonNull PreferenceView ownedClubs, @NonNull PreferenceView ownedMemberships,
      @NonNull PreferenceView payment, @NonNull PreferenceView privacyTerms,
      @NonNull PreferenceView recommend, @NonNull PreferenceView security,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.calendar = calendar;
    this.contactPoint = contactPoint;
    this.editProfile = editProfile;
    this.help = help;
    this.logout = logout;
    this.name = name;
    this.notifications = notifications;
    this.ownedClubs = ownedClubs;
    this.ownedMemberships = ownedMemberships;
    this.payment = payment;
    this.privacyTerms = privacyTerms;
    this.recommend = recommend;
    this.security = security;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here: parent only supplies layout parameters during
    // inflation, and the explicit addView below does the attaching, so bind sees the same root
    // either way. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the labeled block is left with id still
    // naming that view, and the error below reports it.
    int id;
    missingId: {
      id = R.id.avatar_view;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      // This check nests the remaining work inside the if rather than breaking, so a missing
      // avatar_view falls through to the error with id still set to avatar_view.
      if (avatarView != null) {
        EditableAvatarViewBinding binding_avatarView = EditableAvatarViewBinding.bind(avatarView);
        id = R.id.calendar;
        // Lookups run in a fixed order and stop at the first miss: if calendar is found but
        // contact_point is not, id equals R.id.contact_point at the break and the message ends in
        // id/contact_point, even if later views are also missing. Assigning to PreferenceView
        // casts the result, so a view of another type under this ID throws ClassCastException.
        PreferenceView calendar = ViewBindings.findChildViewById(rootView, id);
        if (calendar == null) {
          break missingId;
        }

        id = R.id.contact_point;
        PreferenceView contactPoint = ViewBindings.findChildViewById(rootView, id);
        if (contactPoint == null) {
          break missingId;
        }

        id = R.id.edit_profile;
        PreferenceView editProfile = ViewBindings.findChildViewById(rootView, id);
        if (editProfile == null) {
          break missingId;
        }

        id = R.id.help;
        PreferenceView help = ViewBindings.findChildViewById(rootView, id);
        if (help == null) {
          break missingId;
        }

        id = R.id.logout;
        MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
        if (logout == null) {
          break missingId;
        }

        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
          break missingId;
        }

        id = R.id.notifications;
        PreferenceView notifications = ViewBindings.findChildViewById(rootView, id);
        if (notifications == null) {
          break missingId;
        }

        id = R.id.owned_clubs;
        PreferenceView ownedClubs = ViewBindings.findChildViewById(rootView, id);
        if (ownedClubs == null) {
          break missingId;
        }

        id = R.id.owned_memberships;
        PreferenceView ownedMemberships = ViewBindings.findChildViewById(rootView, id);
        if (ownedMemberships == null) {
          break missingId;
        }

        id = R.id.payment;
        PreferenceView payment = ViewBindings.findChildViewById(rootView, id);
        if (payment == null) {
          break missingId;
        }

        id = R.id.privacy_terms;
        PreferenceView privacyTerms = ViewBindings.findChildViewById(rootView, id);
        if (privacyTerms == null) {
          break missingId;
        }

        id = R.id.recommend;
        PreferenceView recommend = ViewBindings.findChildViewById(rootView, id);
        if (recommend == null) {
          break missingId;
        }

        id = R.id.security;
        PreferenceView security = ViewBindings.findChildViewById(rootView, id);
        if (security == null) {
          break missingId;
        }

        id = R.id.version;
        TextView version = ViewBindings.findChildViewById(rootView, id);
        if (version == null) {
          break missingId;
        }

        // Reached only after all fifteen lookups succeed; the cast requires the passed root to be
        // a LinearLayout, otherwise it throws ClassCastException.
        return new ActivityMeBinding((LinearLayout) rootView, binding_avatarView, calendar,
            contactPoint, editProfile, help, logout, name, notifications, ownedClubs,
            ownedMemberships, payment, privacyTerms, recommend, security, version);
      }
    }
    // getResourceName turns the failed ID into its full package:type/entry name, so the exception
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
