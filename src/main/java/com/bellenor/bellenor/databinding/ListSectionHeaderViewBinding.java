/*
 * Wraps the list_section_header_view layout, whose root is a ListSectionHeaderView, and exposes
 * its check, title, description and divider children. The inflate overloads build the tree and
 * call bind. bind finds each child by id in a fixed order and only then constructs the holder, so
 * a returned instance has all four child references set.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.ListSectionHeaderView;

import unnamed.DispatchCallbacks;

public final class ListSectionHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ListSectionHeaderView rootView;

  @NonNull
  public final CheckView headerCheck;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerTitle;

  private ListSectionHeaderViewBinding(@NonNull ListSectionHeaderView rootView,
      @NonNull CheckView headerCheck, @NonNull TextView headerDesc, @NonNull View headerDivider,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerCheck = headerCheck;
    this.headerDesc = headerDesc;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ListSectionHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the layout params match the container; when
    // attachment is requested, it follows as a separate addView.
    View root = inflater.inflate(R.layout.list_section_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is header_check, header_desc, header_divider, header_title; if several are
    // missing, header_check is reported before the others.
    missingId: {
      id = R.id.header_check;
      CheckView headerCheck = ViewBindings.findChildViewById(rootView, id);
      if (headerCheck == null) {
        break missingId;
      }

      id = R.id.header_desc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Casting the root to ListSectionHeaderView fails with ClassCastException if bind is given a
      // view of another type.
      return new ListSectionHeaderViewBinding((ListSectionHeaderView) rootView, headerCheck,
          headerDesc, headerDivider, headerTitle);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
