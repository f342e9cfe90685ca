/*
 * Gives typed access to the recipients_bellenor_tab_bar layout: a LinearLayout root holding eight
 * RecipientsTabButton views. inflate builds the view tree, optionally adds it to a parent and
 * passes it to bind, which casts the root first and then looks up each tab by id, throwing on the
 * first one missing. The root is exposed twice, privately for getRoot() and publicly as
 * recipientsTabsBar, and both refer to the same object.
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
import com.bellenor.view.widgets.RecipientsTabButton;

/**
 * Binding for R.layout.recipients_bellenor_tab_bar with eight tab buttons. All fields are final and
 * set only through bind.
 */
public final class RecipientsBellenorTabBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, set from the cast at the top of bind.
     */
    @NonNull
    public final LinearLayout recipientsTabsBar;

    @NonNull
    public final RecipientsTabButton tabAbsent;

    @NonNull
    public final RecipientsTabButton tabAccepted;

    @NonNull
    public final RecipientsTabButton tabAll;

    @NonNull
    public final RecipientsTabButton tabAttended;

    @NonNull
    public final RecipientsTabButton tabDeclined;

    @NonNull
    public final RecipientsTabButton tabInvited;

    @NonNull
    public final RecipientsTabButton tabUnanswered;

    @NonNull
    public final RecipientsTabButton tabWaiting;

    /**
     * Called only from bind once every tab lookup has succeeded.
     */
    private RecipientsBellenorTabBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recipientsTabsBar,
            @NonNull RecipientsTabButton tabAbsent, @NonNull RecipientsTabButton tabAccepted,
            @NonNull RecipientsTabButton tabAll, @NonNull RecipientsTabButton tabAttended,
            @NonNull RecipientsTabButton tabDeclined, @NonNull RecipientsTabButton tabInvited,
            @NonNull RecipientsTabButton tabUnanswered, @NonNull RecipientsTabButton tabWaiting) {
        this.rootView = rootView;
        this.recipientsTabsBar = recipientsTabsBar;
        this.tabAbsent = tabAbsent;
        this.tabAccepted = tabAccepted;
        this.tabAll = tabAll;
        this.tabAttended = tabAttended;
        this.tabDeclined = tabDeclined;
        this.tabInvited = tabInvited;
        this.tabUnanswered = tabUnanswered;
        this.tabWaiting = tabWaiting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecipientsBellenorTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecipientsBellenorTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params here but is not attached to; attachToParent true
        // requires a non-null parent.
        final View root = inflater.inflate(R.layout.recipients_bellenor_tab_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecipientsBellenorTabBarBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // Unlike the other lookups, this cast runs first, so a root that is not a LinearLayout
            // throws ClassCastException before any missing tab is reported. findChildViewById
            // skips the root itself, so the root is taken directly.
            LinearLayout recipientsTabsBar = (LinearLayout) rootView;
            // Tabs are looked up in this order, and id keeps the one in progress; if tab_absent
            // and tab_accepted are found but tab_all is not, the break leaves id at R.id.tab_all.
            id = R.id.tab_absent;
            // A view with this id that is not a RecipientsTabButton fails the assignment with
            // ClassCastException instead of being reported as missing.
            RecipientsTabButton tabAbsent = ViewBindings.findChildViewById(rootView, id);
            if (tabAbsent == null) {
                break missingId;
            }

            id = R.id.tab_accepted;
            RecipientsTabButton tabAccepted = ViewBindings.findChildViewById(rootView, id);
            if (tabAccepted == null) {
                break missingId;
            }

            id = R.id.tab_all;
            RecipientsTabButton tabAll = ViewBindings.findChildViewById(rootView, id);
            if (tabAll == null) {
                break missingId;
            }

            id = R.id.tab_attended;
            RecipientsTabButton tabAttended = ViewBindings.findChildViewById(rootView, id);
            if (tabAttended == null) {
                break missingId;
            }

            id = R.id.tab_declined;
            RecipientsTabButton tabDeclined = ViewBindings.findChildViewById(rootView, id);
            if (tabDeclined == null) {
                break missingId;
            }

            id = R.id.tab_invited;
            RecipientsTabButton tabInvited = ViewBindings.findChildViewById(rootView, id);
            if (tabInvited == null) {
                break missingId;
            }

            id = R.id.tab_unanswered;
            RecipientsTabButton tabUnanswered = ViewBindings.findChildViewById(rootView, id);
            if (tabUnanswered == null) {
                break missingId;
            }

            id = R.id.tab_waiting;
            RecipientsTabButton tabWaiting = ViewBindings.findChildViewById(rootView, id);
            if (tabWaiting == null) {
                break missingId;
            }

            // This second cast of rootView repeats the one at the top of the block and cannot fail
            // once that one has passed.
            return new RecipientsBellenorTabBarBinding((LinearLayout) rootView, recipientsTabsBar, tabAbsent, tabAccepted,
                    tabAll, tabAttended, tabDeclined, tabInvited, tabUnanswered, tabWaiting);
        }
        // Reached only through a break; the name is looked up from the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
