/*
 * Inflates or wraps the activity_group_default_event_visibility layout and binds four required
 * children: two LinearLayout rows and two RadioView icons. The inflate overloads differ only in
 * parent handling and both pass the inflated root to bind. bind looks the children up in a fixed
 * order, stops at the first one absent and reports it. Only when all four are present does it
 * build the holder, whose fields are final and set once.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class ActivityGroupDefaultEventVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row found under R.id.option_all; its RadioView icon is held separately in optionAllCheckIcon.
   */
  @NonNull
  public final LinearLayout optionAll;

  @NonNull
  public final RadioView optionAllCheckIcon;

  @NonNull
  public final LinearLayout optionInvitees;

  @NonNull
  public final RadioView optionInviteesCheckIcon;

  private ActivityGroupDefaultEventVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionAll, @NonNull RadioView optionAllCheckIcon,
      @NonNull LinearLayout optionInvitees, @NonNull RadioView optionInviteesCheckIcon) {
    this.rootView = rootView;
    this.optionAll = optionAll;
    this.optionAllCheckIcon = optionAllCheckIcon;
    this.optionInvitees = optionInvitees;
    this.optionInviteesCheckIcon = optionInviteesCheckIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDefaultEventVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDefaultEventVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent by hand
    // below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_group_default_event_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDefaultEventVisibilityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error
    int id;
    missingId: {
      // The lookups run in declaration order, so if several ids are missing only the first in this
      // sequence, option_all, is the one reported.
      id = R.id.option_all;
      LinearLayout optionAll = ViewBindings.findChildViewById(rootView, id);
      if (optionAll == null) {
        break missingId;
      }

      id = R.id.option_all_check_icon;
      RadioView optionAllCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionAllCheckIcon == null) {
        break missingId;
      }

      id = R.id.option_invitees;
      LinearLayout optionInvitees = ViewBindings.findChildViewById(rootView, id);
      if (optionInvitees == null) {
        break missingId;
      }

      id = R.id.option_invitees_check_icon;
      RadioView optionInviteesCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionInviteesCheckIcon == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout still has all four children checked before a ClassCastException.
      return new ActivityGroupDefaultEventVisibilityBinding((LinearLayout) rootView, optionAll,
          optionAllCheckIcon, optionInvitees, optionInviteesCheckIcon);
    }
    // getResourceName turns the int id held at the break into its full resource name, which is the
    // text appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
