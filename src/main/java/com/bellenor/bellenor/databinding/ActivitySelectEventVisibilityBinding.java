/*
 * Binds the activity_select_event_visibility layout: a LinearLayout root holding two option rows,
 * each paired with a RadioView. inflate builds the tree and calls bind. bind looks up the four
 * children in order and builds the binding, or throws NullPointerException naming the first
 * missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

/**
 * The binding only exposes the views; which RadioView appears selected, and how tapping a row
 * changes that, is left to the caller.
 */
public final class ActivitySelectEventVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in pairs, a LinearLayout row and its RadioView: optionAll with optionAllCheckIcon,
   * and optionInvitees with optionInviteesCheckIcon. Nothing here links the two RadioViews to each
   * other.
   */
  @NonNull
  public final LinearLayout optionAll;

  @NonNull
  public final RadioView optionAllCheckIcon;

  @NonNull
  public final LinearLayout optionInvitees;

  @NonNull
  public final RadioView optionInviteesCheckIcon;

  private ActivitySelectEventVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionAll, @NonNull RadioView optionAllCheckIcon,
      @NonNull LinearLayout optionInvitees, @NonNull RadioView optionInviteesCheckIcon) {
    this.rootView = rootView;
    this.optionAll = optionAll;
    this.optionAllCheckIcon = optionAllCheckIcon;
    this.optionInvitees = optionInvitees;
    this.optionInviteesCheckIcon = optionInviteesCheckIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEventVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEventVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below; the root is
    // attached before bind checks its children.
    View root = inflater.inflate(R.layout.activity_select_event_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEventVisibilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go row, icon, row, icon. If option_all_check_icon and option_invitees were both
      // absent, only option_all_check_icon would be reported.
      id = R.id.option_all;
      LinearLayout optionAll = ViewBindings.findChildViewById(rootView, id);
      if (optionAll == null) {
        break missingId;
      }

      id = R.id.option_all_check_icon;
      // The generic lookup gives its result the RadioView type, so a view with this ID but a
      // different class throws ClassCastException instead of reaching the missing-ID path.
      RadioView optionAllCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionAllCheckIcon == null) {
        break missingId;
      }

      id = R.id.option_invitees;
      LinearLayout optionInvitees = ViewBindings.findChildViewById(rootView, id);
      if (optionInvitees == null) {
        break missingId;
      }

      id = R.id.option_invitees_check_icon;
      RadioView optionInviteesCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionInviteesCheckIcon == null) {
        break missingId;
      }

      // All four children were found before this line; a root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new ActivitySelectEventVisibilityBinding((LinearLayout) rootView, optionAll,
          optionAllCheckIcon, optionInvitees, optionInviteesCheckIcon);
    }
    // id holds the last ID assigned before the break, which is the one that came back null, and
    // getResourceName turns it into a name of the form package:id/option_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
