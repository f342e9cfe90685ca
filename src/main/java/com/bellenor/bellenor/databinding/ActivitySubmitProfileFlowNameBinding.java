/*
 * Keeps typed references to the views of the name step of the profile flow: two text input
 * editors, a next button, a title, and a facebook row with an icon and a subtitle. Callers either
 * inflate the layout through one of the overloads or hand an existing root to bind. Both paths end
 * in bind, which resolves every child in a fixed order. It either returns one instance with all
 * fields set or throws, naming the first missing view. The fields are final, so a binding never
 * changes its views after bind returns.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivitySubmitProfileFlowNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * A RelativeLayout container. facebookIcon and facebookSubtitle are looked up from rootView on
   * their own, not through this field.
   */
  @NonNull
  public final RelativeLayout facebook;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final TextView facebookSubtitle;

  @NonNull
  public final TextInputEditText firstNameEditor;

  @NonNull
  public final TextInputEditText lastNameEditor;

  @NonNull
  public final TextView title;

  private ActivitySubmitProfileFlowNameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull RelativeLayout facebook,
      @NonNull ImageView facebookIcon, @NonNull TextView facebookSubtitle,
      @NonNull TextInputEditText firstNameEditor, @NonNull TextInputEditText lastNameEditor,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.facebook = facebook;
    this.facebookIcon = facebookIcon;
    this.facebookSubtitle = facebookSubtitle;
    this.firstNameEditor = firstNameEditor;
    this.lastNameEditor = lastNameEditor;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitProfileFlowNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's own layout_
    // attributes have no container to turn into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitProfileFlowNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent, if given, still shapes the root's
    // layout params. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_submit_profile_flow_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitProfileFlowNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id first, so a break carries the id of the missing view out of the block.
    // The seven checks run in order, so only the first failure is reported.
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.facebook;
      RelativeLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebook_icon;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.facebook_subtitle;
      TextView facebookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (facebookSubtitle == null) {
        break missingId;
      }

      // The editors are looked up only after the facebook views. If a facebook view and
      // first_name_editor are both missing, the error names the facebook one.
      id = R.id.first_name_editor;
      TextInputEditText firstNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditor == null) {
        break missingId;
      }

      id = R.id.last_name_editor;
      TextInputEditText lastNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once every lookup has succeeded. It fails with a
      // ClassCastException if the root is of another type.
      return new ActivitySubmitProfileFlowNameBinding((LinearLayout) rootView, buttonNext, facebook,
          facebookIcon, facebookSubtitle, firstNameEditor, lastNameEditor, title);
    }
    // getResourceName gives the full name of the id, in the package:id/title form when title is
    // missing. The NullPointerException carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
