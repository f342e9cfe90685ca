/*
 * Gives typed access to the dialog_invite_guardians_tip layout. inflate builds the view tree and
 * passes its root to bind, which finds the button_ok and title_icon children and wraps them,
 * together with the ScrollView root, in a new instance. Callers reach the tree through getRoot()
 * and the two public fields, which are set once and never change.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogInviteGuardiansTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final ImageView titleIcon;

  private DialogInviteGuardiansTipBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonOk, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteGuardiansTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteGuardiansTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to make layout params and
    // returns the layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_invite_guardians_tip, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteGuardiansTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID tried last, so leaving this block early reports the first missing
    // view in lookup order.
    missingId: {
      id = R.id.button_ok;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ScrollView, and it runs only after both children
      // were found.
      return new DialogInviteGuardiansTipBinding((ScrollView) rootView, buttonOk, titleIcon);
    }
    // Only a missing view reaches this point; its resource name goes into the message given to
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
