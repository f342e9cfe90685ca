/*
 * Holds typed references to the seven required views of item_message_internal_text and its
 * LinearLayout root. inflate creates the tree, attaches it only on request, and passes the root to
 * bind. bind looks up each ID under the root in field order and builds the instance only when all
 * seven are found. Otherwise it reports the first missing ID by resource name through
 * DispatchCallbacks.throwNullPointer. Compared with the link item, this layout adds an error frame
 * around the icon and a separate emoji text view.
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
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

/**
 * Typed handles to the views of item_message_internal_text. Here messageUserBubble is a
 * FrameLayout, while the link, post and bellenor item layouts use a LinearLayout under the same ID.
 */
public final class ItemMessageInternalTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemMessageBody;

    /**
     * The link, post and bellenor item bindings have no field for this frame, so code that handles
     * several item types cannot rely on it.
     */
    @NonNull
    public final FrameLayout messageErrorFrame;

    @NonNull
    public final AppCompatImageView messageErrorIcon;

    @NonNull
    public final FrameLayout messageUserBubble;

    @NonNull
    public final LinearLayout messageUserContent;

    /**
     * Kept separate from messageUserText. Both are required, so a layout missing either fails
     * bind.
     */
    @NonNull
    public final EmojiTextView messageUserEmoticons;

    @NonNull
    public final AutoLinkTextView messageUserText;

    private ItemMessageInternalTextBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemMessageBody, @NonNull FrameLayout messageErrorFrame,
            @NonNull AppCompatImageView messageErrorIcon, @NonNull FrameLayout messageUserBubble,
            @NonNull LinearLayout messageUserContent, @NonNull EmojiTextView messageUserEmoticons,
            @NonNull AutoLinkTextView messageUserText) {
        this.rootView = rootView;
        this.itemMessageBody = itemMessageBody;
        this.messageErrorFrame = messageErrorFrame;
        this.messageErrorIcon = messageErrorIcon;
        this.messageUserBubble = messageUserBubble;
        this.messageUserContent = messageUserContent;
        this.messageUserEmoticons = messageUserEmoticons;
        this.messageUserText = messageUserText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageInternalTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageInternalTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is what reaches bind. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_message_internal_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageInternalTextBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it holds the first ID that was not
        // found.
        missingId: {
            id = R.id.item_message_body;
            LinearLayout itemMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageBody == null) {
                break missingId;
            }

            id = R.id.message_error_frame;
            FrameLayout messageErrorFrame = ViewBindings.findChildViewById(rootView, id);
            if (messageErrorFrame == null) {
                break missingId;
            }

            id = R.id.message_error_icon;
            AppCompatImageView messageErrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageErrorIcon == null) {
                break missingId;
            }

            id = R.id.message_user_bubble;
            // The declared type is FrameLayout here. A layout that gives this ID to a LinearLayout
            // throws ClassCastException at this assignment instead of reaching the null check.
            FrameLayout messageUserBubble = ViewBindings.findChildViewById(rootView, id);
            if (messageUserBubble == null) {
                break missingId;
            }

            id = R.id.message_user_content;
            LinearLayout messageUserContent = ViewBindings.findChildViewById(rootView, id);
            if (messageUserContent == null) {
                break missingId;
            }

            id = R.id.message_user_emoticons;
            // Only descendants of rootView are searched, as for every lookup in this method.
            EmojiTextView messageUserEmoticons = ViewBindings.findChildViewById(rootView, id);
            if (messageUserEmoticons == null) {
                break missingId;
            }

            id = R.id.message_user_text;
            AutoLinkTextView messageUserText = ViewBindings.findChildViewById(rootView, id);
            if (messageUserText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups pass.
            return new ItemMessageInternalTextBinding((LinearLayout) rootView, itemMessageBody,
                    messageErrorFrame, messageErrorIcon, messageUserBubble, messageUserContent,
                    messageUserEmoticons, messageUserText);
        }
        // getResourceName yields the package:type/entry form, for example ending in
        // id/message_user_emoticons when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
