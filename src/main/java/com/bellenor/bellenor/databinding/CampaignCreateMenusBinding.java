/*
 * Wraps the campaign_create_menus layout: a FrameLayout root holding one child with id templates,
 * which is exposed as a nested CampaignTemplatesViewBinding rather than a plain view. inflate
 * inflates detached, optionally adds the root to parent, then calls bind. bind finds the templates
 * view, hands it to CampaignTemplatesViewBinding.bind and stores the result alongside the root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class CampaignCreateMenusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built over the view found under R.id.templates.
   */
  @NonNull
  public final CampaignTemplatesViewBinding templates;

  private CampaignCreateMenusBinding(@NonNull FrameLayout rootView,
      @NonNull CampaignTemplatesViewBinding templates) {
    this.rootView = rootView;
    this.templates = templates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignCreateMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignCreateMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_create_menus, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignCreateMenusBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.templates;
      // Found as a plain View because it only serves as the root passed to the nested bind.
      View templates = ViewBindings.findChildViewById(rootView, id);
      if (templates == null) {
        break missingId;
      }
      // The nested bind receives the included view itself as its root, so its own lookups search
      // inside that view only.
      CampaignTemplatesViewBinding binding_templates = CampaignTemplatesViewBinding.bind(templates);

      return new CampaignCreateMenusBinding((FrameLayout) rootView, binding_templates);
    }
    // Reached only when the templates view is missing, so the message always names R.id.templates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
