/*
 * Binds the receipt-list layout, a FrameLayout root holding a ListView and a ProgressBar. inflate
 * hands the tree to bind, which looks up both views and throws NullPointerException naming the
 * first one that is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class FragmentReceiptListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView list;

    @NonNull
    public final ProgressBar progress;

    /**
     * Only bind calls this, with both child views already found.
     */
    private FragmentReceiptListBinding(@NonNull FrameLayout rootView, @NonNull ListView list,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.list = list;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     * Otherwise the parent only supplies layout params.
     */
    @NonNull
    public static FragmentReceiptListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_receipt_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReceiptListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Uses the platform list ID, so a missing list is reported as "android:id/list". A
            // missing progress view is reported under the app's own ID.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root is cast here, so a root other than FrameLayout throws ClassCastException,
            // but only after both lookups succeed.
            return new FragmentReceiptListBinding((FrameLayout) rootView, list, progress);
        }
        // id holds whichever of the two lookups failed, because each ID is stored before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
