/*
 * Holds typed references to the views of a layout made of a header title, a note and seven
 * selectable rows: six numbered options plus a "none" option. Each row is a LinearLayout with a
 * RadioView and a TextView label. Callers use one of the inflate methods, which inflate the layout
 * and pass its root to bind, or call bind directly on a view already inflated from that layout.
 * bind checks every required id in a fixed order. The first id it cannot find ends the search with
 * a NullPointerException naming that id. An instance keeps only final references taken at bind
 * time and holds no other state.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class ActivitySelectGroupChatAgeLimitBinding implements ViewBinding {
  /**
   * This is the same object as contentRootView, because bind passes the root view for both.
   * getRoot and contentRootView therefore return one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentRootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView note;

  /**
   * Each option is stored as three views: the LinearLayout row, its RadioView and its TextView
   * label. optionNone follows the same pattern.
   */
  @NonNull
  public final LinearLayout option1;

  @NonNull
  public final RadioView option1Radio;

  @NonNull
  public final TextView option1Text;

  @NonNull
  public final LinearLayout option2;

  @NonNull
  public final RadioView option2Radio;

  @NonNull
  public final TextView option2Text;

  @NonNull
  public final LinearLayout option3;

  @NonNull
  public final RadioView option3Radio;

  @NonNull
  public final TextView option3Text;

  @NonNull
  public final LinearLayout option4;

  @NonNull
  public final RadioView option4Radio;

  @NonNull
  public final TextView option4Text;

  @NonNull
  public final LinearLayout option5;

  @NonNull
  public final RadioView option5Radio;

  @NonNull
  public final TextView option5Text;

  @NonNull
  public final LinearLayout option6;

  @NonNull
  public final RadioView option6Radio;

  @NonNull
  public final TextView option6Text;

  @NonNull
  public final LinearLayout optionNone;

  @NonNull
  public final RadioView optionNoneRadio;

  @NonNull
  public final TextView optionNoneText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivitySelectGroupChatAgeLimitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentRootView, @NonNull TextView headerTitle,
      @NonNull TextView note, @NonNull LinearLayout option1, @NonNull RadioView option1Radio,
      @NonNull TextView option1Text, @NonNull LinearLayout option2, @NonNull RadioView option2Radio,
      @NonNull TextView option2Text, @NonNull LinearLayout option3, @NonNull RadioView option3Radio,
      @NonNull TextView option3Text, @NonNull LinearLayout option4, @NonNull RadioView option4Radio,
      @NonNull TextView option4Text, @NonNull LinearLayout option5, @NonNull RadioView option5Radio,
      @NonNull TextView option5Text, @NonNull LinearLayout option6, @NonNull RadioView option6Radio,
      @NonNull TextView option6Text, @NonNull LinearLayout optionNone,
      @NonNull RadioView optionNoneRadio, @NonNull TextView optionNoneText) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.headerTitle = headerTitle;
    this.note = note;
    this.option1 = option1;
    this.option1Radio = option1Radio;
    this.option1Text = option1Text;
    this.option2 = option2;
    this.option2Radio = option2Radio;
    this.option2Text = option2Text;
    this.option3 = option3;
    this.option3Radio = option3Radio;
    this.option3Text = option3Text;
    this.option4 = option4;
    this.option4Radio = option4Radio;
    this.option4Text = option4Text;
    this.option5 = option5;
    this.option5Radio = option5Radio;
    this.option5Text = option5Text;
    this.option6 = option6;
    this.option6Radio = option6Radio;
    this.option6Text = option6Text;
    this.optionNone = optionNone;
    this.optionNoneRadio = optionNoneRadio;
    this.optionNoneText = optionNoneText;
  }

  /**
   * Returns the exact view handed to bind. When the binding comes from inflate, that is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySelectGroupChatAgeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupChatAgeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the layout
    // root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_select_group_chat_age_limit, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException. A
    // caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupChatAgeLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself serves as contentRootView. This cast throws ClassCastException before any
      // lookup if the view passed in is not a CoordinatorLayout.
      CoordinatorLayout contentRootView = (CoordinatorLayout) rootView;

      id = R.id.header_title;
      // findChildViewById searches only below rootView. Each id checked here must belong to a view
      // inside the layout, not to the root.
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.option1;
      LinearLayout option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      // Example: if option1 exists but option1_radio does not, the block is left here with id
      // equal to R.id.option1_radio. No later id is checked, even if those views are missing too.
      id = R.id.option1_radio;
      RadioView option1Radio = ViewBindings.findChildViewById(rootView, id);
      if (option1Radio == null) {
        break missingId;
      }

      id = R.id.option1_text;
      TextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.option2;
      LinearLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option2_radio;
      RadioView option2Radio = ViewBindings.findChildViewById(rootView, id);
      if (option2Radio == null) {
        break missingId;
      }

      id = R.id.option2_text;
      TextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.option3;
      LinearLayout option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option3_radio;
      RadioView option3Radio = ViewBindings.findChildViewById(rootView, id);
      if (option3Radio == null) {
        break missingId;
      }

      id = R.id.option3_text;
      TextView option3Text = ViewBindings.findChildViewById(rootView, id);
      if (option3Text == null) {
        break missingId;
      }

      id = R.id.option4;
      LinearLayout option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option4_radio;
      RadioView option4Radio = ViewBindings.findChildViewById(rootView, id);
      if (option4Radio == null) {
        break missingId;
      }

      id = R.id.option4_text;
      TextView option4Text = ViewBindings.findChildViewById(rootView, id);
      if (option4Text == null) {
        break missingId;
      }

      id = R.id.option5;
      LinearLayout option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option5_radio;
      RadioView option5Radio = ViewBindings.findChildViewById(rootView, id);
      if (option5Radio == null) {
        break missingId;
      }

      id = R.id.option5_text;
      TextView option5Text = ViewBindings.findChildViewById(rootView, id);
      if (option5Text == null) {
        break missingId;
      }

      id = R.id.option6;
      LinearLayout option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option6_radio;
      RadioView option6Radio = ViewBindings.findChildViewById(rootView, id);
      if (option6Radio == null) {
        break missingId;
      }

      id = R.id.option6_text;
      TextView option6Text = ViewBindings.findChildViewById(rootView, id);
      if (option6Text == null) {
        break missingId;
      }

      // The "none" row is checked last. A layout missing only this row still fails, after all six
      // numbered options were found.
      id = R.id.option_none;
      LinearLayout optionNone = ViewBindings.findChildViewById(rootView, id);
      if (optionNone == null) {
        break missingId;
      }

      id = R.id.option_none_radio;
      RadioView optionNoneRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionNoneRadio == null) {
        break missingId;
      }

      id = R.id.option_none_text;
      TextView optionNoneText = ViewBindings.findChildViewById(rootView, id);
      if (optionNoneText == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. rootView is cast again because the
      // constructor takes the root as a CoordinatorLayout.
      return new ActivitySelectGroupChatAgeLimitBinding((CoordinatorLayout) rootView,
          contentRootView, headerTitle, note, option1, option1Radio, option1Text, option2,
          option2Radio, option2Text, option3, option3Radio, option3Text, option4, option4Radio,
          option4Text, option5, option5Radio, option5Text, option6, option6Radio, option6Text,
          optionNone, optionNoneRadio, optionNoneText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a returned binding
    // always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
