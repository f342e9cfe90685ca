/*
 * Wraps the membership_subgroups layout, a LinearLayout root with one required TextView child,
 * subgroups_text. inflate inflates detached, optionally attaches, then calls bind. bind finds the
 * child and builds the binding, or reports the missing id by its resource name.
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

public final class MembershipSubgroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subgroupsRoot;

  @NonNull
  public final TextView subgroupsText;

  private MembershipSubgroupsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subgroupsRoot, @NonNull TextView subgroupsText) {
    this.rootView = rootView;
    this.subgroupsRoot = subgroupsRoot;
    this.subgroupsText = subgroupsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipSubgroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipSubgroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params without
    // attaching. addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.membership_subgroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipSubgroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // subgroupsRoot and getRoot() both hand back this cast root, so no child lookup is made for
      // it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout subgroupsRoot = (LinearLayout) rootView;

      id = R.id.subgroups_text;
      TextView subgroupsText = ViewBindings.findChildViewById(rootView, id);
      if (subgroupsText == null) {
        break missingId;
      }

      return new MembershipSubgroupsBinding((LinearLayout) rootView, subgroupsRoot, subgroupsText);
    }
    // id still holds subgroups_text, the only id tried, and getResourceName expands it into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
