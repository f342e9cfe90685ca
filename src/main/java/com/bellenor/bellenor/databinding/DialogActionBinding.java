/*
 * Binds dialog_action, a LinearLayout holding a title, a message and four parallel action slots:
 * negative, neutral, positive and risky. Each slot is exposed as a FrameLayout, a MaterialButton
 * and a ProgressBar, each found by its own id, so the fields do not show how the three are nested.
 * inflate builds the tree, and bind looks up all fourteen children, building the binding only if
 * every one is present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonNeutral;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final MaterialButton buttonRisky;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout negative;

  @NonNull
  public final ProgressBar negativeProgress;

  @NonNull
  public final FrameLayout neutral;

  @NonNull
  public final ProgressBar neutralProgress;

  @NonNull
  public final FrameLayout positive;

  @NonNull
  public final ProgressBar positiveProgress;

  @NonNull
  public final FrameLayout risky;

  @NonNull
  public final ProgressBar riskyProgress;

  /**
   * title is the last lookup in bind, so a missing title is reported only when the other thirteen
   * children were all found.
   */
  @NonNull
  public final TextView title;

  /**
   * Takes the fourteen children in the order bind finds them. Many parameters share a type, so
   * swapping two arguments of the same type would still compile but bind the wrong view to a
   * field.
   */
  private DialogActionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNegative, @NonNull MaterialButton buttonNeutral,
      @NonNull MaterialButton buttonPositive, @NonNull MaterialButton buttonRisky,
      @NonNull TextView message, @NonNull FrameLayout negative,
      @NonNull ProgressBar negativeProgress, @NonNull FrameLayout neutral,
      @NonNull ProgressBar neutralProgress, @NonNull FrameLayout positive,
      @NonNull ProgressBar positiveProgress, @NonNull FrameLayout risky,
      @NonNull ProgressBar riskyProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonNeutral = buttonNeutral;
    this.buttonPositive = buttonPositive;
    this.buttonRisky = buttonRisky;
    this.message = message;
    this.negative = negative;
    this.negativeProgress = negativeProgress;
    this.neutral = neutral;
    this.neutralProgress = neutralProgress;
    this.positive = positive;
    this.positiveProgress = positiveProgress;
    this.risky = risky;
    this.riskyProgress = riskyProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching. The next lines
    // do the attaching and need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The fourteen lookups run in alphabetical order of their ids, button_negative through title,
    // and stop at the first miss. Example: a layout lacking both message and risky_progress fails
    // on message, the fifth lookup, after the four buttons were found, and the remaining nine ids
    // are never searched.
    missingId: {
      id = R.id.button_negative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_neutral;
      MaterialButton buttonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutral == null) {
        break missingId;
      }

      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.button_risky;
      MaterialButton buttonRisky = ViewBindings.findChildViewById(rootView, id);
      if (buttonRisky == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      FrameLayout negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.negative_progress;
      ProgressBar negativeProgress = ViewBindings.findChildViewById(rootView, id);
      if (negativeProgress == null) {
        break missingId;
      }

      id = R.id.neutral;
      FrameLayout neutral = ViewBindings.findChildViewById(rootView, id);
      if (neutral == null) {
        break missingId;
      }

      id = R.id.neutral_progress;
      ProgressBar neutralProgress = ViewBindings.findChildViewById(rootView, id);
      if (neutralProgress == null) {
        break missingId;
      }

      id = R.id.positive;
      FrameLayout positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.positive_progress;
      ProgressBar positiveProgress = ViewBindings.findChildViewById(rootView, id);
      if (positiveProgress == null) {
        break missingId;
      }

      id = R.id.risky;
      FrameLayout risky = ViewBindings.findChildViewById(rootView, id);
      if (risky == null) {
        break missingId;
      }

      id = R.id.risky_progress;
      ProgressBar riskyProgress = ViewBindings.findChildViewById(rootView, id);
      if (riskyProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All fourteen children were found by this point; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new DialogActionBinding((LinearLayout) rootView, buttonNegative, buttonNeutral,
          buttonPositive, buttonRisky, message, negative, negativeProgress, neutral,
          neutralProgress, positive, positiveProgress, risky, riskyProgress, title);
    }
    // getResourceName converts the integer id into its full resource name, so the message
    // identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
