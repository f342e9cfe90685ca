/*
 * Binds the eight views of a single-line widget after inflating them into a container the caller
 * provides. inflate adds the layout's views to the parent and binds against that parent, so the
 * caller's container is the root. bind requires two avatars, a button image, a description, an
 * icon, an icon container, a dot view and a title. Each is looked up in turn, and the first one
 * absent ends the lookups with an error message naming it.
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

public final class SingleLineWidgetViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CampaignSplashAvatarView singleLineAvatar1;

  @NonNull
  public final CampaignSplashAvatarView singleLineAvatar2;

  @NonNull
  public final AppCompatImageView singleLineButton;

  @NonNull
  public final TextView singleLineDesc;

  @NonNull
  public final CampaignSplashAvatarView singleLineIcon1;

  /**
   * A layout container, not a leaf view; it is bound like the others and must also be present.
   */
  @NonNull
  public final ConstraintLayout singleLineIconContainer;

  /**
   * Declared as a plain View, so any view with this ID satisfies the lookup whatever its class.
   */
  @NonNull
  public final View singleLineRedDot1;

  @NonNull
  public final TextView singleLineTitle;

  private SingleLineWidgetViewBinding(@NonNull View rootView,
      @NonNull CampaignSplashAvatarView singleLineAvatar1,
      @NonNull CampaignSplashAvatarView singleLineAvatar2,
      @NonNull AppCompatImageView singleLineButton, @NonNull TextView singleLineDesc,
      @NonNull CampaignSplashAvatarView singleLineIcon1,
      @NonNull ConstraintLayout singleLineIconContainer, @NonNull View singleLineRedDot1,
      @NonNull TextView singleLineTitle) {
    this.rootView = rootView;
    this.singleLineAvatar1 = singleLineAvatar1;
    this.singleLineAvatar2 = singleLineAvatar2;
    this.singleLineButton = singleLineButton;
    this.singleLineDesc = singleLineDesc;
    this.singleLineIcon1 = singleLineIcon1;
    this.singleLineIconContainer = singleLineIconContainer;
    this.singleLineRedDot1 = singleLineRedDot1;
    this.singleLineTitle = singleLineTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked because the annotation is not enforced at runtime; inflation needs a parent to
    // receive the views.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // With a parent and no attach flag, the inflated views are attached to parent, so each call on
    // the same container adds another full set.
    inflater.inflate(R.layout.single_line_widget_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleLineWidgetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is avatar1, avatar2, button, desc, icon_1, icon container, red dot, title; id
      // is reassigned before each so that a break leaves it on the first one not found.
      id = R.id.single_line_avatar1;
      CampaignSplashAvatarView singleLineAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (singleLineAvatar1 == null) {
        break missingId;
      }

      id = R.id.single_line_avatar2;
      CampaignSplashAvatarView singleLineAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (singleLineAvatar2 == null) {
        break missingId;
      }

      id = R.id.single_line_button;
      AppCompatImageView singleLineButton = ViewBindings.findChildViewById(rootView, id);
      if (singleLineButton == null) {
        break missingId;
      }

      id = R.id.single_line_desc;
      TextView singleLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (singleLineDesc == null) {
        break missingId;
      }

      id = R.id.single_line_icon_1;
      CampaignSplashAvatarView singleLineIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (singleLineIcon1 == null) {
        break missingId;
      }

      id = R.id.single_line_icon_container;
      // The generic lookup returns the declared type, so a view with this ID that is not a
      // ConstraintLayout fails with ClassCastException here instead of breaking.
      ConstraintLayout singleLineIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleLineIconContainer == null) {
        break missingId;
      }

      id = R.id.single_line_red_dot_1;
      // Because the target type is View, this step can fail only when the ID is absent, never on
      // the view's type.
      View singleLineRedDot1 = ViewBindings.findChildViewById(rootView, id);
      if (singleLineRedDot1 == null) {
        break missingId;
      }

      id = R.id.single_line_title;
      TextView singleLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLineTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root stays an uncast View because it is
      // the caller's container.
      return new SingleLineWidgetViewBinding(rootView, singleLineAvatar1, singleLineAvatar2,
          singleLineButton, singleLineDesc, singleLineIcon1, singleLineIconContainer,
          singleLineRedDot1, singleLineTitle);
    }
    // The resource name of whichever lookup failed becomes the message; for example, when only the
    // title is missing, it ends with id/single_line_title.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
