/*
 * Binds group_get_started_page_option_view, a GroupGetStartedPageOptionView root holding an
 * AdaptableIcon, an image icon, an icon frame, a text label and a bottom divider. inflate builds
 * the tree and passes it to bind. bind resolves the five children in field order and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.bellenor.view.widgets.GroupGetStartedPageOptionView;

public final class GroupGetStartedPageOptionViewBinding implements ViewBinding {
  @NonNull
  private final GroupGetStartedPageOptionView rootView;

  @NonNull
  public final AdaptableIcon adaptableIcon;

  /**
   * Typed only as View, so bind accepts any view type under bottom_divider without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView text;

  private GroupGetStartedPageOptionViewBinding(@NonNull GroupGetStartedPageOptionView rootView,
      @NonNull AdaptableIcon adaptableIcon, @NonNull View bottomDivider,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout iconFrame, @NonNull TextView text) {
    this.rootView = rootView;
    this.adaptableIcon = adaptableIcon;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.text = text;
  }

  @Override
  @NonNull
  public GroupGetStartedPageOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupGetStartedPageOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but does not receive the root until addView
   * runs. That only happens when attachToParent is true, and it then needs a non-null parent.
   */
  @NonNull
  public static GroupGetStartedPageOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_get_started_page_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupGetStartedPageOptionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block. The return is skipped and the throw below
    // reports that id.
    missingId: {
      // Both adaptableIcon and icon are required, so a layout that omits either one makes bind
      // fail.
      id = R.id.adaptableIcon;
      AdaptableIcon adaptableIcon = (AdaptableIcon) ViewBindings.findChildViewById(rootView, id);
      if (adaptableIcon == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a GroupGetStartedPageOptionView; any other
      // type throws ClassCastException.
      return new GroupGetStartedPageOptionViewBinding((GroupGetStartedPageOptionView) rootView,
          adaptableIcon, bottomDivider, icon, iconFrame, text);
    }
    // id is the lookup that failed, for example R.id.icon_frame when the icon and adaptableIcon
    // were found but the frame was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
