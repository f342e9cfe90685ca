/*
 * Binds the profile_email layout. inflate builds the tree and hands its root to bind. bind finds
 * the email text view and the icon image beneath it and wraps them with the LinearLayout root. If
 * either child is missing, bind goes to an error path that names the absent id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ProfileEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final AppCompatImageView icon;

  private ProfileEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.email = email;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment, when requested, is the separate addView
    // call.
    View root = inflater.inflate(R.layout.profile_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEmailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and email is checked before icon. So if both are missing,
    // the message names email, and a break leaves id on the failed one.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ProfileEmailBinding((LinearLayout) rootView, email, icon);
    }
    // Builds the message from the resource name of the missing id, for example the icon id when
    // only icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
