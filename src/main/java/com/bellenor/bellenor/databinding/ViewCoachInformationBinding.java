/*
 * Binds the view_coach_information layout into a required parent, exposing the coach avatar, name,
 * email and phone views along with two LinearLayouts, email_row and phone_row. inflate attaches
 * the layout's views to parent and then binds against parent, so parent is the root that getRoot
 * returns. bind resolves all six children in a fixed order and builds the holder only when every
 * one is present. Otherwise it hands the first missing ID's resource name to DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class ViewCoachInformationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView coachAvatar;

  @NonNull
  public final AppCompatTextView coachEmail;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final AppCompatTextView coachPhone;

  @NonNull
  public final LinearLayout emailRow;

  @NonNull
  public final LinearLayout phoneRow;

  private ViewCoachInformationBinding(@NonNull View rootView,
      @NonNull CircleImageView coachAvatar, @NonNull AppCompatTextView coachEmail,
      @NonNull TextView coachName, @NonNull AppCompatTextView coachPhone,
      @NonNull LinearLayout emailRow, @NonNull LinearLayout phoneRow) {
    this.rootView = rootView;
    this.coachAvatar = coachAvatar;
    this.coachEmail = coachEmail;
    this.coachName = coachName;
    this.coachPhone = coachPhone;
    this.emailRow = emailRow;
    this.phoneRow = phoneRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a layout on top of the given view group.
   *
   * @param parent The view group on which to inflate the layout.
   */
  @NonNull
  public static ViewCoachInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported by name before inflating, because parent is both where the views
    // go and what bind searches.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // Passing a non-null root makes LayoutInflater add the inflated views to parent directly.
    inflater.inflate(R.layout.view_coach_information, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCoachInformationBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, and id is overwritten before each one. A failure therefore
    // reports the earliest missing view in that order, for example coach_email rather than
    // phone_row when both are absent.
    missingId: {
      id = R.id.coach_avatar;
      // CircleImageView here is the app's own widget from com.bellenor.view.widgets, not the
      // library class with the same simple name used by the splash avatar binding.
      CircleImageView coachAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (coachAvatar == null) {
        break missingId;
      }

      id = R.id.coach_email;
      AppCompatTextView coachEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (coachEmail == null) {
        break missingId;
      }

      id = R.id.coach_name;
      TextView coachName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.coach_phone;
      AppCompatTextView coachPhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (coachPhone == null) {
        break missingId;
      }

      id = R.id.email_row;
      LinearLayout emailRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.phone_row;
      LinearLayout phoneRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      // This is built only after all six views were found, so each field refers to a real child of
      // parent.
      return new ViewCoachInformationBinding(rootView, coachAvatar, coachEmail, coachName,
          coachPhone, emailRow, phoneRow);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
