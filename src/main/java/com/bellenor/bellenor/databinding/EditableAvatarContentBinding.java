/*
 * Binds the views of the editable_avatar_content layout, which is inflated straight into a parent
 * the caller supplies instead of forming a tree of its own. inflate adds the layout's content to
 * that parent and then binds the parent. As a result getRoot returns the parent, and the five
 * fields are found among its descendants. bind needs all five ids to be present before it builds
 * the object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

/**
 * This binding class includes only the bindable parts of the layout, and omit the layout root view.
 */
public final class EditableAvatarContentBinding implements ViewBinding {
  /**
   * This is the container the content was inflated into, or whatever view was handed to bind; it
   * is not a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout avatarCorner;

  @NonNull
  public final AppCompatImageView avatarCornerIcon;

  @NonNull
  public final LinearLayout avatarEmpty;

  @NonNull
  public final CircleImageView avatarImage;

  private EditableAvatarContentBinding(@NonNull View rootView, @NonNull TextView actionText,
      @NonNull FrameLayout avatarCorner, @NonNull AppCompatImageView avatarCornerIcon,
      @NonNull LinearLayout avatarEmpty, @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.avatarCorner = avatarCorner;
    this.avatarCornerIcon = avatarCornerIcon;
    this.avatarEmpty = avatarEmpty;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableAvatarContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null parent at run time, and without one there is nothing to
    // inflate into. The call is therefore refused with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated views to it,
    // which is why bind then searches parent itself.
    inflater.inflate(R.layout.editable_avatar_content, parent);
    return bind(parent);
  }

  @NonNull
  public static EditableAvatarContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.avatar_corner;
      FrameLayout avatarCorner = ViewBindings.findChildViewById(rootView, id);
      if (avatarCorner == null) {
        break missingId;
      }

      id = R.id.avatar_corner_icon;
      AppCompatImageView avatarCornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarCornerIcon == null) {
        break missingId;
      }

      id = R.id.avatar_empty;
      LinearLayout avatarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avatarEmpty == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // No cast is applied here, so rootView stays a plain View and any container that holds these
      // five ids can be bound.
      return new EditableAvatarContentBinding(rootView, actionText, avatarCorner, avatarCornerIcon,
          avatarEmpty, avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
