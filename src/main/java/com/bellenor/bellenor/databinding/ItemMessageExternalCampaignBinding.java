/*
 * Binds the item_message_external_campaign layout, whose LinearLayout root nests a message body, a
 * bubble, a name, a link button, auto-linking text, a container for buttons and a framed campaign
 * section. The inflate methods produce the tree and pass it to bind, which resolves nine children
 * in turn. The campaign child is not stored as a bare view: it is wrapped in its own
 * CampaignExternalChatItemViewBinding, so its inner views are reached through that nested object.
 * The binding is constructed only after every lookup, including the nested bind, has returned.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

/**
 *
 *  ItemMessageExternalCampaignBinding is the binding for the `item_message_external_campaign` layout.
 */
public final class ItemMessageExternalCampaignBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout itemMessageBody;
    @NonNull
    public final LinearLayout messageScoutBubble;
    /**
     * A nested binding for an included layout rather than a View. Its root and inner views are
     * reached through this object's own fields.
     */
    @NonNull
    public final CampaignExternalChatItemViewBinding messageScoutCampaign;
    /**
     * The frame is bound separately from the campaign binding, so code can change the frame
     * without going through the nested binding.
     */
    @NonNull
    public final FrameLayout messageScoutCampaignFrame;
    @NonNull
    public final LinearLayout messageScoutContent;
    @NonNull
    public final MaterialButton messageScoutLink;
    @NonNull
    public final TextView messageScoutName;
    @NonNull
    public final AutoLinkTextView messageScoutText;
    /**
     * Only the LinearLayout container is bound here. Any buttons placed inside it at runtime are
     * not captured by this binding.
     */
    @NonNull
    public final LinearLayout serverControlledButtons;

    private ItemMessageExternalCampaignBinding(
        @NonNull LinearLayout _rootView,
        @NonNull LinearLayout _itemMessageBody,
        @NonNull LinearLayout _messageScoutBubble,
        @NonNull CampaignExternalChatItemViewBinding _messageScoutCampaign,
        @NonNull FrameLayout _messageScoutCampaignFrame,
        @NonNull LinearLayout _messageScoutContent,
        @NonNull MaterialButton _messageScoutLink,
        @NonNull TextView _messageScoutName,
        @NonNull AutoLinkTextView _messageScoutText,
        @NonNull LinearLayout _serverControlledButtons) {
        rootView = _rootView;
        itemMessageBody = _itemMessageBody;
        messageScoutBubble = _messageScoutBubble;
        messageScoutCampaign = _messageScoutCampaign;
        messageScoutCampaignFrame = _messageScoutCampaignFrame;
        messageScoutContent = _messageScoutContent;
        messageScoutLink = _messageScoutLink;
        messageScoutName = _messageScoutName;
        messageScoutText = _messageScoutText;
        serverControlledButtons = _serverControlledButtons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageExternalCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's layout_ attributes are dropped and the view stays
        // detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageExternalCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's LayoutParams. The
        // manual addView below then requires parent to be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_message_external_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageExternalCampaignBinding bind(@NonNull View rootView) {
        // Children are resolved in alphabetical order of their ID names, and a failure stops at
        // the first one missing. If item_message_body and message_scout_link are both absent, only
        // item_message_body is named in the message.
        int i = R.id.item_message_body;
        final LinearLayout itemMessageBody = ViewBindings.findChildViewById(rootView, i);
        if (itemMessageBody == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.message_scout_bubble;
        final LinearLayout messageScoutBubble = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutBubble == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.message_scout_campaign;
        // Fetched as a plain View because the nested binding's bind takes the view and does its
        // own typed lookups.
        final View messageScoutCampaignView = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutCampaignView == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        // This nested bind runs only after the outer lookup found the view. Its own checks for
        // inner children happen here, before the remaining outer children are looked up.
        final CampaignExternalChatItemViewBinding messageScoutCampaign = CampaignExternalChatItemViewBinding.bind(messageScoutCampaignView);
        // From here the lookups continue with the outer layout's IDs, reusing i so each message
        // names the right view.
        i = R.id.message_scout_campaign_frame;
        final FrameLayout messageScoutCampaignFrame = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutCampaignFrame == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.message_scout_content;
        final LinearLayout messageScoutContent = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutContent == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.message_scout_link;
        final MaterialButton messageScoutLink = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutLink == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.message_scout_name;
        final TextView messageScoutName = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutName == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.message_scout_text;
        final AutoLinkTextView messageScoutText = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutText == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        // This is the last lookup. Passing it means all nine children were found, and construction
        // below can no longer fail on a missing view.
        i = R.id.server_controlled_buttons;
        final LinearLayout serverControlledButtons = ViewBindings.findChildViewById(rootView, i);
        if (serverControlledButtons == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }

        // The cast requires the layout's root element to be a LinearLayout. Any other type raises
        // ClassCastException.
        return new ItemMessageExternalCampaignBinding((LinearLayout) rootView, itemMessageBody,
            messageScoutBubble, messageScoutCampaign, messageScoutCampaignFrame, messageScoutContent,
            messageScoutLink, messageScoutName, messageScoutText, serverControlledButtons);
    }
}
