/*
 * Wraps the option row layout of a group wizard page so callers get its six child views as typed
 * fields instead of looking each one up. Both inflate overloads create the layout and hand it to
 * bind. bind resolves every child by id in a fixed order and builds the holder only when all six
 * are found. If a lookup fails, the id it stopped at is turned into a resource name and passed to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.compose.components.AdaptableIcon;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.GroupWizardPageOptionView;

import unnamed.DispatchCallbacks;

public final class GroupWizardPageOptionViewBinding implements ViewBinding {
  @NonNull
  private final GroupWizardPageOptionView rootView;

  @NonNull
  public final AdaptableIcon adaptableIcon;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView text;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private GroupWizardPageOptionViewBinding(@NonNull GroupWizardPageOptionView rootView,
      @NonNull AdaptableIcon adaptableIcon, @NonNull AppCompatImageView arrow,
      @NonNull View bottomDivider, @NonNull AppCompatImageView icon,
      @NonNull FrameLayout iconFrame, @NonNull TextView text) {
    this.rootView = rootView;
    this.adaptableIcon = adaptableIcon;
    this.arrow = arrow;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.text = text;
  }

  @Override
  @NonNull
  public GroupWizardPageOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupWizardPageOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupWizardPageOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // always happens in the next step instead, so when attachToParent is true the parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.group_wizard_page_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupWizardPageOptionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run as adaptableIcon, arrow, bottom_divider, icon, icon_frame, text. id is
    // overwritten before each one, so after a break it holds the first id not found: for example,
    // R.id.icon when the first three exist and icon does not.
    missingId: {
      id = R.id.adaptableIcon;
      AdaptableIcon adaptableIcon = ViewBindings.findChildViewById(rootView, id);
      if (adaptableIcon == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The cast needs the root to be a
      // GroupWizardPageOptionView, or a ClassCastException is thrown here.
      return new GroupWizardPageOptionViewBinding((GroupWizardPageOptionView) rootView, adaptableIcon,
          arrow, bottomDivider, icon, iconFrame, text);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This line is reached only if the call above returns normally.
    return null;
  }
}
