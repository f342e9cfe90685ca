/*
 * Binds the multi-line widget layout: two rows, each with a title, description, icon, action
 * button and red-dot view, plus an icon container, and the second row carries a second icon.
 * inflate adds the layout's views straight into a caller-supplied parent and then binds that
 * parent, so the binding's root is the parent itself rather than a new view. bind looks up each
 * required child by id in a fixed order and builds the binding only when all fourteen are found;
 * otherwise it reports the first id that was missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CampaignSplashAvatarView;

import unnamed.DispatchCallbacks;

public final class MultiLineWidgetViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because inflate binds the caller's parent ViewGroup, whose concrete type
   * this class does not fix.
   */
  @NonNull private final View rootView;

  @NonNull public final ConstraintLayout iconContainer;

  @NonNull public final ConstraintLayout line1;

  @NonNull public final AppCompatImageView line1ActionButton;

  @NonNull public final TextView line1Desc;

  @NonNull public final CampaignSplashAvatarView line1Icon;

  @NonNull public final View line1RedDot;

  @NonNull public final TextView line1Title;

  @NonNull public final ConstraintLayout line2;

  @NonNull public final AppCompatImageView line2ActionButton;

  @NonNull public final TextView line2Desc;

  @NonNull public final CampaignSplashAvatarView line2Icon;

  /**
   * Only the second row has this extra avatar; the first row has a single icon.
   */
  @NonNull public final CampaignSplashAvatarView line2Icon2;

  @NonNull public final View line2RedDot;

  @NonNull public final TextView line2Title;

  /**
   * Private, so instances come only from bind, which passes in views it has already found to be
   * non-null.
   */
  private MultiLineWidgetViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout iconContainer, @NonNull ConstraintLayout line1,
      @NonNull AppCompatImageView line1ActionButton, @NonNull TextView line1Desc,
      @NonNull CampaignSplashAvatarView line1Icon, @NonNull View line1RedDot,
      @NonNull TextView line1Title, @NonNull ConstraintLayout line2,
      @NonNull AppCompatImageView line2ActionButton, @NonNull TextView line2Desc,
      @NonNull CampaignSplashAvatarView line2Icon, @NonNull CampaignSplashAvatarView line2Icon2,
      @NonNull View line2RedDot, @NonNull TextView line2Title) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.line1 = line1;
    this.line1ActionButton = line1ActionButton;
    this.line1Desc = line1Desc;
    this.line1Icon = line1Icon;
    this.line1RedDot = line1RedDot;
    this.line1Title = line1Title;
    this.line2 = line2;
    this.line2ActionButton = line2ActionButton;
    this.line2Desc = line2Desc;
    this.line2Icon = line2Icon;
    this.line2Icon2 = line2Icon2;
    this.line2RedDot = line2RedDot;
    this.line2Title = line2Title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly because, with no attachToParent flag, the layout is always
    // attached to it and it becomes the binding's root.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent, so the children sit directly
    // under it and the returned view is not needed.
    inflater.inflate(R.layout.multi_line_widget_view, parent);
    // Binding parent means getRoot later returns the same ViewGroup the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static MultiLineWidgetViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in field order, and each one sets id before it searches, so a break leaves
      // id naming the view that failed. For example, if everything up to line1 is found but
      // line1_action_button is not, id still holds R.id.line1_action_button at the break and the
      // later views are never searched.
      id = R.id.icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.line1;
      ConstraintLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line1_action_button;
      AppCompatImageView line1ActionButton = ViewBindings.findChildViewById(rootView, id);
      if (line1ActionButton == null) {
        break missingId;
      }

      id = R.id.line1_desc;
      TextView line1Desc = ViewBindings.findChildViewById(rootView, id);
      if (line1Desc == null) {
        break missingId;
      }

      id = R.id.line1_icon;
      CampaignSplashAvatarView line1Icon = ViewBindings.findChildViewById(rootView, id);
      if (line1Icon == null) {
        break missingId;
      }

      id = R.id.line1_red_dot;
      View line1RedDot = ViewBindings.findChildViewById(rootView, id);
      if (line1RedDot == null) {
        break missingId;
      }

      id = R.id.line1_title;
      TextView line1Title = ViewBindings.findChildViewById(rootView, id);
      if (line1Title == null) {
        break missingId;
      }

      id = R.id.line2;
      ConstraintLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line2_action_button;
      AppCompatImageView line2ActionButton = ViewBindings.findChildViewById(rootView, id);
      if (line2ActionButton == null) {
        break missingId;
      }

      id = R.id.line2_desc;
      TextView line2Desc = ViewBindings.findChildViewById(rootView, id);
      if (line2Desc == null) {
        break missingId;
      }

      id = R.id.line2_icon;
      CampaignSplashAvatarView line2Icon = ViewBindings.findChildViewById(rootView, id);
      if (line2Icon == null) {
        break missingId;
      }

      id = R.id.line2_icon2;
      CampaignSplashAvatarView line2Icon2 = ViewBindings.findChildViewById(rootView, id);
      if (line2Icon2 == null) {
        break missingId;
      }

      id = R.id.line2_red_dot;
      View line2RedDot = ViewBindings.findChildViewById(rootView, id);
      if (line2RedDot == null) {
        break missingId;
      }

      id = R.id.line2_title;
      TextView line2Title = ViewBindings.findChildViewById(rootView, id);
      if (line2Title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new MultiLineWidgetViewBinding(rootView, iconContainer, line1, line1ActionButton,
          line1Desc, line1Icon, line1RedDot, line1Title, line2, line2ActionButton, line2Desc,
          line2Icon, line2Icon2, line2RedDot, line2Title);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the reporting call above returns normally.
    return null;
  }
}
