/*
 * Binds the campaign_templates_section_title layout, a LinearLayout root holding one TextView
 * found by ID. inflate feeds bind, which checks that single child before it builds the binding.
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

public final class CampaignTemplatesSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private CampaignTemplatesSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignTemplatesSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignTemplatesSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only. Attaching happens in the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.campaign_templates_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignTemplatesSectionTitleBinding bind(@NonNull View rootView) {
    // Only one view is required, so a direct null check leads to the error path with no labeled
    // block. id still holds R.id.text for the message.
    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    // The cast requires the root to be a LinearLayout.
    return new CampaignTemplatesSectionTitleBinding((LinearLayout) rootView, text);
  }
}
