/*
 * Collects the account-merge layout's views under a LinearLayout root. There are two parallel
 * groups of avatar, email, name and phone views, plus title, description and cancel and merge
 * buttons. inflate produces the tree and passes its root to bind. bind resolves each view by id in
 * declaration order and either builds the binding with all twelve or falls through to the
 * missing-id report. The binding holds fixed references and adds no other state.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

public final class ActivityMergeAccountsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView account1Avatar;

  @NonNull
  public final TextView account1Email;

  @NonNull
  public final TextView account1Name;

  @NonNull
  public final TextView account1Phone;

  @NonNull
  public final CircleImageView account2Avatar;

  @NonNull
  public final TextView account2Email;

  @NonNull
  public final TextView account2Name;

  @NonNull
  public final TextView account2Phone;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonMerge;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Called only by bind. Arguments must be passed in the same order as the parameters, because
   * many share the type TextView and a swap would still compile.
   */
  private ActivityMergeAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView account1Avatar, @NonNull TextView account1Email,
      @NonNull TextView account1Name, @NonNull TextView account1Phone,
      @NonNull CircleImageView account2Avatar, @NonNull TextView account2Email,
      @NonNull TextView account2Name, @NonNull TextView account2Phone,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonMerge,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.account1Avatar = account1Avatar;
    this.account1Email = account1Email;
    this.account1Name = account1Name;
    this.account1Phone = account1Phone;
    this.account2Avatar = account2Avatar;
    this.account2Email = account2Email;
    this.account2Name = account2Name;
    this.account2Phone = account2Phone;
    this.buttonCancel = buttonCancel;
    this.buttonMerge = buttonMerge;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is left
   * detached.
   */
  @NonNull
  public static ActivityMergeAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout attributes here, because attaching is done by hand below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_merge_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeAccountsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that when the block is left by a break, id names the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.account_1_avatar;
      CircleImageView account1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (account1Avatar == null) {
        break missingId;
      }

      id = R.id.account_1_email;
      TextView account1Email = ViewBindings.findChildViewById(rootView, id);
      if (account1Email == null) {
        break missingId;
      }

      id = R.id.account_1_name;
      TextView account1Name = ViewBindings.findChildViewById(rootView, id);
      if (account1Name == null) {
        break missingId;
      }

      id = R.id.account_1_phone;
      TextView account1Phone = ViewBindings.findChildViewById(rootView, id);
      if (account1Phone == null) {
        break missingId;
      }

      id = R.id.account_2_avatar;
      CircleImageView account2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (account2Avatar == null) {
        break missingId;
      }

      id = R.id.account_2_email;
      TextView account2Email = ViewBindings.findChildViewById(rootView, id);
      if (account2Email == null) {
        break missingId;
      }

      id = R.id.account_2_name;
      TextView account2Name = ViewBindings.findChildViewById(rootView, id);
      if (account2Name == null) {
        break missingId;
      }

      id = R.id.account_2_phone;
      TextView account2Phone = ViewBindings.findChildViewById(rootView, id);
      if (account2Phone == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_merge;
      MaterialButton buttonMerge = ViewBindings.findChildViewById(rootView, id);
      if (buttonMerge == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than reaching the report below.
      return new ActivityMergeAccountsBinding((LinearLayout) rootView, account1Avatar, account1Email,
          account1Name, account1Phone, account2Avatar, account2Email, account2Name, account2Phone,
          buttonCancel, buttonMerge, description, title);
    }
    // This is reached only through a break. The resource name of the first missing id is reported,
    // and null is returned only if DispatchCallbacks.throwNullPointer returns.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
