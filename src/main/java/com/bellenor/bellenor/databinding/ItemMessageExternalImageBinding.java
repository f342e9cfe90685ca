/*
 * Binds the item_message_external_image layout, a LinearLayout root that holds the body, bubble
 * and content containers, a sender name, auto-linking text, a single ChatMessageImageView inside a
 * frame, and a ChatMessageImagesView. Both inflate overloads create the tree and pass it to bind.
 * bind looks up eight children in the order of their ID names and builds the binding only after
 * all are found. Both image views are required children of the same layout.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;
import com.bellenor.view.widgets.ChatMessageImageView;
import com.bellenor.view.widgets.ChatMessageImagesView;

import unnamed.DispatchCallbacks;

/**
 *
 *  ItemMessageExternalImageBinding is the binding for the `item_message_external_image` layout.
 */
public final class ItemMessageExternalImageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout itemMessageBody;
    @NonNull
    public final LinearLayout messageScoutBubble;
    @NonNull
    public final LinearLayout messageScoutContent;
    /**
     * The single-image view, held in messageScoutImageFrame, and distinct from the multi-image
     * view below.
     */
    @NonNull
    public final ChatMessageImageView messageScoutImage;
    /**
     * The frame around the single image is bound separately, so it can be shown or hidden on its
     * own.
     */
    @NonNull
    public final FrameLayout messageScoutImageFrame;
    /**
     * The multi-image view is bound as its own field and is looked up as a required child like the
     * single image.
     */
    @NonNull
    public final ChatMessageImagesView messageScoutImages;
    @NonNull
    public final TextView messageScoutName;
    @NonNull
    public final AutoLinkTextView messageScoutText;

    private ItemMessageExternalImageBinding(
        @NonNull LinearLayout _rootView,
        @NonNull LinearLayout _itemMessageBody,
        @NonNull LinearLayout _messageScoutBubble,
        @NonNull LinearLayout _messageScoutContent,
        @NonNull ChatMessageImageView _messageScoutImage,
        @NonNull FrameLayout _messageScoutImageFrame,
        @NonNull ChatMessageImagesView _messageScoutImages,
        @NonNull TextView _messageScoutName,
        @NonNull AutoLinkTextView _messageScoutText) {
        rootView = _rootView;
        itemMessageBody = _itemMessageBody;
        messageScoutBubble = _messageScoutBubble;
        messageScoutContent = _messageScoutContent;
        messageScoutImage = _messageScoutImage;
        messageScoutImageFrame = _messageScoutImageFrame;
        messageScoutImages = _messageScoutImages;
        messageScoutName = _messageScoutName;
        messageScoutText = _messageScoutText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageExternalImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching return a detached root whose layout_ attributes were not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageExternalImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes LayoutParams during inflation, and attaching is done afterwards
        // by addView. That step requires a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.item_message_external_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageExternalImageBinding bind(@NonNull View rootView) {
        // i carries the ID under test through each of the eight lookups, so the error message
        // names the view that failed.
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
        // message_scout_image is searched before message_scout_image_frame and
        // message_scout_images. If all three are absent, only the single image view is named.
        i = R.id.message_scout_image;
        final ChatMessageImageView messageScoutImage = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutImage == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.message_scout_image_frame;
        final FrameLayout messageScoutImageFrame = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutImageFrame == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        // The final image-related lookup. If it finds nothing, the name and text views after it
        // are never searched.
        i = R.id.message_scout_images;
        final ChatMessageImagesView messageScoutImages = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutImages == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.message_scout_name;
        final TextView messageScoutName = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutName == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        // This is the last required child. After it, every field the constructor needs is
        // non-null.
        i = R.id.message_scout_text;
        final AutoLinkTextView messageScoutText = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutText == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }

        // The root is cast to LinearLayout, which throws ClassCastException if the layout's root
        // element is any other type.
        return new ItemMessageExternalImageBinding((LinearLayout) rootView, itemMessageBody,
            messageScoutBubble, messageScoutContent, messageScoutImage, messageScoutImageFrame,
            messageScoutImages, messageScoutName, messageScoutText);
    }
}
