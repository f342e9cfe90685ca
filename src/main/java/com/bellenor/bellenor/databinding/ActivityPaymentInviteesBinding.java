/*
 * Wraps the inflated payment-invitees layout: a RelativeLayout root exposed both as rootView and
 * contentRootView, plus a ListView. inflate builds the tree and passes it to bind. bind looks up
 * the list by id and builds the binding only if it is found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityPaymentInviteesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView and getRoot(), taken from the root itself rather than found
     * among its children.
     */
    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final ListView list;

    private ActivityPaymentInviteesBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentRootView,
            @NonNull ListView list) {
        this.rootView = rootView;
        this.contentRootView = contentRootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentInviteesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentInviteesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_payment_invitees, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentInviteesBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the missing view's id.
        int id;
        missingId: {
            // The root is cast directly, because findChildViewById searches only below the root. A
            // non-RelativeLayout root throws ClassCastException here.
            RelativeLayout contentRootView = (RelativeLayout) rootView;

            // This is the framework id, so the layout must declare @android:id/list. If it is
            // missing, the message names it as android:id/list.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new ActivityPaymentInviteesBinding((RelativeLayout) rootView, contentRootView,
                    list);
        }
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
