/*
 * Binds the invitation-message layout: a RelativeLayout root holding a note area, a text editor
 * and a footer. inflate creates the view tree and passes it to bind. bind fills the fields from ID
 * lookups, failing with NullPointerException on the first absent view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivityInviteToAppMessageBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts it to RelativeLayout, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView appInvitationMessageNote;

    /**
     * Refers to the same object as rootView, because bind assigns it from the root.
     */
    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final TextInputEditText messageEditor;

    @NonNull
    public final TextView messageFooter;

    @NonNull
    public final LinearLayout note;

    /**
     * Only bind calls this, after all lookups have succeeded.
     */
    private ActivityInviteToAppMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView appInvitationMessageNote, @NonNull RelativeLayout contentRootView,
            @NonNull TextInputEditText messageEditor, @NonNull TextView messageFooter,
            @NonNull LinearLayout note) {
        this.rootView = rootView;
        this.appInvitationMessageNote = appInvitationMessageNote;
        this.contentRootView = contentRootView;
        this.messageEditor = messageEditor;
        this.messageFooter = messageFooter;
        this.note = note;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteToAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, because an attach calls
     * parent.addView.
     */
    @NonNull
    public static ActivityInviteToAppMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; addView below does any attaching.
        View root = inflater.inflate(R.layout.activity_invite_to_app_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteToAppMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id first, so breaking out of this block leaves id at the
        // failed lookup for the message below.
        missingId: {
            id = R.id.app_invitation_message_note;
            TextView appInvitationMessageNote = ViewBindings.findChildViewById(rootView, id);
            if (appInvitationMessageNote == null) {
                break missingId;
            }

            // Taken from the root itself rather than searched for by ID. No lookup happens here,
            // so nothing can break out at this step.
            RelativeLayout contentRootView = (RelativeLayout) rootView;

            id = R.id.message_editor;
            TextInputEditText messageEditor = ViewBindings.findChildViewById(rootView, id);
            if (messageEditor == null) {
                break missingId;
            }

            id = R.id.message_footer;
            TextView messageFooter = ViewBindings.findChildViewById(rootView, id);
            if (messageFooter == null) {
                break missingId;
            }

            id = R.id.note;
            LinearLayout note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            // Reached only when the four ID lookups all succeeded.
            return new ActivityInviteToAppMessageBinding((RelativeLayout) rootView,
                    appInvitationMessageNote, contentRootView, messageEditor, messageFooter, note);
        }
        // With the name resolved here, a missing message_footer, for example, yields a message
        // ending in "id/message_footer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
