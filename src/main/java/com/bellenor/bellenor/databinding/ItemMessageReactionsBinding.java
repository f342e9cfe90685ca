/*
 * Holds typed references to the views of item_message_reactions, whose LinearLayout root doubles
 * as messageReactions. inflate creates the tree, optionally attaches it, and passes the root to
 * bind. bind casts the root, looks up three child views by ID in order, and constructs the
 * instance only when all are found. The first missing ID is passed, by resource name, to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemMessageReactionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout messageReactions;

    @NonNull
    public final FrameLayout messageReactionsAdd;

    @NonNull
    public final EmojiTextView messageReactionsText;

    @NonNull
    public final FrameLayout messageReactionsTextFrame;

    private ItemMessageReactionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messageReactions, @NonNull FrameLayout messageReactionsAdd,
            @NonNull EmojiTextView messageReactionsText,
            @NonNull FrameLayout messageReactionsTextFrame) {
        this.rootView = rootView;
        this.messageReactions = messageReactions;
        this.messageReactionsAdd = messageReactionsAdd;
        this.messageReactionsText = messageReactionsText;
        this.messageReactionsTextFrame = messageReactionsTextFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageReactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageReactionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root reaches bind. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_message_reactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageReactionsBinding bind(@NonNull View rootView) {
        int id;
        // The root cast at the top never breaks, so on every break path id has been set by one of
        // the three lookups below.
        missingId: {
            // findChildViewById searches only descendants, so the root is taken by cast, and
            // messageReactions and getRoot return the same object. A root that is not a
            // LinearLayout throws ClassCastException here, before any lookup.
            LinearLayout messageReactions = (LinearLayout) rootView;

            id = R.id.message_reactions_add;
            // A view of another class under this ID throws ClassCastException at the assignment
            // rather than reaching the null check.
            FrameLayout messageReactionsAdd = ViewBindings.findChildViewById(rootView, id);
            if (messageReactionsAdd == null) {
                break missingId;
            }

            id = R.id.message_reactions_text;
            EmojiTextView messageReactionsText = ViewBindings.findChildViewById(rootView, id);
            if (messageReactionsText == null) {
                break missingId;
            }

            id = R.id.message_reactions_text_frame;
            FrameLayout messageReactionsTextFrame = ViewBindings.findChildViewById(rootView, id);
            if (messageReactionsTextFrame == null) {
                break missingId;
            }

            // Passing rootView twice keeps getRoot and messageReactions pointing at one view.
            return new ItemMessageReactionsBinding((LinearLayout) rootView, messageReactions,
                    messageReactionsAdd, messageReactionsText, messageReactionsTextFrame);
        }
        // The message ends with the missing ID's full resource name, for example
        // id/message_reactions_text_frame if that view is the one not found.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
