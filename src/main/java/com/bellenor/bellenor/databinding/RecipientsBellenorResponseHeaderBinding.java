/*
 * Gives typed access to the recipients_bellenor_response_header layout: a FrameLayout root plus
 * six child views, including a reminder button and a member details spinner. inflate creates the
 * view tree, optionally adds it to a parent and passes it to bind; bind finds each child by id in
 * a fixed order and throws on the first one missing. Nothing here sets text, listeners or
 * visibility; callers do that through the public fields.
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
import com.bellenor.view.widgets.MemberDetailsSpinner;
import com.bellenor.view.widgets.BellenorReminderButton;

/**
 * Binding for R.layout.recipients_bellenor_response_header. Every field is final and set only through
 * bind, so all six child views are non-null for the binding's whole lifetime.
 */
public final class RecipientsBellenorResponseHeaderBinding implements ViewBinding {

    /**
     * Held privately and typed as FrameLayout, so getRoot() returns the root without a cast at the
     * call site.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BellenorReminderButton buttonReminder;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final MemberDetailsSpinner headerDetailsSpinner;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView noteOnlyVisibleForHosts;

    @NonNull
    public final TextView reminderNote;

    private RecipientsBellenorResponseHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull BellenorReminderButton buttonReminder, @NonNull LinearLayout headerContainer,
            @NonNull MemberDetailsSpinner headerDetailsSpinner, @NonNull TextView headerText,
            @NonNull TextView noteOnlyVisibleForHosts, @NonNull TextView reminderNote) {
        this.rootView = rootView;
        this.buttonReminder = buttonReminder;
        this.headerContainer = headerContainer;
        this.headerDetailsSpinner = headerDetailsSpinner;
        this.headerText = headerText;
        this.noteOnlyVisibleForHosts = noteOnlyVisibleForHosts;
        this.reminderNote = reminderNote;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecipientsBellenorResponseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller adds the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecipientsBellenorResponseHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets its layout params apply; attachToParent
        // true with a null parent throws NullPointerException at addView.
        final View root = inflater.inflate(R.layout.recipients_bellenor_response_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecipientsBellenorResponseHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The id local tracks the lookup in progress, and a null result breaks to the code after
        // the block. If button_reminder through header_text are found but
        // note_only_visible_for_hosts is not, id is R.id.note_only_visible_for_hosts when the
        // message is built.
        missingId: {
            id = R.id.button_reminder;
            BellenorReminderButton buttonReminder = ViewBindings.findChildViewById(rootView, id);
            if (buttonReminder == null) {
                break missingId;
            }

            id = R.id.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.header_details_spinner;
            MemberDetailsSpinner headerDetailsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (headerDetailsSpinner == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.note_only_visible_for_hosts;
            TextView noteOnlyVisibleForHosts = ViewBindings.findChildViewById(rootView, id);
            if (noteOnlyVisibleForHosts == null) {
                break missingId;
            }

            id = R.id.reminder_note;
            TextView reminderNote = ViewBindings.findChildViewById(rootView, id);
            if (reminderNote == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups, so a missing child is reported
            // before a root that is not a FrameLayout throws ClassCastException.
            return new RecipientsBellenorResponseHeaderBinding((FrameLayout) rootView, buttonReminder, headerContainer,
                    headerDetailsSpinner, headerText, noteOnlyVisibleForHosts, reminderNote);
        }
        // Reached only by a break; the message carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
