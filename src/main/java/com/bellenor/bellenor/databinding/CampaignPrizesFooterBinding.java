/*
 * Wraps the campaign_prizes_footer layout so callers get typed references to its root LinearLayout
 * and three child views. Both inflate overloads end in bind. bind looks up each child by ID once
 * and keeps it in a final field, so later access needs no further searching.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignPrizesFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout learnMore;

  @NonNull
  public final AppCompatImageView learnMoreIcon;

  @NonNull
  public final TextView learnMoreText;

  private CampaignPrizesFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout learnMore, @NonNull AppCompatImageView learnMoreIcon,
      @NonNull TextView learnMoreText) {
    this.rootView = rootView;
    this.learnMore = learnMore;
    this.learnMoreIcon = learnMoreIcon;
    this.learnMoreText = learnMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignPrizesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignPrizesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.campaign_prizes_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignPrizesFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. findChildViewById searches only below rootView, never rootView itself.
    missingId: {
      id = R.id.learn_more;
      LinearLayout learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learn_more_icon;
      AppCompatImageView learnMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreIcon == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new CampaignPrizesFooterBinding((LinearLayout) rootView, learnMore, learnMoreIcon,
          learnMoreText);
    }
    // getResourceName gives the full name, of the form package:id/learn_more, which goes into the
    // message handed on below.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
