/*
 * Holds the views of the auto-accept selection layout as final fields so callers skip their own
 * lookups. Both inflate overloads inflate the layout unattached and pass its top view to bind.
 * bind looks up eight children by id in a fixed order and calls the private constructor only once
 * all are found. A missing child stops the lookups at that id, and its resource name goes into the
 * error message.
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
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivitySelectAutoAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoAcceptOffDesc;

  @NonNull
  public final TextView autoAcceptOffTitle;

  @NonNull
  public final TextView autoAcceptOnDesc;

  @NonNull
  public final TextView autoAcceptOnTitle;

  @NonNull
  public final RadioView checkIconAutoAcceptFalse;

  @NonNull
  public final RadioView checkIconAutoAcceptTrue;

  @NonNull
  public final LinearLayout optionAutoAcceptFalse;

  @NonNull
  public final LinearLayout optionAutoAcceptTrue;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private ActivitySelectAutoAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoAcceptOffDesc, @NonNull TextView autoAcceptOffTitle,
      @NonNull TextView autoAcceptOnDesc, @NonNull TextView autoAcceptOnTitle,
      @NonNull RadioView checkIconAutoAcceptFalse, @NonNull RadioView checkIconAutoAcceptTrue,
      @NonNull LinearLayout optionAutoAcceptFalse, @NonNull LinearLayout optionAutoAcceptTrue) {
    this.rootView = rootView;
    this.autoAcceptOffDesc = autoAcceptOffDesc;
    this.autoAcceptOffTitle = autoAcceptOffTitle;
    this.autoAcceptOnDesc = autoAcceptOnDesc;
    this.autoAcceptOnTitle = autoAcceptOnTitle;
    this.checkIconAutoAcceptFalse = checkIconAutoAcceptFalse;
    this.checkIconAutoAcceptTrue = checkIconAutoAcceptTrue;
    this.optionAutoAcceptFalse = optionAutoAcceptFalse;
    this.optionAutoAcceptTrue = optionAutoAcceptTrue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAutoAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAutoAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, while a
    // given parent still supplies layout params; attaching is left to addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_auto_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAutoAcceptBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; success leaves through the return inside it.
    missingId: {
      id = R.id.auto_accept_off_desc;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no child has this id.
      TextView autoAcceptOffDesc = ViewBindings.findChildViewById(rootView, id);
      if (autoAcceptOffDesc == null) {
        break missingId;
      }

      id = R.id.auto_accept_off_title;
      TextView autoAcceptOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoAcceptOffTitle == null) {
        break missingId;
      }

      id = R.id.auto_accept_on_desc;
      TextView autoAcceptOnDesc = ViewBindings.findChildViewById(rootView, id);
      if (autoAcceptOnDesc == null) {
        break missingId;
      }

      id = R.id.auto_accept_on_title;
      TextView autoAcceptOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoAcceptOnTitle == null) {
        break missingId;
      }

      id = R.id.check_icon_auto_accept_false;
      RadioView checkIconAutoAcceptFalse = ViewBindings.findChildViewById(rootView, id);
      if (checkIconAutoAcceptFalse == null) {
        break missingId;
      }

      id = R.id.check_icon_auto_accept_true;
      RadioView checkIconAutoAcceptTrue = ViewBindings.findChildViewById(rootView, id);
      if (checkIconAutoAcceptTrue == null) {
        break missingId;
      }

      id = R.id.option_auto_accept_false;
      LinearLayout optionAutoAcceptFalse = ViewBindings.findChildViewById(rootView, id);
      if (optionAutoAcceptFalse == null) {
        break missingId;
      }

      id = R.id.option_auto_accept_true;
      LinearLayout optionAutoAcceptTrue = ViewBindings.findChildViewById(rootView, id);
      if (optionAutoAcceptTrue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type fails here with
      // ClassCastException even when every child was found.
      return new ActivitySelectAutoAcceptBinding((LinearLayout) rootView, autoAcceptOffDesc,
          autoAcceptOffTitle, autoAcceptOnDesc, autoAcceptOnTitle, checkIconAutoAcceptFalse,
          checkIconAutoAcceptTrue, optionAutoAcceptFalse, optionAutoAcceptTrue);
    }
    // Example: with auto_accept_on_desc absent, the two off-option lookups succeed, id holds
    // auto_accept_on_desc, and its full resource name in package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This return exists because the method needs a value on this path as far as the compiler can
    // tell.
    return null;
  }
}
