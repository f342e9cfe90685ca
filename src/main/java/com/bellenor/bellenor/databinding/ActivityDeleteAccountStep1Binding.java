/*
 * Holds typed references to the views of the delete-account step-one layout: the delete button,
 * two note texts, three switches and a TextView field t1. inflate builds the layout and hands its
 * root to bind. bind finds all seven views by id in a fixed order and returns a binding whose
 * fields are all non-null, or throws naming the first id not found. The class only holds
 * references; it reads no switch state and sets no listeners.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityDeleteAccountStep1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDeleteAccount;

  @NonNull
  public final TextView deleteAccountNote;

  @NonNull
  public final TextView leaveGroupSummary;

  @NonNull
  public final SwitchCompat switchDeleteInfomation;

  @NonNull
  public final SwitchCompat switchLeaveAllGroups;

  @NonNull
  public final SwitchCompat switchLooseAccess;

  @NonNull
  public final TextView t1;

  /**
   * Private, so only bind calls it, after checking each argument; it stores the references as
   * given.
   */
  private ActivityDeleteAccountStep1Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDeleteAccount, @NonNull TextView deleteAccountNote,
      @NonNull TextView leaveGroupSummary, @NonNull SwitchCompat switchDeleteInfomation,
      @NonNull SwitchCompat switchLeaveAllGroups, @NonNull SwitchCompat switchLooseAccess,
      @NonNull TextView t1) {
    this.rootView = rootView;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.deleteAccountNote = deleteAccountNote;
    this.leaveGroupSummary = leaveGroupSummary;
    this.switchDeleteInfomation = switchDeleteInfomation;
    this.switchLeaveAllGroups = switchLeaveAllGroups;
    this.switchLooseAccess = switchLooseAccess;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. When attachToParent is true the root is added by
   * hand, so the parent must not be null.
   */
  @NonNull
  public static ActivityDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first miss, leaving its id in id. A later missing
    // view is never reported while an earlier one is also missing.
    missingId: {
      id = R.id.button_delete_account;
      MaterialButton buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.delete_account_note;
      TextView deleteAccountNote = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountNote == null) {
        break missingId;
      }

      id = R.id.leave_group_summary;
      TextView leaveGroupSummary = ViewBindings.findChildViewById(rootView, id);
      if (leaveGroupSummary == null) {
        break missingId;
      }

      id = R.id.switch_delete_infomation;
      // Each found view is assigned to its declared type. A view with a matching id but a
      // different class fails with ClassCastException rather than the missing-view error.
      SwitchCompat switchDeleteInfomation = ViewBindings.findChildViewById(rootView, id);
      if (switchDeleteInfomation == null) {
        break missingId;
      }

      id = R.id.switch_leave_all_groups;
      SwitchCompat switchLeaveAllGroups = ViewBindings.findChildViewById(rootView, id);
      if (switchLeaveAllGroups == null) {
        break missingId;
      }

      id = R.id.switch_loose_access;
      SwitchCompat switchLooseAccess = ViewBindings.findChildViewById(rootView, id);
      if (switchLooseAccess == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a LinearLayout fails
      // this cast.
      return new ActivityDeleteAccountStep1Binding((LinearLayout) rootView, buttonDeleteAccount,
          deleteAccountNote, leaveGroupSummary, switchDeleteInfomation, switchLeaveAllGroups,
          switchLooseAccess, t1);
    }
    // For example, with the button, notes and all switches present but t1 missing, id holds
    // R.id.t1 and the message ends with id/t1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
