/*
 * Inflates the dialog_change_bellenor_task_answer layout and binds its three required TextViews
 * under a LinearLayout root. Either inflate overload ends in bind, which checks the IDs in
 * declaration order and constructs the binding only when all are present. Otherwise the resource
 * name of the first missing ID goes to DispatchCallbacks.throwNullPointer.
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

/**
 * <p>This class provides direct access to the view elements with IDs
 * in the view.</p>
 *
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class DialogChangeBellenorTaskAnswerBinding implements ViewBinding {
    /** The root view of the inflated layout. */
    @NonNull
    private final LinearLayout rootView;

    /** The view associated with R.id.accepted. */
    @NonNull
    public final TextView accepted;

    /** The view associated with R.id.declined. */
    @NonNull
    public final TextView declined;

    /** The view associated with R.id.remove. */
    @NonNull
    public final TextView remove;

    private DialogChangeBellenorTaskAnswerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView accepted,
            @NonNull TextView declined,
            @NonNull TextView remove) {
        this.rootView = rootView;
        this.accepted = accepted;
        this.declined = declined;
        this.remove = remove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeBellenorTaskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind always receives the layout root, using parent only
     * for LayoutParams. It then adds the root to parent when attachToParent is true, and that case
     * needs a non-null parent.
     */
    @NonNull
    public static DialogChangeBellenorTaskAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_bellenor_task_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeBellenorTaskAnswerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the first ID not found. If
        // accepted and declined exist but remove does not, id is R.id.remove.
        missingId: {
            id = R.id.accepted;
            TextView accepted = ViewBindings.findChildViewById(rootView, id);
            if (accepted == null) {
                break missingId;
            }

            id = R.id.declined;
            TextView declined = ViewBindings.findChildViewById(rootView, id);
            if (declined == null) {
                break missingId;
            }

            id = R.id.remove;
            TextView remove = ViewBindings.findChildViewById(rootView, id);
            if (remove == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the layout's root must be a
            // LinearLayout or the cast throws ClassCastException.
            return new DialogChangeBellenorTaskAnswerBinding((LinearLayout) rootView, accepted,
                    declined, remove);
        }
        // The resource name, such as com.bellenor.bellenor:id/remove, lets the message identify
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
