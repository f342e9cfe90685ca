/*
 * Wraps the inflated invite-to-app layout: its LinearLayout root, three invite controls, and the
 * statistics container with its three count TextViews. The inflate methods inflate the layout and
 * forward the view to bind. bind resolves each child by ID in order and returns a fully populated
 * binding, or throws NullPointerException naming the first ID it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityInviteToAppBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind casts it to LinearLayout, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonInviteLater;

    /**
     * Typed as TextView, unlike the two invite buttons, which are MaterialButtons.
     */
    @NonNull
    public final TextView buttonInviteNever;

    @NonNull
    public final MaterialButton buttonInviteNow;

    @NonNull
    public final LinearLayout statistics;

    @NonNull
    public final TextView usingAppCount;

    @NonNull
    public final TextView usingEmailCount;

    @NonNull
    public final TextView usingSmsCount;

    /**
     * Private, so instances are created only by bind once every child view has been found.
     */
    private ActivityInviteToAppBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonInviteLater, @NonNull TextView buttonInviteNever,
            @NonNull MaterialButton buttonInviteNow, @NonNull LinearLayout statistics,
            @NonNull TextView usingAppCount, @NonNull TextView usingEmailCount,
            @NonNull TextView usingSmsCount) {
        this.rootView = rootView;
        this.buttonInviteLater = buttonInviteLater;
        this.buttonInviteNever = buttonInviteNever;
        this.buttonInviteNow = buttonInviteNow;
        this.statistics = statistics;
        this.usingAppCount = usingAppCount;
        this.usingEmailCount = usingEmailCount;
        this.usingSmsCount = usingSmsCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with a null parent and attachToParent false.
     */
    @NonNull
    public static ActivityInviteToAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteToAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. The parent only supplies layout params, and
        // addView below attaches when asked.
        View root = inflater.inflate(R.layout.activity_invite_to_app, parent, false);
        // If attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteToAppBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup yields null, the break leaves id
        // pointing at the view that is missing.
        missingId: {
            id = R.id.button_invite_later;
            MaterialButton buttonInviteLater = ViewBindings.findChildViewById(rootView, id);
            if (buttonInviteLater == null) {
                break missingId;
            }

            id = R.id.button_invite_never;
            // findChildViewById is generic, so the result is cast to the assigned type. A view
            // with this ID but an incompatible class would throw ClassCastException rather than
            // break.
            TextView buttonInviteNever = ViewBindings.findChildViewById(rootView, id);
            if (buttonInviteNever == null) {
                break missingId;
            }

            id = R.id.button_invite_now;
            MaterialButton buttonInviteNow = ViewBindings.findChildViewById(rootView, id);
            if (buttonInviteNow == null) {
                break missingId;
            }

            id = R.id.statistics;
            LinearLayout statistics = ViewBindings.findChildViewById(rootView, id);
            if (statistics == null) {
                break missingId;
            }

            id = R.id.using_app_count;
            TextView usingAppCount = ViewBindings.findChildViewById(rootView, id);
            if (usingAppCount == null) {
                break missingId;
            }

            id = R.id.using_email_count;
            TextView usingEmailCount = ViewBindings.findChildViewById(rootView, id);
            if (usingEmailCount == null) {
                break missingId;
            }

            id = R.id.using_sms_count;
            TextView usingSmsCount = ViewBindings.findChildViewById(rootView, id);
            if (usingSmsCount == null) {
                break missingId;
            }

            // Runs only if all seven lookups succeeded.
            return new ActivityInviteToAppBinding((LinearLayout) rootView, buttonInviteLater,
                    buttonInviteNever, buttonInviteNow, statistics, usingAppCount, usingEmailCount,
                    usingSmsCount);
        }
        // Converts the numeric ID to its resource name for the message. A missing using_sms_count
        // view, for example, produces a message ending in "id/using_sms_count".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
