/*
 * Wraps the view tree of the fragment_welcome_new layout in an object whose fields point straight
 * at its twelve views with IDs, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which finds each view once, in a fixed order. If a view is not found,
 * bind throws a NullPointerException that names the first missing ID. The root is a ScrollView,
 * kept private and handed out only through getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class FragmentWelcomeNewBinding implements ViewBinding {
  /**
   * Held only so getRoot can return it; in any instance built by bind it is the view passed to
   * bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView a1;

  @NonNull
  public final ImageView a2;

  @NonNull
  public final ImageView a3;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView d3;

  @NonNull
  public final ConstraintLayout joinGroup;

  @NonNull
  public final ConstraintLayout newGroup;

  @NonNull
  public final TextView pollTitle;

  @NonNull
  public final ConstraintLayout signIn;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t3;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentWelcomeNewBinding(@NonNull ScrollView rootView, @NonNull ImageView a1,
      @NonNull ImageView a2, @NonNull ImageView a3, @NonNull TextView d1, @NonNull TextView d2,
      @NonNull TextView d3, @NonNull ConstraintLayout joinGroup, @NonNull ConstraintLayout newGroup,
      @NonNull TextView pollTitle, @NonNull ConstraintLayout signIn, @NonNull TextView t1,
      @NonNull TextView t3) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.joinGroup = joinGroup;
    this.newGroup = newGroup;
    this.pollTitle = pollTitle;
    this.signIn = signIn;
    this.t1 = t1;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the root, so the call returns the layout's own root rather than parent, and
    // that root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_welcome_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // On success the block returns; any break skips that return and falls through to the throw
    // below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.a1;
      ImageView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      ImageView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      ImageView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      TextView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      TextView d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.join_group;
      ConstraintLayout joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      id = R.id.new_group;
      ConstraintLayout newGroup = ViewBindings.findChildViewById(rootView, id);
      if (newGroup == null) {
        break missingId;
      }

      id = R.id.poll_title;
      TextView pollTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ConstraintLayout signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ScrollView, and it runs
      // only after all twelve lookups succeed.
      return new FragmentWelcomeNewBinding((ScrollView) rootView, a1, a2, a3, d1, d2, d3, joinGroup,
          newGroup, pollTitle, signIn, t1, t3);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing sign_in
    // view gives a name of the form package:id/sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
