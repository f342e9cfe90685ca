/*
 * Inflates the activity_compose_custom_member_field layout and holds typed references to its
 * views, so callers can reach them without doing their own id lookups. Both inflate overloads end
 * in bind, which looks up every required child by id in a fixed order and hands them all to the
 * private constructor. A failed lookup ends bind with a NullPointerException naming that id, so an
 * object of this class exists only when every field is set. getRoot returns the top RelativeLayout
 * for the caller to display.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.view.widgets.RadioView;

/**
 * The view fields are final and public so callers read them directly. Each field's declared type
 * must match the class of the view carrying its id, because the assignment in bind casts whatever
 * view the lookup returns.
 */
public final class ActivityComposeCustomMemberFieldBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and it is the same object stored in
   * contentRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final TextView childrenNote;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and rootView
   * always point to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText fieldName;

  @NonNull
  public final TextInputLayout fieldNameInput;

  @NonNull
  public final PreferenceView fieldType;

  @NonNull
  public final LinearLayout permissionAdmins;

  @NonNull
  public final LinearLayout permissionAdminsAdults;

  @NonNull
  public final RadioView permissionAdminsAdultsChecked;

  @NonNull
  public final TextView permissionAdminsAdultsText;

  /**
   * The field keeps the spelling of R.id.permission_admins_chcked, the id bind reads it from;
   * renaming only the field leaves the lookup unchanged.
   */
  @NonNull
  public final RadioView permissionAdminsChcked;

  @NonNull
  public final LinearLayout permissionAll;

  @NonNull
  public final RadioView permissionAllChecked;

  @NonNull
  public final TextView permissionAllText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout visibilityAdmins;

  @NonNull
  public final LinearLayout visibilityAdminsAndMember;

  @NonNull
  public final RadioView visibilityAdminsAndMemberChecked;

  @NonNull
  public final RadioView visibilityAdminsChecked;

  @NonNull
  public final LinearLayout visibilityAll;

  @NonNull
  public final RadioView visibilityAllChecked;

  private ActivityComposeCustomMemberFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull TextView childrenNote,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText fieldName,
      @NonNull TextInputLayout fieldNameInput, @NonNull PreferenceView fieldType,
      @NonNull LinearLayout permissionAdmins, @NonNull LinearLayout permissionAdminsAdults,
      @NonNull RadioView permissionAdminsAdultsChecked,
      @NonNull TextView permissionAdminsAdultsText, @NonNull RadioView permissionAdminsChcked,
      @NonNull LinearLayout permissionAll, @NonNull RadioView permissionAllChecked,
      @NonNull TextView permissionAllText, @NonNull ScrollView scrollView,
      @NonNull LinearLayout visibilityAdmins, @NonNull LinearLayout visibilityAdminsAndMember,
      @NonNull RadioView visibilityAdminsAndMemberChecked,
      @NonNull RadioView visibilityAdminsChecked, @NonNull LinearLayout visibilityAll,
      @NonNull RadioView visibilityAllChecked) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.childrenNote = childrenNote;
    this.contentRootView = contentRootView;
    this.fieldName = fieldName;
    this.fieldNameInput = fieldNameInput;
    this.fieldType = fieldType;
    this.permissionAdmins = permissionAdmins;
    this.permissionAdminsAdults = permissionAdminsAdults;
    this.permissionAdminsAdultsChecked = permissionAdminsAdultsChecked;
    this.permissionAdminsAdultsText = permissionAdminsAdultsText;
    this.permissionAdminsChcked = permissionAdminsChcked;
    this.permissionAll = permissionAll;
    this.permissionAllChecked = permissionAllChecked;
    this.permissionAllText = permissionAllText;
    this.scrollView = scrollView;
    this.visibilityAdmins = visibilityAdmins;
    this.visibilityAdminsAndMember = visibilityAdminsAndMember;
    this.visibilityAdminsAndMemberChecked = visibilityAdminsAndMemberChecked;
    this.visibilityAdminsChecked = visibilityAdminsChecked;
    this.visibilityAll = visibilityAll;
    this.visibilityAllChecked = visibilityAllChecked;
  }

  /**
   * Returns the same top view that inflate produced or that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout parameters are
   * not built for any container.
   */
  @NonNull
  public static ActivityComposeCustomMemberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the new root to parent, and binds it; parent must not be
   * null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityComposeCustomMemberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind needs; parent is still passed so the root gets layout parameters that fit that
    // container, and the attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_compose_custom_member_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up among rootView's descendants in the order written below and stops at the
   * first one that is absent; for example, if both field_name and scroll_view are missing, the
   * field_name check runs first, so the error names field_name.
   */
  @NonNull
  public static ActivityComposeCustomMemberFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.children_note;
      TextView childrenNote = ViewBindings.findChildViewById(rootView, id);
      if (childrenNote == null) {
        break missingId;
      }

      // The root is used as this field directly; a root that is not a RelativeLayout throws
      // ClassCastException here, after the button_delete and children_note checks but before the
      // rest.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.field_name;
      TextInputEditText fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_name_input;
      TextInputLayout fieldNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameInput == null) {
        break missingId;
      }

      id = R.id.field_type;
      PreferenceView fieldType = ViewBindings.findChildViewById(rootView, id);
      if (fieldType == null) {
        break missingId;
      }

      id = R.id.permission_admins;
      LinearLayout permissionAdmins = ViewBindings.findChildViewById(rootView, id);
      if (permissionAdmins == null) {
        break missingId;
      }

      id = R.id.permission_admins_adults;
      LinearLayout permissionAdminsAdults = ViewBindings.findChildViewById(rootView, id);
      if (permissionAdminsAdults == null) {
        break missingId;
      }

      id = R.id.permission_admins_adults_checked;
      RadioView permissionAdminsAdultsChecked = ViewBindings.findChildViewById(rootView, id);
      if (permissionAdminsAdultsChecked == null) {
        break missingId;
      }

      id = R.id.permission_admins_adults_text;
      TextView permissionAdminsAdultsText = ViewBindings.findChildViewById(rootView, id);
      if (permissionAdminsAdultsText == null) {
        break missingId;
      }

      id = R.id.permission_admins_chcked;
      RadioView permissionAdminsChcked = ViewBindings.findChildViewById(rootView, id);
      if (permissionAdminsChcked == null) {
        break missingId;
      }

      id = R.id.permission_all;
      LinearLayout permissionAll = ViewBindings.findChildViewById(rootView, id);
      if (permissionAll == null) {
        break missingId;
      }

      id = R.id.permission_all_checked;
      RadioView permissionAllChecked = ViewBindings.findChildViewById(rootView, id);
      if (permissionAllChecked == null) {
        break missingId;
      }

      id = R.id.permission_all_text;
      TextView permissionAllText = ViewBindings.findChildViewById(rootView, id);
      if (permissionAllText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.visibility_admins;
      LinearLayout visibilityAdmins = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAdmins == null) {
        break missingId;
      }

      id = R.id.visibility_admins_and_member;
      LinearLayout visibilityAdminsAndMember = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAdminsAndMember == null) {
        break missingId;
      }

      id = R.id.visibility_admins_and_member_checked;
      RadioView visibilityAdminsAndMemberChecked = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAdminsAndMemberChecked == null) {
        break missingId;
      }

      id = R.id.visibility_admins_checked;
      RadioView visibilityAdminsChecked = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAdminsChecked == null) {
        break missingId;
      }

      id = R.id.visibility_all;
      LinearLayout visibilityAll = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAll == null) {
        break missingId;
      }

      id = R.id.visibility_all_checked;
      RadioView visibilityAllChecked = ViewBindings.findChildViewById(rootView, id);
      if (visibilityAllChecked == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found views; the root cast here matches the one taken
      // for contentRootView.
      return new ActivityComposeCustomMemberFieldBinding((RelativeLayout) rootView, buttonDelete,
          childrenNote, contentRootView, fieldName, fieldNameInput, fieldType, permissionAdmins,
          permissionAdminsAdults, permissionAdminsAdultsChecked, permissionAdminsAdultsText,
          permissionAdminsChcked, permissionAll, permissionAllChecked, permissionAllText, scrollView,
          visibilityAdmins, visibilityAdminsAndMember, visibilityAdminsAndMemberChecked,
          visibilityAdminsChecked, visibilityAll, visibilityAllChecked);
    }
    // id still holds the last value assigned before the break, so the message names the view that
    // was missing; getResourceName gives its full package:id/name form, for example ending in
    // id/field_type when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
