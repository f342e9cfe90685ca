/*
 * Connects the campaign_compose_help_note layout to typed fields; its root is a LinearLayout that
 * holds a help_note_text TextView. inflate creates the root without attaching it, adds it to a
 * parent when attachToParent is true, and passes it to bind. bind uses the root itself as helpNote
 * and looks up only the text view, so helpNote and the binding's root are the same object.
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

import unnamed.DispatchCallbacks;

public final class CampaignComposeHelpNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout helpNote;

  @NonNull
  public final TextView helpNoteText;

  private CampaignComposeHelpNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout helpNote, @NonNull TextView helpNoteText) {
    this.rootView = rootView;
    this.helpNote = helpNote;
    this.helpNoteText = helpNoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignComposeHelpNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignComposeHelpNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout itself is returned. The parent only supplies
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.campaign_compose_help_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignComposeHelpNoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a LinearLayout, before the text
      // view is searched for.
      LinearLayout helpNote = (LinearLayout) rootView;

      id = R.id.help_note_text;
      // findChildViewById searches only the root's children, so the text view must sit beneath the
      // root rather than be the root.
      TextView helpNoteText = ViewBindings.findChildViewById(rootView, id);
      if (helpNoteText == null) {
        break missingId;
      }

      return new CampaignComposeHelpNoteBinding((LinearLayout) rootView, helpNote, helpNoteText);
    }
    // Only help_note_text can be missing here, which gives a name such as
    // "com.bellenor.bellenor:id/help_note_text".
    String missingId = rootView.getResources().getResourceName(id);
    // The return that follows is reached only if this call returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
