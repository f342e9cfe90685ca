/*
 * Binds the item_message_external_avatar layout, a LinearLayout root holding a circular avatar
 * image and a spacer view, to typed fields. The inflate overloads create the tree and always
 * finish through bind, which checks for both children before the binding is built. Callers then
 * reach the views through the public fields, or reach the root through getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

/**
 *
 *  ItemMessageExternalAvatarBinding is the binding for the `item_message_external_avatar` layout.
 */
public final class ItemMessageExternalAvatarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleImageView messageScoutAvatar;
    /**
     * Bound as a plain View, so it offers only View members, such as visibility and layout params,
     * without a cast.
     */
    @NonNull
    public final View messageScoutAvatarReactionsPadding;

    private ItemMessageExternalAvatarBinding(
        @NonNull LinearLayout _rootView,
        @NonNull CircleImageView _messageScoutAvatar,
        @NonNull View _messageScoutAvatarReactionsPadding) {
        rootView = _rootView;
        messageScoutAvatar = _messageScoutAvatar;
        messageScoutAvatarReactionsPadding = _messageScoutAvatarReactionsPadding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageExternalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to add getRoot to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageExternalAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the parent's LayoutParams type be applied
        // to the root. Adding it happens as a separate step only when requested, and that step
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_message_external_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageExternalAvatarBinding bind(@NonNull View rootView) {
        // The avatar is checked before the padding view. If both are absent, only the avatar's
        // resource name reaches the error message.
        int i = R.id.message_scout_avatar;
        final CircleImageView messageScoutAvatar = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutAvatar == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        // Reassigning i keeps the message tied to the ID currently being searched, here the
        // reactions padding.
        i = R.id.message_scout_avatar_reactions_padding;
        final View messageScoutAvatarReactionsPadding = ViewBindings.findChildViewById(rootView, i);
        if (messageScoutAvatarReactionsPadding == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }

        // The root must actually be a LinearLayout, because this cast fails with
        // ClassCastException for any other view type.
        return new ItemMessageExternalAvatarBinding((LinearLayout) rootView, messageScoutAvatar,
            messageScoutAvatarReactionsPadding);
    }
}
