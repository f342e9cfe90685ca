/*
 * Gives typed access to the seven child views of the import_from_excel_footer layout. inflate
 * builds the tree from that layout and passes its root to bind, which looks up each child by ID
 * and constructs the binding only once all are found. The root is held twice: as the private
 * rootView behind getRoot, and as the public contentRootView.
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

public final class ImportFromExcelFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since both are set from the view given to bind.
   */
  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final TextView groupLinkNote;

  @NonNull
  public final TextView groupLinkStatus;

  @NonNull
  public final TextView groupLinkText;

  @NonNull
  public final LinearLayout groupLinkView;

  @NonNull
  public final LinearLayout importExcelView;

  @NonNull
  public final TextView importText;

  /**
   * Held as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View topDivider;

  private ImportFromExcelFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRootView, @NonNull TextView groupLinkNote,
      @NonNull TextView groupLinkStatus, @NonNull TextView groupLinkText,
      @NonNull LinearLayout groupLinkView, @NonNull LinearLayout importExcelView,
      @NonNull TextView importText, @NonNull View topDivider) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.groupLinkNote = groupLinkNote;
    this.groupLinkStatus = groupLinkStatus;
    this.groupLinkText = groupLinkText;
    this.groupLinkView = groupLinkView;
    this.importExcelView = importExcelView;
    this.importText = importText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportFromExcelFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportFromExcelFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, parent only supplies layout params, and attaching is done by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.import_from_excel_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportFromExcelFooterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one breaks out and its ID is reported.
    LinearLayout contentRootView = (LinearLayout) rootView;

    // contentRootView is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing child could be reported.
    int id;
    // Order decides which ID is named when several views are missing: with group_link_note and
    // top_divider both absent, the message names group_link_note.
    missingId: {
      id = R.id.group_link_note;
      TextView groupLinkNote = ViewBindings.findChildViewById(rootView, id);
      if (groupLinkNote == null) {
        break missingId;
      }

      id = R.id.group_link_status;
      TextView groupLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupLinkStatus == null) {
        break missingId;
      }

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

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; rootView is cast again, to the same
      // object already held in contentRootView.
      return new ImportFromExcelFooterBinding((LinearLayout) rootView, contentRootView, groupLinkNote,
          groupLinkStatus, groupLinkText, groupLinkView, importExcelView, importText, topDivider);
    }
    // After a break, id holds the failed lookup's ID, turned here into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
