/*
 * Wraps the birth date step of the profile flow: a submit button, three text views, a
 * BellenorDatePicker and an included toolbar, each held as a typed field. The inflate overloads
 * build the layout and pass the root to bind. bind looks up every required child in a fixed order
 * and throws, naming the first one that is absent. The toolbar is kept as its own nested binding
 * rather than as a view, so its inner parts are reached through that object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BellenorDatePicker;

public final class ActivitySubmitProfileFlowBirthDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final TextView dateDesc;

  @NonNull
  public final BellenorDatePicker datePicker;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView selectBirthDate;

  /**
   * Holds a nested binding over the included toolbar view, not the view itself.
   */
  @NonNull
  public final BellenorToolbarBinding toolbar;

  private ActivitySubmitProfileFlowBirthDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull TextView dateDesc,
      @NonNull BellenorDatePicker datePicker, @NonNull TextView dateText,
      @NonNull TextView selectBirthDate, @NonNull BellenorToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.dateDesc = dateDesc;
    this.datePicker = datePicker;
    this.dateText = dateText;
    this.selectBirthDate = selectBirthDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitProfileFlowBirthDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitProfileFlowBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so that it only supplies layout params to the root. Attaching,
    // when asked for, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_profile_flow_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitProfileFlowBirthDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so on a break it still holds the id of the first view that was
    // not found, and later views are not checked. Example: if date_picker is absent, the break
    // leaves id as R.id.date_picker, and its resource name ends the message.
    missingId: {
      id = R.id.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.date_desc;
      TextView dateDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateDesc == null) {
        break missingId;
      }

      id = R.id.date_picker;
      BellenorDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.select_birth_date;
      TextView selectBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (selectBirthDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it only feeds the nested toolbar binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the five views above have all been found.
      BellenorToolbarBinding binding_toolbar = BellenorToolbarBinding.bind(toolbar);

      // The cast comes last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all lookups pass.
      return new ActivitySubmitProfileFlowBirthDateBinding((ConstraintLayout) rootView,
          buttonSubmit, dateDesc, datePicker, dateText, selectBirthDate, binding_toolbar);
    }
    // Reached only through a break. The resource name of the missing id becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
