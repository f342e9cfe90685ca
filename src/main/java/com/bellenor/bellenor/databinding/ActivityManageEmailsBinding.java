/*
 * Holds typed references to the ten child views of the email management layout, which include
 * buttons for adding an email or phone, a contact point list, a phone number item and the primary
 * email text. inflate builds the tree and passes it to bind, which looks up each view in
 * declaration order and stops at the first missing one by throwing NullPointerException with that
 * view's resource name. All fields are final and set only by the private constructor, which bind
 * alone calls.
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
import com.bellenor.view.widgets.ContactPointItemView;
import com.bellenor.view.widgets.ContactPointsView;

/**
 * Implements ViewBinding, so getRoot serves as the layout root for generic callers.
 */
public final class ActivityManageEmailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addEmail;

  @NonNull
  public final TextView addEmailNote;

  @NonNull
  public final MaterialButton addPhone;

  /**
   * Declared as TextView, so code using this field gets only TextView's API; changing the type
   * requires the view in the layout to match, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView buttonChangeEmail;

  /**
   * A ContactPointsView found directly by its ID, separate from the single ContactPointItemView
   * held in phoneNumberLayout.
   */
  @NonNull
  public final ContactPointsView emails;

  @NonNull
  public final TextView otherTitle;

  /**
   * others and primary are LinearLayout containers looked up by their own IDs; the binding does
   * not record which of the other views they hold.
   */
  @NonNull
  public final LinearLayout others;

  @NonNull
  public final ContactPointItemView phoneNumberLayout;

  @NonNull
  public final LinearLayout primary;

  @NonNull
  public final TextView primaryEmail;

  /**
   * The two MaterialButton and four TextView parameters share types, so the order of the call in
   * bind must match this list or fields would point at the wrong views without a compile error.
   */
  private ActivityManageEmailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addEmail, @NonNull TextView addEmailNote,
      @NonNull MaterialButton addPhone, @NonNull TextView buttonChangeEmail,
      @NonNull ContactPointsView emails, @NonNull TextView otherTitle,
      @NonNull LinearLayout others, @NonNull ContactPointItemView phoneNumberLayout,
      @NonNull LinearLayout primary, @NonNull TextView primaryEmail) {
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.addEmailNote = addEmailNote;
    this.addPhone = addPhone;
    this.buttonChangeEmail = buttonChangeEmail;
    this.emails = emails;
    this.otherTitle = otherTitle;
    this.others = others;
    this.phoneNumberLayout = phoneNumberLayout;
    this.primary = primary;
    this.primaryEmail = primaryEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because the inflater would otherwise return the parent instead
    // of the new root; the manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_emails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the partly bound root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityManageEmailsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing, only the first,
      // starting with add_email, is reported.
      id = R.id.add_email;
      // The generic result is cast to MaterialButton at this assignment; a different view type
      // under this ID throws ClassCastException rather than the missing-view error.
      MaterialButton addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.add_email_note;
      TextView addEmailNote = ViewBindings.findChildViewById(rootView, id);
      if (addEmailNote == null) {
        break missingId;
      }

      id = R.id.add_phone;
      MaterialButton addPhone = ViewBindings.findChildViewById(rootView, id);
      if (addPhone == null) {
        break missingId;
      }

      id = R.id.button_change_email;
      TextView buttonChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeEmail == null) {
        break missingId;
      }

      id = R.id.emails;
      ContactPointsView emails = ViewBindings.findChildViewById(rootView, id);
      if (emails == null) {
        break missingId;
      }

      id = R.id.other_title;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.others;
      LinearLayout others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      ContactPointItemView phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.primary;
      LinearLayout primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.primary_email;
      TextView primaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (primaryEmail == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityManageEmailsBinding((LinearLayout) rootView, addEmail, addEmailNote,
          addPhone, buttonChangeEmail, emails, otherTitle, others, phoneNumberLayout, primary,
          primaryEmail);
    }
    // For example, if every view but others is found, id still holds R.id.others here and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
