/*
 * Binds the campaign widget layout's views to typed fields so callers can reach them without
 * repeated lookups. inflate adds the layout's views into a given parent and then hands that parent
 * to bind. bind looks up each of the nine required child views by id in a fixed order. It either
 * returns a binding holding all nine or throws, naming the first view it could not find. getRoot
 * returns the view that was searched, which after inflate is the caller's parent itself.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CampaignSplashAvatarView;

public final class CampaignWidgetViewBinding implements ViewBinding {
  /**
   * The view the lookups searched; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final CampaignSplashAvatarView avatar1;

  @NonNull
  public final CampaignSplashAvatarView avatar2;

  @NonNull
  public final CampaignSplashAvatarView avatar3;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView widgetTitle;

  @NonNull
  public final ConstraintLayout widgetView;

  private CampaignWidgetViewBinding(@NonNull View rootView, @NonNull ImageView actionButton,
      @NonNull CampaignSplashAvatarView avatar1, @NonNull CampaignSplashAvatarView avatar2,
      @NonNull CampaignSplashAvatarView avatar3, @NonNull AppCompatImageView close,
      @NonNull TextView groupName, @NonNull View mask, @NonNull TextView widgetTitle,
      @NonNull ConstraintLayout widgetView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.close = close;
    this.groupName = groupName;
    this.mask = mask;
    this.widgetTitle = widgetTitle;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent because the inflated views are attached to it directly and the binding
   * is then built from the parent rather than from a returned child.
   */
  @NonNull
  public static CampaignWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent makes the inflater attach the layout's views to it, so bind can then find
    // them among the parent's children.
    inflater.inflate(R.layout.campaign_widget_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CampaignWidgetViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are missing the exception names the
    // earliest, for example action_button before avatar_1.
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.avatar_1;
      CampaignSplashAvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      CampaignSplashAvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_3;
      CampaignSplashAvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      id = R.id.widget_view;
      ConstraintLayout widgetView = ViewBindings.findChildViewById(rootView, id);
      if (widgetView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the returned binding is
      // non-null.
      return new CampaignWidgetViewBinding(rootView, actionButton, avatar1, avatar2, avatar3, close,
          groupName, mask, widgetTitle, widgetView);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // missing rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
