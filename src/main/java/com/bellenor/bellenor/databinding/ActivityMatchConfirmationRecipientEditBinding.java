/*
 * Binds the activity_match_confirmation_recipient_edit layout, rooted in a RelativeLayout, to a
 * select-from-contacts button, a nested contact section and three role rows. Each role row is
 * paired with a RadioView check icon. The inflate overloads create the tree and pass it to bind.
 * bind resolves children by id, wraps the contact child in its own FillContactBinding, and only
 * then builds this binding. The role rows and icons form three parallel pairs: coach, other and
 * referee.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivityMatchConfirmationRecipientEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSelectFromContacts;

  /**
   * Holds the nested binding for the contact child rather than the child view itself.
   */
  @NonNull
  public final FillContactBinding contact;

  /**
   * Refers to the same view as rootView. It is exposed publicly, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout roleCoach;

  @NonNull
  public final RadioView roleCoachCheckIcon;

  @NonNull
  public final LinearLayout roleOther;

  @NonNull
  public final RadioView roleOtherCheckIcon;

  @NonNull
  public final LinearLayout roleReferee;

  @NonNull
  public final RadioView roleRefereeCheckIcon;

  private ActivityMatchConfirmationRecipientEditBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSelectFromContacts, @NonNull FillContactBinding contact,
      @NonNull RelativeLayout contentRootView, @NonNull LinearLayout roleCoach,
      @NonNull RadioView roleCoachCheckIcon, @NonNull LinearLayout roleOther,
      @NonNull RadioView roleOtherCheckIcon, @NonNull LinearLayout roleReferee,
      @NonNull RadioView roleRefereeCheckIcon) {
    this.rootView = rootView;
    this.buttonSelectFromContacts = buttonSelectFromContacts;
    this.contact = contact;
    this.contentRootView = contentRootView;
    this.roleCoach = roleCoach;
    this.roleCoachCheckIcon = roleCoachCheckIcon;
    this.roleOther = roleOther;
    this.roleOtherCheckIcon = roleOtherCheckIcon;
    this.roleReferee = roleReferee;
    this.roleRefereeCheckIcon = roleRefereeCheckIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchConfirmationRecipientEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchConfirmationRecipientEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent.addView below attaches it only when asked, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_confirmation_recipient_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchConfirmationRecipientEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.button_select_from_contacts;
      MaterialButton buttonSelectFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectFromContacts == null) {
        break missingId;
      }

      id = R.id.contact;
      // The contact child is fetched as a plain View because its typed wrapper comes from
      // FillContactBinding.bind on the next line, before any role view is checked.
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }
      FillContactBinding binding_contact = FillContactBinding.bind(contact);

      // findChildViewById looks only among the root's children, so the root itself, serving as
      // contentRootView, is taken by casting rootView directly.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // Each role row is checked before its icon, in the order coach, other, referee. For example,
      // if role_other and its icon are both missing, role_other is reported.
      id = R.id.role_coach;
      LinearLayout roleCoach = ViewBindings.findChildViewById(rootView, id);
      if (roleCoach == null) {
        break missingId;
      }

      id = R.id.role_coach_check_icon;
      RadioView roleCoachCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleCoachCheckIcon == null) {
        break missingId;
      }

      id = R.id.role_other;
      LinearLayout roleOther = ViewBindings.findChildViewById(rootView, id);
      if (roleOther == null) {
        break missingId;
      }

      id = R.id.role_other_check_icon;
      RadioView roleOtherCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleOtherCheckIcon == null) {
        break missingId;
      }

      id = R.id.role_referee;
      LinearLayout roleReferee = ViewBindings.findChildViewById(rootView, id);
      if (roleReferee == null) {
        break missingId;
      }

      id = R.id.role_referee_check_icon;
      RadioView roleRefereeCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleRefereeCheckIcon == null) {
        break missingId;
      }

      // The first argument and contentRootView are the same object, cast twice.
      return new ActivityMatchConfirmationRecipientEditBinding((RelativeLayout) rootView,
          buttonSelectFromContacts, binding_contact, contentRootView, roleCoach, roleCoachCheckIcon,
          roleOther, roleOtherCheckIcon, roleReferee, roleRefereeCheckIcon);
    }
    // id still holds the lookup that broke out of the block, and it is turned into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
