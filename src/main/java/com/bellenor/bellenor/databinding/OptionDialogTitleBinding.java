/*
 * Binds the option dialog title layout: a LinearLayout root with an icon inside a frame container
 * and a title text. bind treats the root itself as optionDialogTitle, then looks up the three
 * children in order and reports the first missing id by resource name. The inflate overloads only
 * create the view, optionally attach it, and pass it to bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class OptionDialogTitleBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Same view as rootView, not a separate child.
   */
  @NonNull public final LinearLayout optionDialogTitle;

  @NonNull public final AppCompatImageView titleIcon;

  /**
   * Wraps titleIcon; both are required, so a container without the icon still fails.
   */
  @NonNull public final FrameLayout titleIconContainer;

  @NonNull public final TextView titleText;

  private OptionDialogTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionDialogTitle, @NonNull AppCompatImageView titleIcon,
      @NonNull FrameLayout titleIconContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.optionDialogTitle = optionDialogTitle;
    this.titleIcon = titleIcon;
    this.titleIconContainer = titleIconContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand if asked, so root stays the LinearLayout; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.option_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDialogTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taken from the root rather than searched for, since findChildViewById only looks through
      // the root's descendants. A root that is not a LinearLayout throws ClassCastException here,
      // before any lookup.
      LinearLayout optionDialogTitle = (LinearLayout) rootView;
      // Example: if title_icon is found but title_icon_container is not, id holds
      // R.id.title_icon_container at the break, that name is reported, and title_text is never
      // searched.
      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_icon_container;
      FrameLayout titleIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleIconContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as optionDialogTitle.
      return new OptionDialogTitleBinding((LinearLayout) rootView, optionDialogTitle, titleIcon,
          titleIconContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
