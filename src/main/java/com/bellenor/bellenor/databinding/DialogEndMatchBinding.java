/*
 * Binds the end-match dialog layout, a LinearLayout root holding title and message text views, the
 * team1, team2, score1 and score2 text views, an options container, and cancel and end-match
 * buttons. inflate builds the tree from R.layout.dialog_end_match and forwards it to bind, which
 * must find all nine descendants by ID before the private constructor stores them. A failed lookup
 * stops binding and reports the missing view's resource name through
 * DispatchCallbacks.throwNullPointer.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogEndMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnEndMatch;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout options;

  /**
   * Found by R.id.score1; like every field here it is final and non-null once the binding exists.
   */
  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView team1;

  @NonNull
  public final TextView team2;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned non-null
   * views.
   */
  private DialogEndMatchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnEndMatch, @NonNull TextView messageText,
      @NonNull LinearLayout options, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull TextView team1, @NonNull TextView team2, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEndMatch = btnEndMatch;
    this.messageText = messageText;
    this.options = options;
    this.score1 = score1;
    this.score2 = score2;
    this.team1 = team1;
    this.team2 = team2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached afterwards by hand so that bind
    // receives the layout root, not parent, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_end_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // If, for example, btn_cancel and message_text are both missing, the break happens at
    // btn_cancel, so only that ID reaches the message.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_end_match;
      MaterialButton btnEndMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnEndMatch == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.team1;
      TextView team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team2;
      TextView team2 = ViewBindings.findChildViewById(rootView, id);
      if (team2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast even though every
      // child was found.
      return new DialogEndMatchBinding((LinearLayout) rootView, btnCancel, btnEndMatch, messageText,
          options, score1, score2, team1, team2, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if DispatchCallbacks.throwNullPointer returns normally.
    return null;
  }
}
