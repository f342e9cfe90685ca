/*
 * Wraps the bellenor_page_empty_child_event layout: a LinearLayout root, a MaterialButton and a
 * nested LinearLayout. The inflate overloads inflate the layout, optionally attach it, and call
 * bind. bind finds btn_select_people_in_empty and then empty_view among the root's descendants and
 * builds the binding only if both were found. The first failed lookup leaves its id for the error
 * message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_page_empty_child_event. Unlike layouts whose root carries a field, emptyView
 * here is a child found by id.
 */
public final class BellenorPageEmptyChildEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectPeopleInEmpty;

  @NonNull
  public final LinearLayout emptyView;

  private BellenorPageEmptyChildEventBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectPeopleInEmpty, @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.btnSelectPeopleInEmpty = btnSelectPeopleInEmpty;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageEmptyChildEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageEmptyChildEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that addView below is the only attaching step; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bellenor_page_empty_child_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageEmptyChildEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the return, so reaching the code after it means id
    // names the first view not found.
    missingId: {
      id = R.id.btn_select_people_in_empty;
      MaterialButton btnSelectPeopleInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPeopleInEmpty == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
      // root itself, so empty_view must be a descendant rather than the root.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new BellenorPageEmptyChildEventBinding((LinearLayout) rootView, btnSelectPeopleInEmpty,
          emptyView);
    }
    // getResourceName turns the int id into its full name for the message, e.g.
    // "com.bellenor.bellenor:id/empty_view".
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
