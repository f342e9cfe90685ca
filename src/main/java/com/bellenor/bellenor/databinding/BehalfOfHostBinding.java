/*
 * Binds a host-response block with a LinearLayout root, an accept and a decline CheckableButton,
 * and a header label with its text. Both inflate methods end in bind. bind looks up the four ids
 * in order and stops at the first one that is absent. It then reports that id's resource name
 * through DispatchCallbacks.throwNullPointer; only when all four are found does it build the
 * binding.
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
import com.bellenor.view.widgets.CheckableButton;

import unnamed.DispatchCallbacks;

/**
 * Java class defining views to be bound to ({@link R.layout#behalf_of_host}).
 */
public final class BehalfOfHostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckableButton buttonAccept;

    @NonNull
    public final CheckableButton buttonDecline;

    @NonNull
    public final TextView hostHeaderLabel;

    @NonNull
    public final TextView hostHeaderText;

    private BehalfOfHostBinding(@NonNull LinearLayout rootView,
            @NonNull CheckableButton buttonAccept, @NonNull CheckableButton buttonDecline,
            @NonNull TextView hostHeaderLabel, @NonNull TextView hostHeaderText) {
        this.rootView = rootView;
        this.buttonAccept = buttonAccept;
        this.buttonDecline = buttonDecline;
        this.hostHeaderLabel = hostHeaderLabel;
        this.hostHeaderText = hostHeaderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BehalfOfHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BehalfOfHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout parameters come from parent here; attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.behalf_of_host, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BehalfOfHostBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break leaves it holding the id that failed.
        int id;
        missingId: {
            // The buttons are looked up first, so if a button and a header text are both missing,
            // only the button is named.
            id = R.id.button_accept;
            CheckableButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccept == null) {
                break missingId;
            }

            id = R.id.button_decline;
            CheckableButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
            if (buttonDecline == null) {
                break missingId;
            }

            id = R.id.host_header_label;
            TextView hostHeaderLabel = ViewBindings.findChildViewById(rootView, id);
            if (hostHeaderLabel == null) {
                break missingId;
            }

            id = R.id.host_header_text;
            TextView hostHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (hostHeaderText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the four children follow the constructor's
            // parameter order.
            return new BehalfOfHostBinding((LinearLayout) rootView, buttonAccept, buttonDecline,
                    hostHeaderLabel, hostHeaderText);
        }
        // The message uses the resource name, for example "com.bellenor.bellenor:id/host_header_text",
        // not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Only runs if throwNullPointer returns, handing the caller null.
        return null;
    }
}
