/*
 * Holds typed references to the views of item_message_internal_bellenor so callers avoid repeated
 * ID lookups. Either inflate overload creates the view tree and passes its root to bind. bind
 * looks up seven views by ID under that root, binds the included layout through
 * BellenorInternalChatItemViewBinding, and stores everything in one immutable instance. If a
 * required view is absent, bind stops at that view and passes its resource name to
 * DispatchCallbacks.throwNullPointer. getRoot returns the same LinearLayout that bind received.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

/**
 * Typed handles to the views of item_message_internal_bellenor. The included bellenor view is wrapped in
 * its own nested binding.
 */
public final class ItemMessageInternalBellenorBinding implements ViewBinding {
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
    public final BellenorInternalChatItemViewBinding messageUserBellenor;

    /**
     * This frame is a separate view from the included layout's root, so both IDs must be present
     * for bind to succeed.
     */
    @NonNull
    public final FrameLayout messageUserBellenorFrame;

    @NonNull
    public final AutoLinkTextView messageUserText;

    private ItemMessageInternalBellenorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemMessageBody, @NonNull AppCompatImageView messageErrorIcon,
            @NonNull LinearLayout messageUserBubble, @NonNull LinearLayout messageUserContent,
            @NonNull BellenorInternalChatItemViewBinding messageUserBellenor,
            @NonNull FrameLayout messageUserBellenorFrame, @NonNull AutoLinkTextView messageUserText) {
        this.rootView = rootView;
        this.itemMessageBody = itemMessageBody;
        this.messageErrorIcon = messageErrorIcon;
        this.messageUserBubble = messageUserBubble;
        this.messageUserContent = messageUserContent;
        this.messageUserBellenor = messageUserBellenor;
        this.messageUserBellenorFrame = messageUserBellenorFrame;
        this.messageUserText = messageUserText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageInternalBellenorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to resolve the root's layout_*
        // attributes against, so it drops them. Use the three-argument form when the parent is
        // known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageInternalBellenorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The inflater still builds layout params from
        // parent, but it returns the layout root rather than the parent. The attach is then done
        // by hand below.
        View root = inflater.inflate(R.layout.item_message_internal_bellenor, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageInternalBellenorBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the ID that failed.
        // Checks run in field order, so only the first missing view is reported.
        int id;
        missingId: {
            id = R.id.item_message_body;
            // ViewBindings.findChildViewById searches only the descendants of rootView, not
            // rootView itself. The result is cast to the declared type, so a view of another class
            // under this ID throws ClassCastException at this assignment.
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

            id = R.id.message_user_bellenor;
            // Only the root of the included layout is found here. Its children are bound by
            // BellenorInternalChatItemViewBinding.bind.
            View messageUserBellenor = ViewBindings.findChildViewById(rootView, id);
            if (messageUserBellenor == null) {
                break missingId;
            }
            // The nested bind runs before the frame and text IDs are checked, so anything it
            // raises surfaces ahead of a missing frame or text view.
            BellenorInternalChatItemViewBinding binding_messageUserBellenor = BellenorInternalChatItemViewBinding.bind(messageUserBellenor);

            id = R.id.message_user_bellenor_frame;
            FrameLayout messageUserBellenorFrame = ViewBindings.findChildViewById(rootView, id);
            if (messageUserBellenorFrame == null) {
                break missingId;
            }

            id = R.id.message_user_text;
            AutoLinkTextView messageUserText = ViewBindings.findChildViewById(rootView, id);
            if (messageUserText == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout. Any other root type throws
            // ClassCastException here, after every lookup has succeeded.
            return new ItemMessageInternalBellenorBinding((LinearLayout) rootView, itemMessageBody,
                    messageErrorIcon, messageUserBubble, messageUserContent,
                    binding_messageUserBellenor, messageUserBellenorFrame, messageUserText);
        }
        // getResourceName gives the package:type/entry form. For example, a layout lacking
        // message_user_text yields a message ending in id/message_user_text.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // null is returned only if throwNullPointer returns normally.
        return null;
    }
}
