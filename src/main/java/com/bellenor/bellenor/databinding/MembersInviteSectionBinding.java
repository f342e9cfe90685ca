/*
 * Holds typed references to the members_invite_section layout: a header title, a group-link row
 * with its text, and an import row with its text, all under a LinearLayout root. bind checks the
 * five children in a fixed order and builds the holder only when all exist, so callers can use
 * every field without null checks. The two inflate methods differ only in whether a parent is
 * supplied and the root attached to it.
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

import unnamed.DispatchCallbacks;

public final class MembersInviteSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupLinkText;

  /**
   * The group-link and import rows are bound as LinearLayout containers separate from their
   * TextViews, so a caller can act on a whole row as well as set its text.
   */
  @NonNull
  public final LinearLayout groupLinkView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout importExcelView;

  @NonNull
  public final TextView importText;

  private MembersInviteSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupLinkText, @NonNull LinearLayout groupLinkView,
      @NonNull TextView headerTitle, @NonNull LinearLayout importExcelView,
      @NonNull TextView importText) {
    this.rootView = rootView;
    this.groupLinkText = groupLinkText;
    this.groupLinkView = groupLinkView;
    this.headerTitle = headerTitle;
    this.importExcelView = importExcelView;
    this.importText = importText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersInviteSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersInviteSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true. An attaching inflate returns
    // the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.members_invite_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersInviteSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. With every child
      // absent, the message names group_link_text, because it is checked first.
      id = R.id.group_link_text;
      TextView groupLinkText = ViewBindings.findChildViewById(rootView, id);
      if (groupLinkText == null) {
        break missingId;
      }

      id = R.id.group_link_view;
      LinearLayout groupLinkView = ViewBindings.findChildViewById(rootView, id);
      if (groupLinkView == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.import_excel_view;
      LinearLayout importExcelView = ViewBindings.findChildViewById(rootView, id);
      if (importExcelView == null) {
        break missingId;
      }

      id = R.id.import_text;
      TextView importText = ViewBindings.findChildViewById(rootView, id);
      if (importText == null) {
        break missingId;
      }

      return new MembersInviteSectionBinding((LinearLayout) rootView, groupLinkText, groupLinkView,
          headerTitle, importExcelView, importText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
