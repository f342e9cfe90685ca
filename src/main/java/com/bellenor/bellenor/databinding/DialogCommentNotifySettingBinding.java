/*
 * Wraps the comment-notification settings dialog layout, holding a typed reference to its
 * LinearLayout root and to nine descendant views found by ID. Callers either use an inflate
 * overload, which inflates R.layout.dialog_comment_notify_setting and hands the result to bind, or
 * call bind directly on an existing view tree. bind resolves every field before the private
 * constructor runs, so a constructed instance has all ten references set. A missing child leads to
 * a call to DispatchCallbacks.throwNullPointer instead of construction.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogCommentNotifySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor from bind's lookups, so none is
   * null while the binding exists.
   */
  @NonNull
  public final ConstraintLayout notifyAll;

  @NonNull
  public final MaterialRadioButton notifyAllCheckbox;

  @NonNull
  public final ImageView notifyAllIcon;

  @NonNull
  public final TextView notifyAllText;

  @NonNull
  public final MaterialRadioButton notifyHostCheckbox;

  @NonNull
  public final TextView notifyHostDesc;

  @NonNull
  public final ImageView notifyHostIcon;

  @NonNull
  public final TextView notifyHostText;

  @NonNull
  public final ConstraintLayout notifyHosts;

  /**
   * Private so that bind is the only path to an instance, which guarantees each argument was found
   * before it is stored.
   */
  private DialogCommentNotifySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout notifyAll, @NonNull MaterialRadioButton notifyAllCheckbox,
      @NonNull ImageView notifyAllIcon, @NonNull TextView notifyAllText,
      @NonNull MaterialRadioButton notifyHostCheckbox, @NonNull TextView notifyHostDesc,
      @NonNull ImageView notifyHostIcon, @NonNull TextView notifyHostText,
      @NonNull ConstraintLayout notifyHosts) {
    this.rootView = rootView;
    this.notifyAll = notifyAll;
    this.notifyAllCheckbox = notifyAllCheckbox;
    this.notifyAllIcon = notifyAllIcon;
    this.notifyAllText = notifyAllText;
    this.notifyHostCheckbox = notifyHostCheckbox;
    this.notifyHostDesc = notifyHostDesc;
    this.notifyHostIcon = notifyHostIcon;
    this.notifyHostText = notifyHostText;
    this.notifyHosts = notifyHosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build matching
    // layout params, but it returns the layout's own root rather than parent, and that root is
    // then attached by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_comment_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentNotifySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // missing view; if notify_all_icon is absent, id is R.id.notify_all_icon and notify_all_text
    // onward are never searched.
    missingId: {
      id = R.id.notify_all;
      ConstraintLayout notifyAll = ViewBindings.findChildViewById(rootView, id);
      if (notifyAll == null) {
        break missingId;
      }

      id = R.id.notify_all_checkbox;
      MaterialRadioButton notifyAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notifyAllCheckbox == null) {
        break missingId;
      }

      id = R.id.notify_all_icon;
      ImageView notifyAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyAllIcon == null) {
        break missingId;
      }

      id = R.id.notify_all_text;
      TextView notifyAllText = ViewBindings.findChildViewById(rootView, id);
      if (notifyAllText == null) {
        break missingId;
      }

      id = R.id.notify_host_checkbox;
      MaterialRadioButton notifyHostCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notifyHostCheckbox == null) {
        break missingId;
      }

      id = R.id.notify_host_desc;
      TextView notifyHostDesc = ViewBindings.findChildViewById(rootView, id);
      if (notifyHostDesc == null) {
        break missingId;
      }

      id = R.id.notify_host_icon;
      ImageView notifyHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyHostIcon == null) {
        break missingId;
      }

      id = R.id.notify_host_text;
      TextView notifyHostText = ViewBindings.findChildViewById(rootView, id);
      if (notifyHostText == null) {
        break missingId;
      }

      id = R.id.notify_hosts;
      ConstraintLayout notifyHosts = ViewBindings.findChildViewById(rootView, id);
      if (notifyHosts == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new DialogCommentNotifySettingBinding((LinearLayout) rootView, notifyAll,
          notifyAllCheckbox, notifyAllIcon, notifyAllText, notifyHostCheckbox, notifyHostDesc,
          notifyHostIcon, notifyHostText, notifyHosts);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the message
    // passed to DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the preceding call returns normally; it satisfies the method's return type.
    return null;
  }
}
