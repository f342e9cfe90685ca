/*
 * Binds the group_wizard_page layout, whose root is a GroupWizardPageView, into fields for a
 * title, a description, two text buttons, an options LinearLayout and a divider. It follows the
 * same inflate, bind, private constructor path, with lookups in a fixed order and the first
 * missing id reported by name. The divider differs: its found View is wrapped by HbarBinding.bind,
 * so the field holds a nested binding, not a view.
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
import com.bellenor.view.widgets.GroupWizardPageView;

import unnamed.DispatchCallbacks;

public final class GroupWizardPageBinding implements ViewBinding {
  @NonNull
  private final GroupWizardPageView rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout options;

  /**
   * A nested binding rather than a view; the divider's own views are reached through it.
   */
  @NonNull
  public final HbarBinding optionsDivider;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after every lookup there has succeeded; it stores the arguments without
   * checking them.
   */
  private GroupWizardPageBinding(@NonNull GroupWizardPageView rootView, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull TextView description, @NonNull LinearLayout options,
      @NonNull HbarBinding optionsDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.description = description;
    this.options = options;
    this.optionsDivider = optionsDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public GroupWizardPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupWizardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupWizardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it. Attaching happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.group_wizard_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupWizardPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_divider;
      // Looked up as a plain View because its concrete type is left to HbarBinding. A null here
      // takes the missing-id path with R.id.options_divider.
      View optionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionsDivider == null) {
        break missingId;
      }
      // Runs before title is looked up, so any failure HbarBinding.bind raises for the divider
      // surfaces ahead of a missing title.
      HbarBinding binding_optionsDivider = HbarBinding.bind(optionsDivider);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to GroupWizardPageView only after all six lookups succeed; a root of
      // another type throws a ClassCastException.
      return new GroupWizardPageBinding((GroupWizardPageView) rootView, button1, button2,
          description, options, binding_optionsDivider, title);
    }
    // Builds the same package:type/entry message as in the other binding, naming the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
