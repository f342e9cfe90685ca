/*
 * Wraps an inflated bellenor_comment_view layout whose root is a BellenorCommentView. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * then hand it to bind, which checks for null and casts.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BellenorCommentView;

/**
 * The layout's root is itself a BellenorCommentView, and no child views are bound, so getRoot() is
 * all this binding exposes.
 */
public final class BellenorCommentViewBinding implements ViewBinding {

    @NonNull
    private final BellenorCommentView rootView;

    private BellenorCommentViewBinding(@NonNull BellenorCommentView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BellenorCommentView getRoot() {
        return rootView;
    }

    @NonNull
    public static BellenorCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BellenorCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params while attaching is left
        // to the next step; attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.bellenor_comment_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BellenorCommentViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        return new BellenorCommentViewBinding((BellenorCommentView) rootView);
    }
}
