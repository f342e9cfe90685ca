/*
 * Holds typed references to the five views that item_message_internal_link requires, plus its
 * LinearLayout root. inflate builds the tree without attaching, optionally adds it to the parent,
 * and hands it to bind. bind looks up each ID under the root in a fixed order and constructs the
 * instance only when all five are found. A missing view jumps to an error path that reports the
 * first ID not found. Unlike the bellenor and post item bindings, there is no nested binding or
 * wrapping frame.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

public final class ItemMessageInternalLinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemMessageBody;

    @NonNull
    public final AppCompatImageView messageErrorIcon;

    @NonNull
    public final LinearLayout messageUserBubble;

    @NonNull
    public final LinearLayout messageUserContent;

    @NonNull
    public final AutoLinkTextView messageUserText;

    private ItemMessageInternalLinkBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemMessageBody, @NonNull AppCompatImageView messageErrorIcon,
            @NonNull LinearLayout messageUserBubble, @NonNull LinearLayout messageUserContent,
            @NonNull AutoLinkTextView messageUserText) {
        this.rootView = rootView;
        this.itemMessageBody = itemMessageBody;
        this.messageErrorIcon = messageErrorIcon;
        this.messageUserBubble = messageUserBubble;
        this.messageUserContent = messageUserContent;
        this.messageUserText = messageUserText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageInternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageInternalLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the return value is the inflated root and parent only
        // supplies layout params. Attaching happens below and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_message_internal_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageInternalLinkBinding bind(@NonNull View rootView) {
        int id;
        // Each check assigns id first, so a break leaves id naming the failed lookup. For example,
        // if item_message_body and message_error_icon are found but message_user_bubble is not, id
        // equals R.id.message_user_bubble.
        missingId: {
            id = R.id.item_message_body;
            // Only descendants of rootView are searched, and a view of a different class under
            // this ID throws ClassCastException at the assignment.
            LinearLayout itemMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageBody == null) {
                break missingId;
            }

            id = R.id.message_error_icon;
            AppCompatImageView messageErrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageErrorIcon == null) {
                break missingId;
            }

            id = R.id.message_user_bubble;
            LinearLayout messageUserBubble = ViewBindings.findChildViewById(rootView, id);
            if (messageUserBubble == null) {
                break missingId;
            }

            id = R.id.message_user_content;
            LinearLayout messageUserContent = ViewBindings.findChildViewById(rootView, id);
            if (messageUserContent == null) {
                break missingId;
            }

            id = R.id.message_user_text;
            AutoLinkTextView messageUserText = ViewBindings.findChildViewById(rootView, id);
            if (messageUserText == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top-level view is not a
            // LinearLayout.
            return new ItemMessageInternalLinkBinding((LinearLayout) rootView, itemMessageBody,
                    messageErrorIcon, messageUserBubble, messageUserContent, messageUserText);
        }
        // The message carries the full resource name of the missing ID as returned by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
