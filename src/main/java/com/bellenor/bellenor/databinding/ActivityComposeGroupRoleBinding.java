/*
 * Binds the inflated activity_compose_group_role layout to typed fields so callers reach its views
 * without repeated ID lookups. The inflate methods inflate the layout and pass the root to bind,
 * and bind can also be called on a tree that is already inflated. bind resolves each required view
 * by ID and fails fast with a NullPointerException naming the first ID it cannot find. Once
 * constructed, the binding only holds references, so every public field is final and non-null and
 * points into the same view tree that getRoot returns.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

/**
 * A view binding for {@link R.layout#activity_compose_group_role activity_compose_group_role.xml}
 */
public final class ActivityComposeGroupRoleBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout whose root has another type can never yield a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.admin_content. Like every public field here it is non-null once the binding
   * exists, because bind throws instead of constructing with a missing view.
   */
  @NonNull
  public final LinearLayout adminContent;

  @NonNull
  public final PreferenceGroupView adminPermissions;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final PreferenceGroupView bypassChatAgeLimit;

  @NonNull
  public final TextView bypassChatAgeLimitNote;

  @NonNull
  public final PreferenceGroupView coachesCorner;

  @NonNull
  public final TextView coachesCornerNote;

  /**
   * Not looked up by ID: bind assigns it the same object as rootView, so both fields refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final PreferenceGroupView publishPermissions;

  @NonNull
  public final TextInputEditText roleNameEditor;

  /**
   * Each switch field is resolved by its own ID and typed as PreferenceView. A different widget
   * class under that ID would fail with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final PreferenceView switchBypassChatAgeLimit;

  @NonNull
  public final PreferenceView switchCoachesCorner;

  @NonNull
  public final PreferenceView switchManageAdmins;

  @NonNull
  public final PreferenceView switchManageFiles;

  @NonNull
  public final PreferenceView switchManageFundraisers;

  @NonNull
  public final PreferenceView switchManageMembers;

  @NonNull
  public final PreferenceView switchManageSettings;

  @NonNull
  public final PreferenceView switchPublishEvents;

  @NonNull
  public final PreferenceView switchPublishPayments;

  @NonNull
  public final PreferenceView switchPublishPolls;

  @NonNull
  public final PreferenceView switchPublishPosts;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself stores references without checking them.
   */
  private ActivityComposeGroupRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adminContent, @NonNull PreferenceGroupView adminPermissions,
      @NonNull MaterialButton buttonDelete, @NonNull PreferenceGroupView bypassChatAgeLimit,
      @NonNull TextView bypassChatAgeLimitNote, @NonNull PreferenceGroupView coachesCorner,
      @NonNull TextView coachesCornerNote, @NonNull RelativeLayout contentRootView,
      @NonNull PreferenceGroupView publishPermissions, @NonNull TextInputEditText roleNameEditor,
      @NonNull PreferenceView switchBypassChatAgeLimit,
      @NonNull PreferenceView switchCoachesCorner, @NonNull PreferenceView switchManageAdmins,
      @NonNull PreferenceView switchManageFiles, @NonNull PreferenceView switchManageFundraisers,
      @NonNull PreferenceView switchManageMembers, @NonNull PreferenceView switchManageSettings,
      @NonNull PreferenceView switchPublishEvents, @NonNull PreferenceView switchPublishPayments,
      @NonNull PreferenceView switchPublishPolls, @NonNull PreferenceView switchPublishPosts) {
    this.rootView = rootView;
    this.adminContent = adminContent;
    this.adminPermissions = adminPermissions;
    this.buttonDelete = buttonDelete;
    this.bypassChatAgeLimit = bypassChatAgeLimit;
    this.bypassChatAgeLimitNote = bypassChatAgeLimitNote;
    this.coachesCorner = coachesCorner;
    this.coachesCornerNote = coachesCornerNote;
    this.contentRootView = contentRootView;
    this.publishPermissions = publishPermissions;
    this.roleNameEditor = roleNameEditor;
    this.switchBypassChatAgeLimit = switchBypassChatAgeLimit;
    this.switchCoachesCorner = switchCoachesCorner;
    this.switchManageAdmins = switchManageAdmins;
    this.switchManageFiles = switchManageFiles;
    this.switchManageFundraisers = switchManageFundraisers;
    this.switchManageMembers = switchManageMembers;
    this.switchManageSettings = switchManageSettings;
    this.switchPublishEvents = switchPublishEvents;
    this.switchPublishPayments = switchPublishPayments;
    this.switchPublishPolls = switchPublishPolls;
    this.switchPublishPosts = switchPublishPosts;
  }

  /**
   * Returns the RelativeLayout given to the constructor, the same object held in contentRootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout params declared on the root in XML
   * are not applied. Use this when the caller installs the root itself.
   */
  @NonNull
  public static ActivityComposeGroupRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityComposeGroupRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout params are generated for that parent type.
    // attachToRoot stays false, so this call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_compose_group_role, parent, false);
    // Attaching here instead of through inflate's own flag keeps root pointing at the inflated
    // layout, which is the view bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order and constructs the binding only if all are
   * found. Only the first missing ID is reported. For example, if both admin_content and
   * button_delete are absent, the exception names admin_content and button_delete is never
   * searched.
   */
  @NonNull
  public static ActivityComposeGroupRoleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a shared error path naming the missing view ID.
    int id;
    // A break skips the return at the end of this labeled block and falls through to the code
    // after it. A successful pass leaves bind through that return, so the exception is built only
    // on failure.
    missingId: {
      // id is updated before each lookup so that, at a break, it still holds the ID that failed.
      // The error message after the block depends on this order.
      id = R.id.admin_content;
      LinearLayout adminContent = ViewBindings.findChildViewById(rootView, id);
      if (adminContent == null) {
        break missingId;
      }

      id = R.id.admin_permissions;
      PreferenceGroupView adminPermissions = ViewBindings.findChildViewById(rootView, id);
      if (adminPermissions == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.bypass_chat_age_limit;
      PreferenceGroupView bypassChatAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (bypassChatAgeLimit == null) {
        break missingId;
      }

      id = R.id.bypass_chat_age_limit_note;
      TextView bypassChatAgeLimitNote = ViewBindings.findChildViewById(rootView, id);
      if (bypassChatAgeLimitNote == null) {
        break missingId;
      }

      id = R.id.coaches_corner;
      PreferenceGroupView coachesCorner = ViewBindings.findChildViewById(rootView, id);
      if (coachesCorner == null) {
        break missingId;
      }

      id = R.id.coaches_corner_note;
      TextView coachesCornerNote = ViewBindings.findChildViewById(rootView, id);
      if (coachesCornerNote == null) {
        break missingId;
      }

      // Taken from the root itself instead of found by ID, and cast partway through the lookups. A
      // root that is a container of another class, with the seven views above present, fails here
      // with a ClassCastException.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.publish_permissions;
      PreferenceGroupView publishPermissions = ViewBindings.findChildViewById(rootView, id);
      if (publishPermissions == null) {
        break missingId;
      }

      id = R.id.role_name_editor;
      TextInputEditText roleNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (roleNameEditor == null) {
        break missingId;
      }

      id = R.id.switch_bypass_chat_age_limit;
      PreferenceView switchBypassChatAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchBypassChatAgeLimit == null) {
        break missingId;
      }

      id = R.id.switch_coaches_corner;
      PreferenceView switchCoachesCorner = ViewBindings.findChildViewById(rootView, id);
      if (switchCoachesCorner == null) {
        break missingId;
      }

      id = R.id.switch_manage_admins;
      PreferenceView switchManageAdmins = ViewBindings.findChildViewById(rootView, id);
      if (switchManageAdmins == null) {
        break missingId;
      }

      id = R.id.switch_manage_files;
      PreferenceView switchManageFiles = ViewBindings.findChildViewById(rootView, id);
      if (switchManageFiles == null) {
        break missingId;
      }

      id = R.id.switch_manage_fundraisers;
      PreferenceView switchManageFundraisers = ViewBindings.findChildViewById(rootView, id);
      if (switchManageFundraisers == null) {
        break missingId;
      }

      id = R.id.switch_manage_members;
      PreferenceView switchManageMembers = ViewBindings.findChildViewById(rootView, id);
      if (switchManageMembers == null) {
        break missingId;
      }

      id = R.id.switch_manage_settings;
      PreferenceView switchManageSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchManageSettings == null) {
        break missingId;
      }

      id = R.id.switch_publish_events;
      PreferenceView switchPublishEvents = ViewBindings.findChildViewById(rootView, id);
      if (switchPublishEvents == null) {
        break missingId;
      }

      id = R.id.switch_publish_payments;
      PreferenceView switchPublishPayments = ViewBindings.findChildViewById(rootView, id);
      if (switchPublishPayments == null) {
        break missingId;
      }

      id = R.id.switch_publish_polls;
      PreferenceView switchPublishPolls = ViewBindings.findChildViewById(rootView, id);
      if (switchPublishPolls == null) {
        break missingId;
      }

      id = R.id.switch_publish_posts;
      PreferenceView switchPublishPosts = ViewBindings.findChildViewById(rootView, id);
      if (switchPublishPosts == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Argument order must match the
      // constructor's parameter order, since many parameters share a type and a swap would still
      // compile.
      return new ActivityComposeGroupRoleBinding((RelativeLayout) rootView, adminContent,
          adminPermissions, buttonDelete, bypassChatAgeLimit, bypassChatAgeLimitNote,
          coachesCorner, coachesCornerNote, contentRootView, publishPermissions, roleNameEditor,
          switchBypassChatAgeLimit, switchCoachesCorner, switchManageAdmins, switchManageFiles,
          switchManageFundraisers, switchManageMembers, switchManageSettings, switchPublishEvents,
          switchPublishPayments, switchPublishPolls, switchPublishPosts);
    }
    // getResourceName turns the numeric ID held in id into its full resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when role_name_editor is absent from the tree, the message ends with that
    // view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
