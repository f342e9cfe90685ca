/*
 * Binds the campaign_templates_view layout, which is inflated straight into a caller-supplied
 * parent, to typed public fields. inflate adds the layout's children to that parent and then hands
 * the parent to bind, so the parent itself becomes the binding's root. bind looks up seven child
 * ids in a fixed order and builds the binding only when every lookup finds a view. Each field is
 * final and set once by the private constructor, so a binding holds the views that were present
 * when bind ran.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.InlineAlertView;

import unnamed.DispatchCallbacks;

public final class CampaignTemplatesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyStates;

  @NonNull
  public final TextView emptyStatesMessage;

  @NonNull
  public final TextView emptyStatesTitle;

  @NonNull
  public final FrameLayout progressLoading;

  @NonNull
  public final RecyclerView templates;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final InlineAlertView tvRegionInfoNote;

  private CampaignTemplatesViewBinding(@NonNull View rootView, @NonNull LinearLayout emptyStates,
      @NonNull TextView emptyStatesMessage, @NonNull TextView emptyStatesTitle,
      @NonNull FrameLayout progressLoading, @NonNull RecyclerView templates,
      @NonNull TextView tvRegion, @NonNull InlineAlertView tvRegionInfoNote) {
    this.rootView = rootView;
    this.emptyStates = emptyStates;
    this.emptyStatesMessage = emptyStatesMessage;
    this.emptyStatesTitle = emptyStatesTitle;
    this.progressLoading = progressLoading;
    this.templates = templates;
    this.tvRegion = tvRegion;
    this.tvRegionInfoNote = tvRegionInfoNote;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent ViewGroup, not a view from the layout, which is why the
    // type is plain View.
    return rootView;
  }

  @NonNull
  public static CampaignTemplatesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's children are added directly into it and it then
    // serves as the root; if throwNullPointer returns, null is returned.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // parent already contains every view bind searches for.
    inflater.inflate(R.layout.campaign_templates_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CampaignTemplatesViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path can name the first lookup that came
    // back null; for example, if empty_states is found but empty_states_message is not, the
    // message names empty_states_message.
    int id;
    missingId: {
      id = R.id.empty_states;
      LinearLayout emptyStates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyStates == null) {
        break missingId;
      }

      id = R.id.empty_states_message;
      TextView emptyStatesMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesMessage == null) {
        break missingId;
      }

      id = R.id.empty_states_title;
      TextView emptyStatesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesTitle == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      FrameLayout progressLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.templates;
      RecyclerView templates = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templates == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_info_note;
      InlineAlertView tvRegionInfoNote = (InlineAlertView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegionInfoNote == null) {
        break missingId;
      }

      return new CampaignTemplatesViewBinding(rootView, emptyStates, emptyStatesMessage,
          emptyStatesTitle, progressLoading, templates, tvRegion, tvRegionInfoNote);
    }
    // Reached only through a break, with id still set to the missing view's id; getResourceName
    // turns that id into a readable resource name for the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
