/*
 * Binds the campaign_explaining_note_view layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the button and the text view by ID and stores them with
 * the LinearLayout root, or throws if either is absent. Callers then reach both children through
 * final fields without repeating lookups.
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

public final class CampaignExplainingNoteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton explainingNoteButton;

  @NonNull
  public final TextView explainingNoteText;

  private CampaignExplainingNoteViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton explainingNoteButton, @NonNull TextView explainingNoteText) {
    this.rootView = rootView;
    this.explainingNoteButton = explainingNoteButton;
    this.explainingNoteText = explainingNoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignExplainingNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignExplainingNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Inflating with attach set would return the parent instead of this layout's root, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.campaign_explaining_note_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignExplainingNoteViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the first missing child.
    // The button is checked before the text view.
    missingId: {
      id = R.id.explaining_note_button;
      MaterialButton explainingNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (explainingNoteButton == null) {
        break missingId;
      }

      id = R.id.explaining_note_text;
      TextView explainingNoteText = ViewBindings.findChildViewById(rootView, id);
      if (explainingNoteText == null) {
        break missingId;
      }

      return new CampaignExplainingNoteViewBinding((LinearLayout) rootView, explainingNoteButton,
          explainingNoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
