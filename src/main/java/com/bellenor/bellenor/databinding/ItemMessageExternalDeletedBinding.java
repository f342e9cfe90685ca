/*
 * Binds the item_message_external_deleted layout, a LinearLayout root with a body, a bubble, a
 * content container and a sender name, to final fields. Of the four children, the name is the only
 * TextView bound. Both inflate overloads end in bind, which finds each child by ID in a fixed
 * order and builds the binding only when all four exist.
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

/**
 *
 *  ItemMessageExternalDeletedBinding is the binding for the `item_message_external_deleted` layout.
 */
public final class ItemMessageExternalDeletedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout itemMessageBody;
    @NonNull
    public final LinearLayout messageScoutBubble;
    @NonNull
    public final LinearLayout messageScoutContent;
    /**
     * The only text view in this binding, so any text shown for the deleted item must go through
     * containers or views outside these fields.
     */
    @NonNull
    public final TextView messageScoutName;

    private ItemMessageExternalDeletedBinding(
        @NonNull LinearLayout _rootView,
        @NonNull LinearLayout _itemMessageBody,
        @NonNull LinearLayout _messageScoutBubble,
        @NonNull LinearLayout _messageScoutContent,
        @NonNull TextView _messageScoutName) {
        rootView = _rootView;
        itemMessageBody = _itemMessageBody;
        messageScoutBubble = _messageScoutBubble;
        messageScoutContent = _messageScoutContent;
        messageScoutName = _messageScoutName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageExternalDeletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root is returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageExternalDeletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams during inflation. Attaching is done by hand
        // below, which needs a non-null parent when requested.
        final View root = inflater.inflate(R.layout.item_message_external_deleted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageExternalDeletedBinding bind(@NonNull View rootView) {
        // i holds whichever ID is being checked, so a failure message carries that view's full
        // resource name, such as the prefix followed by the package:type/entry name of
        // item_message_body.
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
        i = R.id.message_scout_content;
        final LinearLayout messageScoutContent = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutContent == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        // The name is looked up last, so it is reported missing only if the three containers
        // before it were all found.
        i = R.id.message_scout_name;
        final TextView messageScoutName = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutName == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }

        // All four children are present at this point. The cast still requires the root itself to
        // be a LinearLayout.
        return new ItemMessageExternalDeletedBinding((LinearLayout) rootView, itemMessageBody,
            messageScoutBubble, messageScoutContent, messageScoutName);
    }
}
