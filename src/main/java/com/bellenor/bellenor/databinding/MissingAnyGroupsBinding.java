/*
 * Binds the missing-groups layout: a FrameLayout root that holds one required text view, exposed
 * as missingGroupsText. inflate creates the layout and passes it to bind, which can also be called
 * directly on an existing root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class MissingAnyGroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView missingGroupsText;

  private MissingAnyGroupsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView missingGroupsText) {
    this.rootView = rootView;
    this.missingGroupsText = missingGroupsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingAnyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingAnyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards attaches the view at most once; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.missing_any_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingAnyGroupsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return, so control falls through to
    // build the error message from the id still held in id.
    missingId: {
      id = R.id.missing_groups_text;
      TextView missingGroupsText = ViewBindings.findChildViewById(rootView, id);
      if (missingGroupsText == null) {
        break missingId;
      }

      return new MissingAnyGroupsBinding((FrameLayout) rootView, missingGroupsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
