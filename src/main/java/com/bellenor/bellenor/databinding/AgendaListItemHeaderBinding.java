/*
 * Holds the views of the agenda_list_item_header layout: a LinearLayout root containing an
 * AppCompatImageView, a LinearLayout named filter, a filter text and a title. inflate builds the
 * tree and passes its root to bind. bind looks up the four children in the order admin_disclosure,
 * filter, filter_text, title and throws a NullPointerException naming the first one missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class AgendaListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView adminDisclosure;

  /**
   * bind resolves this separately from filterText, searching both from the root. filterText
   * therefore need not sit inside filter for bind to succeed.
   */
  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView title;

  private AgendaListItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView adminDisclosure, @NonNull LinearLayout filter,
      @NonNull TextView filterText, @NonNull TextView title) {
    this.rootView = rootView;
    this.adminDisclosure = adminDisclosure;
    this.filter = filter;
    this.filterText = filterText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agenda_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaListItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.admin_disclosure;
      AppCompatImageView adminDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (adminDisclosure == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // R.id.title is also looked up by AdInBellenorListViewBinding; ids are shared across
      // layouts, and each binding searches only beneath the root it is given.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException after all four
      // lookups have passed.
      return new AgendaListItemHeaderBinding((LinearLayout) rootView, adminDisclosure, filter,
          filterText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
