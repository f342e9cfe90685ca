/*
 * Builds a typed holder for the activity_write_campaign_message layout: a RelativeLayout root, an
 * included campaign item wrapped in its own binding, and a TextInputEditText for the message. The
 * inflate overloads inflate the layout and pass it to bind. bind resolves the include first and
 * the editor second, stopping at the first missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityWriteCampaignMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included campaign view, built by
   * CampaignInternalChatItemViewBinding.bind on the found view instead of holding the raw view.
   */
  @NonNull
  public final CampaignInternalChatItemViewBinding campaign;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText messageEditor;

  private ActivityWriteCampaignMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CampaignInternalChatItemViewBinding campaign,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText messageEditor) {
    this.rootView = rootView;
    this.campaign = campaign;
    this.contentRootView = contentRootView;
    this.messageEditor = messageEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteCampaignMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteCampaignMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_campaign_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteCampaignMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaign;
      View campaign = ViewBindings.findChildViewById(rootView, id);
      if (campaign == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before the editor lookup runs.
      CampaignInternalChatItemViewBinding binding_campaign = CampaignInternalChatItemViewBinding.bind(campaign);

      // contentRootView is the root itself, taken by cast between the two lookups, so it can never
      // be the reported missing view.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.message_editor;
      TextInputEditText messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      return new ActivityWriteCampaignMessageBinding((RelativeLayout) rootView, binding_campaign,
          contentRootView, messageEditor);
    }
    // For example, with the campaign include present but message_editor absent, id is
    // R.id.message_editor, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
