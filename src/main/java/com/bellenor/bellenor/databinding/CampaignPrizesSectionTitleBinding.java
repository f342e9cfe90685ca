/*
 * Binds the campaign_prizes_section_title layout, whose root is itself a TextView. No child lookup
 * happens: bind casts the root and stores it twice, as rootView and as sectionTitle, so both name
 * the same view. inflate builds the view detached, optionally adds it to parent, then binds it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class CampaignPrizesSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final TextView sectionTitle;

  private CampaignPrizesSectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignPrizesSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignPrizesSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_prizes_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignPrizesSectionTitleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in the
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView sectionTitle = (TextView) rootView;

    return new CampaignPrizesSectionTitleBinding((TextView) rootView, sectionTitle);
  }
}
