/*
 * Binds the views of the activity_edit_security layout to typed fields: a password entry, a
 * two-factor container, and its title, note, method entry and enable and disable buttons.
 * Inflation always goes through bind. bind finds the seven children in order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityEditSecurityBinding implements ViewBinding {
  /**
   * Private root, reachable only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView changePassword;

  @NonNull
  public final MaterialButton tfaButtonDisable;

  @NonNull
  public final MaterialButton tfaButtonEnable;

  @NonNull
  public final TextView tfaNote;

  /**
   * Both buttons, the note and the title are bound separately from this container, so callers
   * reach each one directly without searching inside tfaRoot.
   */
  @NonNull
  public final LinearLayoutCompat tfaRoot;

  @NonNull
  public final TextView tfaSectionTitle;

  @NonNull
  public final PreferenceView tfaVerificationMethod;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityEditSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView changePassword, @NonNull MaterialButton tfaButtonDisable,
      @NonNull MaterialButton tfaButtonEnable, @NonNull TextView tfaNote,
      @NonNull LinearLayoutCompat tfaRoot, @NonNull TextView tfaSectionTitle,
      @NonNull PreferenceView tfaVerificationMethod) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.tfaButtonDisable = tfaButtonDisable;
    this.tfaButtonEnable = tfaButtonEnable;
    this.tfaNote = tfaNote;
    this.tfaRoot = tfaRoot;
    this.tfaSectionTitle = tfaSectionTitle;
    this.tfaVerificationMethod = tfaVerificationMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value on the inflated root itself, so bind searches the
    // layout and not the container.
    View root = inflater.inflate(R.layout.activity_edit_security, parent, false);
    // With true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null breaks out, so only one missing id is
      // ever reported, even when several are absent.
      id = R.id.change_password;
      PreferenceView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.tfa_button_disable;
      MaterialButton tfaButtonDisable = ViewBindings.findChildViewById(rootView, id);
      if (tfaButtonDisable == null) {
        break missingId;
      }

      id = R.id.tfa_button_enable;
      MaterialButton tfaButtonEnable = ViewBindings.findChildViewById(rootView, id);
      if (tfaButtonEnable == null) {
        break missingId;
      }

      id = R.id.tfa_note;
      TextView tfaNote = ViewBindings.findChildViewById(rootView, id);
      if (tfaNote == null) {
        break missingId;
      }

      id = R.id.tfa_root;
      LinearLayoutCompat tfaRoot = ViewBindings.findChildViewById(rootView, id);
      if (tfaRoot == null) {
        break missingId;
      }

      id = R.id.tfa_section_title;
      TextView tfaSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfaSectionTitle == null) {
        break missingId;
      }

      id = R.id.tfa_verification_method;
      PreferenceView tfaVerificationMethod = ViewBindings.findChildViewById(rootView, id);
      if (tfaVerificationMethod == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all seven views are found, so a wrong
      // root type surfaces as ClassCastException only when no id is missing.
      return new ActivityEditSecurityBinding((LinearLayout) rootView, changePassword,
          tfaButtonDisable, tfaButtonEnable, tfaNote, tfaRoot, tfaSectionTitle,
          tfaVerificationMethod);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
