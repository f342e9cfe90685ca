/*
 * Binds the missing-groups screen, a LinearLayout with four required TextViews: enter code,
 * description, note and title. inflate creates the tree from activity_missing_groups. bind
 * resolves the four text views in alphabetical id order and returns the binding only when all of
 * them are found.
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

import com.bellenor.bellenor.R;

public final class ActivityMissingGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as TextView, so any TextView subclass carrying this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final TextView enterCode;

  @NonNull
  public final TextView groupsMissingDesc;

  @NonNull
  public final TextView groupsMissingNote;

  @NonNull
  public final TextView groupsMissingTitle;

  /**
   * The constructor stores the references as given and does no checks of its own. It relies on
   * bind having rejected nulls first.
   */
  private ActivityMissingGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterCode, @NonNull TextView groupsMissingDesc,
      @NonNull TextView groupsMissingNote, @NonNull TextView groupsMissingTitle) {
    this.rootView = rootView;
    this.enterCode = enterCode;
    this.groupsMissingDesc = groupsMissingDesc;
    this.groupsMissingNote = groupsMissingNote;
    this.groupsMissingTitle = groupsMissingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissingGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissingGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_missing_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissingGroupsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The four lookups run in field order. If groups_missing_note and groups_missing_title are
    // both absent, id stops at groups_missing_note and only that one is named, so repairing a
    // layout may take several runs.
    missingId: {
      id = R.id.enter_code;
      TextView enterCode = ViewBindings.findChildViewById(rootView, id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.groups_missing_desc;
      TextView groupsMissingDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupsMissingDesc == null) {
        break missingId;
      }

      id = R.id.groups_missing_note;
      TextView groupsMissingNote = ViewBindings.findChildViewById(rootView, id);
      if (groupsMissingNote == null) {
        break missingId;
      }

      id = R.id.groups_missing_title;
      TextView groupsMissingTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupsMissingTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null. The root's cast to
      // LinearLayout is checked only now, after the child lookups.
      return new ActivityMissingGroupsBinding((LinearLayout) rootView, enterCode,
          groupsMissingDesc, groupsMissingNote, groupsMissingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
