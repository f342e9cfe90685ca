/*
 * Binds the activity_ar_pick_people layout: inflate builds the view tree and hands its root to
 * bind, which finds the recyclerview list under that root. The binding keeps the LinearLayout root
 * in both rootView and contentRootView, plus the list.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityArPickPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityArPickPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRootView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArPickPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArPickPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; attaching is done separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ar_pick_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArPickPeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout contentRootView = (LinearLayout) rootView;

      id = R.id.recyclerview;
      // findChildViewById searches only below rootView, so the root itself never matches this ID.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        // On this break, id still equals R.id.recyclerview, so that resource name is reported.
        break missingId;
      }

      return new ActivityArPickPeopleBinding((LinearLayout) rootView, contentRootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing ID.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
