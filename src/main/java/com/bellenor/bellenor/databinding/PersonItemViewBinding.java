/*
 * Holds direct references to the views of the person_item_view layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind can also be called alone on a view inflated elsewhere. bind finds each of the twelve
 * required children by id and builds the instance only when all are present, throwing before any
 * binding exists otherwise. Every field is final and set once by the private constructor, and the
 * root must be a PersonItemView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.CircleImageView;
import com.bellenor.view.widgets.CircularColorsView;
import com.bellenor.view.widgets.PersonItemView;

public final class PersonItemViewBinding implements ViewBinding {
  @NonNull
  private final PersonItemView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final CircularColorsView colors;

  /**
   * This field is not a child found by id: bind fills it by casting rootView, so it always equals
   * getRoot().
   */
  @NonNull
  public final PersonItemView contactItemView;

  @NonNull
  public final TextView guardianFor;

  @NonNull
  public final CheckView iconCheck;

  @NonNull
  public final ImageView iconContactType;

  @NonNull
  public final AppCompatImageView iconOption;

  @NonNull
  public final AppCompatImageView iconWarning;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView primaryName;

  @NonNull
  public final TextView secondaryName;

  @NonNull
  public final TextView statusText;

  private PersonItemViewBinding(@NonNull PersonItemView rootView, @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarFrame, @NonNull CircularColorsView colors,
      @NonNull PersonItemView contactItemView, @NonNull TextView guardianFor,
      @NonNull CheckView iconCheck, @NonNull ImageView iconContactType,
      @NonNull AppCompatImageView iconOption, @NonNull AppCompatImageView iconWarning,
      @NonNull TextView note, @NonNull TextView primaryName, @NonNull TextView secondaryName,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.colors = colors;
    this.contactItemView = contactItemView;
    this.guardianFor = guardianFor;
    this.iconCheck = iconCheck;
    this.iconContactType = iconContactType;
    this.iconOption = iconOption;
    this.iconWarning = iconWarning;
    this.note = note;
    this.primaryName = primaryName;
    this.secondaryName = secondaryName;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public PersonItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root rather than
    // the parent. When a parent is given it only supplies layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.person_item_view, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves id holding the first view not found.
    // Lookups run in this order: if both note and status_text are missing, the message names note,
    // and status_text is never searched.
    missingId: {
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

      id = R.id.colors;
      CircularColorsView colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      // Cast with no lookup. A root of another type throws ClassCastException here, but only after
      // avatar, avatar_frame and colors were all found. If one of those is missing, the
      // missing-view exception comes first.
      PersonItemView contactItemView = (PersonItemView) rootView;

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

      id = R.id.icon_option;
      AppCompatImageView iconOption = ViewBindings.findChildViewById(rootView, id);
      if (iconOption == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      AppCompatImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.primary_name;
      TextView primaryName = ViewBindings.findChildViewById(rootView, id);
      if (primaryName == null) {
        break missingId;
      }

      id = R.id.secondary_name;
      TextView secondaryName = ViewBindings.findChildViewById(rootView, id);
      if (secondaryName == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new PersonItemViewBinding((PersonItemView) rootView, avatar, avatarFrame, colors,
          contactItemView, guardianFor, iconCheck, iconContactType, iconOption, iconWarning, note,
          primaryName, secondaryName, statusText);
    }
    // getResourceName turns the int id into its full resource name, of the form
    // package:type/entry, so the exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
