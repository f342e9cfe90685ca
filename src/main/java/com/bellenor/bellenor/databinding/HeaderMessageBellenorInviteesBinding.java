/*
 * Holds the views of the invitees header for a message: an ad hoc note, plus an age limit section
 * with a help icon, a note and a bypass row carrying a MaterialSwitch. bind resolves six ids in
 * order and, once all are present, wraps them with the LinearLayout root. The first id not found
 * stops the lookups and is passed by resource name to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class HeaderMessageBellenorInviteesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adhocNote;

  @NonNull
  public final LinearLayout ageLimit;

  /**
   * The bypass row and its switch are separate fields, each found directly from the root rather
   * than one from the other.
   */
  @NonNull
  public final LinearLayout ageLimitBypass;

  @NonNull
  public final MaterialSwitch ageLimitBypassSwitch;

  @NonNull
  public final AppCompatImageView ageLimitHelp;

  @NonNull
  public final TextView ageLimitNote;

  private HeaderMessageBellenorInviteesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adhocNote, @NonNull LinearLayout ageLimit,
      @NonNull LinearLayout ageLimitBypass, @NonNull MaterialSwitch ageLimitBypassSwitch,
      @NonNull AppCompatImageView ageLimitHelp, @NonNull TextView ageLimitNote) {
    this.rootView = rootView;
    this.adhocNote = adhocNote;
    this.ageLimit = ageLimit;
    this.ageLimitBypass = ageLimitBypass;
    this.ageLimitBypassSwitch = ageLimitBypassSwitch;
    this.ageLimitHelp = ageLimitHelp;
    this.ageLimitNote = ageLimitNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMessageBellenorInviteesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMessageBellenorInviteesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.header_message_bellenor_invitees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMessageBellenorInviteesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // For example, if age_limit_help is absent, adhoc_note through age_limit_bypass_switch have
    // already resolved. The message then names age_limit_help, and age_limit_note is never
    // checked.
    missingId: {
      id = R.id.adhoc_note;
      TextView adhocNote = ViewBindings.findChildViewById(rootView, id);
      if (adhocNote == null) {
        break missingId;
      }

      id = R.id.age_limit;
      LinearLayout ageLimit = ViewBindings.findChildViewById(rootView, id);
      if (ageLimit == null) {
        break missingId;
      }

      id = R.id.age_limit_bypass;
      LinearLayout ageLimitBypass = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitBypass == null) {
        break missingId;
      }

      id = R.id.age_limit_bypass_switch;
      MaterialSwitch ageLimitBypassSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitBypassSwitch == null) {
        break missingId;
      }

      id = R.id.age_limit_help;
      AppCompatImageView ageLimitHelp = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitHelp == null) {
        break missingId;
      }

      id = R.id.age_limit_note;
      TextView ageLimitNote = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitNote == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new HeaderMessageBellenorInviteesBinding((LinearLayout) rootView, adhocNote, ageLimit,
          ageLimitBypass, ageLimitBypassSwitch, ageLimitHelp, ageLimitNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
