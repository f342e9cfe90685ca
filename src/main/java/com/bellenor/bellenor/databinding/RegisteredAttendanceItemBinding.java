/*
 * Gives typed access to the registered attendance list item: a LinearLayout root and eleven views
 * beneath it, among them the avatar and its frame, name, note, guardian text, check and
 * contact-type icons, and a status row with two icons and a text. bind looks each one up in a
 * fixed order and builds the binding only when all eleven are found; the inflate overloads inflate
 * the layout and funnel into bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class RegisteredAttendanceItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final CircleImageView avatar;

  @NonNull public final FrameLayout avatarFrame;

  @NonNull public final TextView guardianFor;

  @NonNull public final CheckView iconCheck;

  @NonNull public final ImageView iconContactType;

  @NonNull public final TextView name;

  @NonNull public final TextView note;

  @NonNull public final LinearLayout status;

  @NonNull public final AppCompatImageView statusIconAdd;

  @NonNull public final AppCompatImageView statusIconDropDown;

  @NonNull public final TextView statusText;

  private RegisteredAttendanceItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarFrame,
      @NonNull TextView guardianFor,
      @NonNull CheckView iconCheck,
      @NonNull ImageView iconContactType,
      @NonNull TextView name,
      @NonNull TextView note,
      @NonNull LinearLayout status,
      @NonNull AppCompatImageView statusIconAdd,
      @NonNull AppCompatImageView statusIconDropDown,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.guardianFor = guardianFor;
    this.iconCheck = iconCheck;
    this.iconContactType = iconContactType;
    this.name = name;
    this.note = note;
    this.status = status;
    this.statusIconAdd = statusIconAdd;
    this.statusIconDropDown = statusIconDropDown;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisteredAttendanceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it instead, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.registered_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredAttendanceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Each lookup sets id first, so when any view is not found, breaking out of this block leaves
    // id naming exactly that view and the one failure path below can report it. For example, if
    // avatar is found but avatar_frame is not, id equals R.id.avatar_frame at the break, and no
    // later lookups run.
    missingId: {
      id = R.id.avatar;
      // Lookups search beneath the root only, and each result is cast to the type of the variable
      // it is assigned to, so a view with the right id but another class fails with
      // ClassCastException rather than yielding null.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.guardian_for;
      TextView guardianFor = ViewBindings.findChildViewById(rootView, id);
      if (guardianFor == null) {
        break missingId;
      }

      id = R.id.icon_check;
      CheckView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.icon_contact_type;
      ImageView iconContactType = ViewBindings.findChildViewById(rootView, id);
      if (iconContactType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon_add;
      AppCompatImageView statusIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (statusIconAdd == null) {
        break missingId;
      }

      id = R.id.status_icon_drop_down;
      AppCompatImageView statusIconDropDown = ViewBindings.findChildViewById(rootView, id);
      if (statusIconDropDown == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root must also be a
      // LinearLayout for this cast to pass.
      return new RegisteredAttendanceItemBinding((LinearLayout) rootView, avatar, avatarFrame,
          guardianFor, iconCheck, iconContactType, name, note, status, statusIconAdd,
          statusIconDropDown, statusText);
    }
    // Only a break reaches here, and the message ends with the full resource name of the first
    // view not found, such as that of avatar_frame in the example above.
    DispatchCallbacks.throwNullPointer(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
