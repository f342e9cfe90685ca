/*
 * Wraps the bellenor_page_recipients_status_view layout, exposing an AppCompatImageView and two
 * TextViews below a LinearLayout root. Both inflate overloads inflate the layout, optionally add
 * it to parent, and end in bind. bind looks up icon, summary and title in that order and
 * constructs the binding only once all three were found. Otherwise the first missing id is named
 * in the message passed to DispatchCallbacks.throwNullPointer.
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

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_page_recipients_status_view: one icon and two texts under a LinearLayout root.
 */
public final class BellenorPageRecipientsStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private BellenorPageRecipientsStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageRecipientsStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageRecipientsStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with parent gives the root layout params from parent; addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_page_recipients_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageRecipientsStatusViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    missingId: {
      id = R.id.icon;
      // The lookup covers the root's descendants but not the root, and a view of another class
      // with this id fails the assignment with ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new BellenorPageRecipientsStatusViewBinding((LinearLayout) rootView, icon, summary,
          title);
    }
    // For example, a missing summary gives "Missing required view with ID:
    // com.bellenor.bellenor:id/summary", and title is then not checked.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
