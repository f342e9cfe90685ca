/*
 * Holds typed references to the two looked-up views of item_message_internal_status and to its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds the align
 * view and the text view by ID and takes the frame as the root itself. A missing ID is reported by
 * resource name through DispatchCallbacks.throwNullPointer.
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

public final class ItemMessageInternalStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so callers get no widget-specific methods without their own cast.
     */
    @NonNull
    public final View messageStatusAlign;

    @NonNull
    public final LinearLayout messageStatusFrame;

    @NonNull
    public final TextView messageStatusText;

    private ItemMessageInternalStatusBinding(@NonNull LinearLayout rootView,
            @NonNull View messageStatusAlign, @NonNull LinearLayout messageStatusFrame,
            @NonNull TextView messageStatusText) {
        this.rootView = rootView;
        this.messageStatusAlign = messageStatusAlign;
        this.messageStatusFrame = messageStatusFrame;
        this.messageStatusText = messageStatusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageInternalStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageInternalStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_internal_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageInternalStatusBinding bind(@NonNull View rootView) {
        int id;
        // Only two IDs are looked up. id is set before each one, so the error path names whichever
        // failed.
        missingId: {
            id = R.id.message_status_align;
            View messageStatusAlign = ViewBindings.findChildViewById(rootView, id);
            if (messageStatusAlign == null) {
                break missingId;
            }

            // findChildViewById never matches rootView itself, so the frame, which is the layout
            // root, is taken by casting with no null check. messageStatusFrame and getRoot
            // therefore return the same object.
            LinearLayout messageStatusFrame = (LinearLayout) rootView;

            id = R.id.message_status_text;
            TextView messageStatusText = ViewBindings.findChildViewById(rootView, id);
            if (messageStatusText == null) {
                break missingId;
            }

            // The second cast of the same root cannot fail once the earlier cast has succeeded.
            return new ItemMessageInternalStatusBinding((LinearLayout) rootView,
                    messageStatusAlign, messageStatusFrame, messageStatusText);
        }
        // The message ends with the failed ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
