/*
 * Inflates the activity_edit_core_member_field layout and binds two text views plus four numbered
 * groups, each made of a LinearLayout, a RadioView and a TextView. bind finds every child by id in
 * a fixed order and passes them to the private constructor, so an instance exists only with all
 * fields set. Inflating with or without a parent both end in bind, and a missing child ends it
 * with a NullPointerException that names the id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class ActivityEditCoreMemberFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView childrenNote;

  @NonNull
  public final TextView clubLocked;

  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * Groups follow the same pattern for indexes 0 to 3: the container field comes first, then its
   * Radio and Text fields, each bound from the id with the matching index, such as
   * permission2_radio for permission2Radio.
   */
  @NonNull
  public final LinearLayout permission0;

  @NonNull
  public final RadioView permission0Radio;

  @NonNull
  public final TextView permission0Text;

  @NonNull
  public final LinearLayout permission1;

  @NonNull
  public final RadioView permission1Radio;

  @NonNull
  public final TextView permission1Text;

  @NonNull
  public final LinearLayout permission2;

  @NonNull
  public final RadioView permission2Radio;

  @NonNull
  public final TextView permission2Text;

  @NonNull
  public final LinearLayout permission3;

  @NonNull
  public final RadioView permission3Radio;

  @NonNull
  public final TextView permission3Text;

  /**
   * Only bind calls this, and only after all fourteen child lookups succeed.
   */
  private ActivityEditCoreMemberFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView childrenNote, @NonNull TextView clubLocked,
      @NonNull RelativeLayout contentRootView, @NonNull LinearLayout permission0,
      @NonNull RadioView permission0Radio, @NonNull TextView permission0Text,
      @NonNull LinearLayout permission1, @NonNull RadioView permission1Radio,
      @NonNull TextView permission1Text, @NonNull LinearLayout permission2,
      @NonNull RadioView permission2Radio, @NonNull TextView permission2Text,
      @NonNull LinearLayout permission3, @NonNull RadioView permission3Radio,
      @NonNull TextView permission3Text) {
    this.rootView = rootView;
    this.childrenNote = childrenNote;
    this.clubLocked = clubLocked;
    this.contentRootView = contentRootView;
    this.permission0 = permission0;
    this.permission0Radio = permission0Radio;
    this.permission0Text = permission0Text;
    this.permission1 = permission1;
    this.permission1Radio = permission1Radio;
    this.permission1Text = permission1Text;
    this.permission2 = permission2;
    this.permission2Radio = permission2Radio;
    this.permission2Text = permission2Text;
    this.permission3 = permission3;
    this.permission3Radio = permission3Radio;
    this.permission3Text = permission3Text;
  }

  /**
   * Returns the RelativeLayout root, which is the same object as contentRootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching and binds the result.
   */
  @NonNull
  public static ActivityEditCoreMemberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCoreMemberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind must receive;
    // parent only supplies layout parameters, and the addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_core_member_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: children_note, club_locked, then permission0 through permission3
   * with their radio and text views. The first absent id ends the search, so if permission1_text
   * and permission3 are both missing, permission1_text is reported.
   */
  @NonNull
  public static ActivityEditCoreMemberFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.children_note;
      TextView childrenNote = ViewBindings.findChildViewById(rootView, id);
      if (childrenNote == null) {
        break missingId;
      }

      id = R.id.club_locked;
      TextView clubLocked = ViewBindings.findChildViewById(rootView, id);
      if (clubLocked == null) {
        break missingId;
      }

      // contentRootView is the root itself, cast rather than looked up; this cast runs after the
      // first two lookups, so a root that is not a RelativeLayout but has both of those children
      // throws ClassCastException here.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.permission0;
      LinearLayout permission0 = ViewBindings.findChildViewById(rootView, id);
      if (permission0 == null) {
        break missingId;
      }

      id = R.id.permission0_radio;
      RadioView permission0Radio = ViewBindings.findChildViewById(rootView, id);
      if (permission0Radio == null) {
        break missingId;
      }

      id = R.id.permission0_text;
      TextView permission0Text = ViewBindings.findChildViewById(rootView, id);
      if (permission0Text == null) {
        break missingId;
      }

      id = R.id.permission1;
      LinearLayout permission1 = ViewBindings.findChildViewById(rootView, id);
      if (permission1 == null) {
        break missingId;
      }

      id = R.id.permission1_radio;
      RadioView permission1Radio = ViewBindings.findChildViewById(rootView, id);
      if (permission1Radio == null) {
        break missingId;
      }

      id = R.id.permission1_text;
      TextView permission1Text = ViewBindings.findChildViewById(rootView, id);
      if (permission1Text == null) {
        break missingId;
      }

      id = R.id.permission2;
      LinearLayout permission2 = ViewBindings.findChildViewById(rootView, id);
      if (permission2 == null) {
        break missingId;
      }

      id = R.id.permission2_radio;
      RadioView permission2Radio = ViewBindings.findChildViewById(rootView, id);
      if (permission2Radio == null) {
        break missingId;
      }

      id = R.id.permission2_text;
      TextView permission2Text = ViewBindings.findChildViewById(rootView, id);
      if (permission2Text == null) {
        break missingId;
      }

      id = R.id.permission3;
      LinearLayout permission3 = ViewBindings.findChildViewById(rootView, id);
      if (permission3 == null) {
        break missingId;
      }

      id = R.id.permission3_radio;
      RadioView permission3Radio = ViewBindings.findChildViewById(rootView, id);
      if (permission3Radio == null) {
        break missingId;
      }

      id = R.id.permission3_text;
      TextView permission3Text = ViewBindings.findChildViewById(rootView, id);
      if (permission3Text == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as contentRootView, so both fields hold one
      // view.
      return new ActivityEditCoreMemberFieldBinding((RelativeLayout) rootView, childrenNote,
          clubLocked, contentRootView, permission0, permission0Radio, permission0Text, permission1,
          permission1Radio, permission1Text, permission2, permission2Radio, permission2Text,
          permission3, permission3Radio, permission3Text);
    }
    // id is the last id assigned before the break, which belongs to the lookup that failed;
    // getResourceName turns it into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
