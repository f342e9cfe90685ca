/*
 * Inflates the activity_edit_group_description layout and binds its RelativeLayout root, an
 * EditText and a TextView. Both inflate overloads end in bind, which checks desc_editor and then
 * remain_text_count, and throws a NullPointerException naming the first one that is missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityEditGroupDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final EditText descEditor;

  @NonNull
  public final TextView remainTextCount;

  private ActivityEditGroupDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull EditText descEditor,
      @NonNull TextView remainTextCount) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.descEditor = descEditor;
    this.remainTextCount = remainTextCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.activity_edit_group_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Here the cast comes before either lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked, and id is never read on that path.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.desc_editor;
      EditText descEditor = ViewBindings.findChildViewById(rootView, id);
      if (descEditor == null) {
        break missingId;
      }

      id = R.id.remain_text_count;
      TextView remainTextCount = ViewBindings.findChildViewById(rootView, id);
      if (remainTextCount == null) {
        break missingId;
      }

      // Reached only when both children were found; contentRootView and the root argument are one
      // object.
      return new ActivityEditGroupDescriptionBinding((RelativeLayout) rootView, contentRootView,
          descEditor, remainTextCount);
    }
    // id holds remain_text_count only if desc_editor was found, so the message names whichever
    // lookup failed, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
