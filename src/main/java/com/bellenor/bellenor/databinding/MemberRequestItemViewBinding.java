/*
 * Holds typed references to the member_request_item_view layout: a circular avatar, an avatar
 * frame, accept and decline icons, a contact-type icon, and title and subtitle labels, all under a
 * LinearLayout root. bind looks up the seven children in alphabetical ID order, from avatar
 * through title, and builds the holder only when every one is present. The two inflate methods
 * create the layout and delegate to bind.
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
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class MemberRequestItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final AppCompatImageView iconAccept;

  @NonNull
  public final ImageView iconContactType;

  @NonNull
  public final AppCompatImageView iconDecline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private MemberRequestItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull AppCompatImageView iconAccept, @NonNull ImageView iconContactType,
      @NonNull AppCompatImageView iconDecline, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.iconAccept = iconAccept;
    this.iconContactType = iconContactType;
    this.iconDecline = iconDecline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRequestItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRequestItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the inflater build layout params of the
    // parent's type for the root, so it sizes correctly once added.
    View root = inflater.inflate(R.layout.member_request_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRequestItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block with id still set to that view. If
    // avatar, avatar_frame and icon_accept are found but icon_contact_type is not, the message
    // names icon_contact_type and the later lookups never run.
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

      id = R.id.icon_accept;
      AppCompatImageView iconAccept = ViewBindings.findChildViewById(rootView, id);
      if (iconAccept == null) {
        break missingId;
      }

      id = R.id.icon_contact_type;
      ImageView iconContactType = ViewBindings.findChildViewById(rootView, id);
      if (iconContactType == null) {
        break missingId;
      }

      id = R.id.icon_decline;
      AppCompatImageView iconDecline = ViewBindings.findChildViewById(rootView, id);
      if (iconDecline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all seven references are non-null, which lets every public field be
      // marked NonNull.
      return new MemberRequestItemViewBinding((LinearLayout) rootView, avatar, avatarFrame,
          iconAccept, iconContactType, iconDecline, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
