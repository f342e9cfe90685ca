/*
 * Wraps one inflated item_message_composed_image view tree, a FrameLayout root holding a remove
 * button and a ChatMessageImageView, in an object with direct references to both. Both inflate
 * methods build the tree and then hand it to bind. bind looks up each required child by ID and
 * constructs the binding only after every lookup succeeds, so each instance is created by bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ChatMessageImageView;

import unnamed.DispatchCallbacks;

/**
 *
 *  ItemMessageComposedImageBinding is the binding for the `item_message_composed_image` layout.
 */
public final class ItemMessageComposedImageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView buttonRemove;
    @NonNull
    public final ChatMessageImageView image;

    private ItemMessageComposedImageBinding(
        @NonNull FrameLayout _rootView,
        @NonNull ImageView _buttonRemove,
        @NonNull ChatMessageImageView _image) {
        rootView = _rootView;
        buttonRemove = _buttonRemove;
        image = _image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageComposedImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the new root detached, and the root element's layout_ attributes
        // have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageComposedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when attaching, so the parent
        // still supplies layout params while the add happens just below. parent must be non-null
        // whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.item_message_composed_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageComposedImageBinding bind(@NonNull View rootView) {
        // The ID stays in i so the message names the exact view that is absent. For example,
        // without button_remove, the text is the prefix followed by that ID's full
        // package:type/entry resource name.
        int i = R.id.button_remove;
        final ImageView buttonRemove = ViewBindings.findChildViewById(rootView, i);
        if (buttonRemove == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }
        i = R.id.image;
        // Lookups run in field order, and the first absent view ends the bind before later IDs are
        // checked.
        final ChatMessageImageView image = ViewBindings.findChildViewById(rootView, i);
        if (image == null) {
            DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            return null;
        }

        // The cast requires the layout root to be a FrameLayout. Any other root type fails here
        // with ClassCastException.
        return new ItemMessageComposedImageBinding((FrameLayout) rootView, buttonRemove, image);
    }
}
