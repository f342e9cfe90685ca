/*
 * Holds typed references to the views of the compose_event_title_desc layout: heading, description
 * and team text inputs, team colour labels, match type row, photo frame with image and remove
 * button, an alert note and a motion container. The inflate overloads create the tree and hand it
 * to bind. Bind resolves twenty-one children by ID, one after another, and builds the holder only
 * when all of them exist. A failed lookup skips construction and reports the resource name of the
 * missing ID instead.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.InlineAlertView;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

/**
 * Every public field is final and set once by the private constructor, so a holder always points
 * at the views it was bound to. Binding a different tree needs a new call to bind.
 */
public final class ComposeEventTitleDescBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityIcon;

  @NonNull
  public final InlineAlertView arCreateEventNote;

  @NonNull
  public final FrameLayout awayLayout;

  @NonNull
  public final TextView awayTeamColor;

  @NonNull
  public final TextInputEditText awayTeamEditor;

  @NonNull
  public final TextInputLayout awayTeamInput;

  @NonNull
  public final TextInputEditText descriptionEditor;

  @NonNull
  public final TextInputLayout descriptionInput;

  /**
   * Typed as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View fakeTab;

  @NonNull
  public final TextInputEditText headingEditor;

  @NonNull
  public final TextInputLayout headingInput;

  @NonNull
  public final FrameLayout homeLayout;

  @NonNull
  public final TextView homeTeamColor;

  @NonNull
  public final TextInputEditText homeTeamEditor;

  @NonNull
  public final TextInputLayout homeTeamInput;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final LinearLayout matchTypeLayout;

  @NonNull
  public final ImageView photoButtonRemove;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final RoundedImageView photoImage;

  /**
   * Typed as MotionLayout rather than a plain ViewGroup, so its motion methods are reachable
   * directly.
   */
  @NonNull
  public final MotionLayout teamsLayout;

  /**
   * Private, so bind is the only way to get an instance; it passes every view in the same order as
   * the fields.
   */
  private ComposeEventTitleDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityIcon, @NonNull InlineAlertView arCreateEventNote,
      @NonNull FrameLayout awayLayout, @NonNull TextView awayTeamColor,
      @NonNull TextInputEditText awayTeamEditor, @NonNull TextInputLayout awayTeamInput,
      @NonNull TextInputEditText descriptionEditor, @NonNull TextInputLayout descriptionInput,
      @NonNull View fakeTab, @NonNull TextInputEditText headingEditor,
      @NonNull TextInputLayout headingInput, @NonNull FrameLayout homeLayout,
      @NonNull TextView homeTeamColor, @NonNull TextInputEditText homeTeamEditor,
      @NonNull TextInputLayout homeTeamInput, @NonNull TextView matchType,
      @NonNull LinearLayout matchTypeLayout, @NonNull ImageView photoButtonRemove,
      @NonNull FrameLayout photoFrame, @NonNull RoundedImageView photoImage,
      @NonNull MotionLayout teamsLayout) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.arCreateEventNote = arCreateEventNote;
    this.awayLayout = awayLayout;
    this.awayTeamColor = awayTeamColor;
    this.awayTeamEditor = awayTeamEditor;
    this.awayTeamInput = awayTeamInput;
    this.descriptionEditor = descriptionEditor;
    this.descriptionInput = descriptionInput;
    this.fakeTab = fakeTab;
    this.headingEditor = headingEditor;
    this.headingInput = headingInput;
    this.homeLayout = homeLayout;
    this.homeTeamColor = homeTeamColor;
    this.homeTeamEditor = homeTeamEditor;
    this.homeTeamInput = homeTeamInput;
    this.matchType = matchType;
    this.matchTypeLayout = matchTypeLayout;
    this.photoButtonRemove = photoButtonRemove;
    this.photoFrame = photoFrame;
    this.photoImage = photoImage;
    this.teamsLayout = teamsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeEventTitleDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from a container;
    // callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeEventTitleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters. The explicit
    // addView below then depends on the caller's flag, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.compose_event_title_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeEventTitleDescBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips construction and falls through to the error report
    // below.
    missingId: {
      // Lookups run in field order and each sets id first. With several IDs absent, only the
      // earliest in this order, starting with activity_icon, is named in the message.
      id = R.id.activity_icon;
      TextView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.ar_create_event_note;
      InlineAlertView arCreateEventNote = ViewBindings.findChildViewById(rootView, id);
      if (arCreateEventNote == null) {
        break missingId;
      }

      id = R.id.away_layout;
      FrameLayout awayLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayLayout == null) {
        break missingId;
      }

      id = R.id.away_team_color;
      TextView awayTeamColor = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamColor == null) {
        break missingId;
      }

      id = R.id.away_team_editor;
      TextInputEditText awayTeamEditor = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamEditor == null) {
        break missingId;
      }

      id = R.id.away_team_input;
      TextInputLayout awayTeamInput = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamInput == null) {
        break missingId;
      }

      id = R.id.description_editor;
      TextInputEditText descriptionEditor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditor == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputLayout descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.fake_tab;
      // Looked up as plain View, so any view class carrying this ID satisfies the lookup.
      View fakeTab = ViewBindings.findChildViewById(rootView, id);
      if (fakeTab == null) {
        break missingId;
      }

      id = R.id.heading_editor;
      TextInputEditText headingEditor = ViewBindings.findChildViewById(rootView, id);
      if (headingEditor == null) {
        break missingId;
      }

      id = R.id.heading_input;
      TextInputLayout headingInput = ViewBindings.findChildViewById(rootView, id);
      if (headingInput == null) {
        break missingId;
      }

      id = R.id.home_layout;
      FrameLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_team_color;
      TextView homeTeamColor = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamColor == null) {
        break missingId;
      }

      id = R.id.home_team_editor;
      TextInputEditText homeTeamEditor = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamEditor == null) {
        break missingId;
      }

      id = R.id.home_team_input;
      TextInputLayout homeTeamInput = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamInput == null) {
        break missingId;
      }

      id = R.id.match_type;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      id = R.id.match_type_layout;
      LinearLayout matchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeLayout == null) {
        break missingId;
      }

      id = R.id.photo_button_remove;
      ImageView photoButtonRemove = ViewBindings.findChildViewById(rootView, id);
      if (photoButtonRemove == null) {
        break missingId;
      }

      id = R.id.photo_frame;
      FrameLayout photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      id = R.id.photo_image;
      // findChildViewById is generic, so if a view of another class carried this ID, the implicit
      // cast on this assignment would throw ClassCastException rather than break.
      RoundedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.teams_layout;
      MotionLayout teamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamsLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-LinearLayout root fails
      // only once every child has been found.
      return new ComposeEventTitleDescBinding((LinearLayout) rootView, activityIcon,
          arCreateEventNote, awayLayout, awayTeamColor, awayTeamEditor, awayTeamInput,
          descriptionEditor, descriptionInput, fakeTab, headingEditor, headingInput, homeLayout,
          homeTeamColor, homeTeamEditor, homeTeamInput, matchType, matchTypeLayout,
          photoButtonRemove, photoFrame, photoImage, teamsLayout);
    }
    // The message joins the fixed prefix with the resource name of id. The null return is reached
    // only if this call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
