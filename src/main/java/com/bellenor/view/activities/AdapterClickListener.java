/*
 * A click listener that uses its mode to pick one of two static click handlers, passing target and
 * argument after casting them to the types that handler takes.
 */
package com.bellenor.view.activities;

import android.view.View;

import com.bellenor.view.adapters.ViewBindingHolder;
import com.bellenor.view.widgets.CommentItemView;

public final class AdapterClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object argument;

    public AdapterClickListener(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 needs a CommentItemView target and a BaseCommentThreadActivity argument. Any
        // other mode needs a ViewBindingHolder and a LocationAdapter.
        switch (mode) {
            case 0:
                BaseCommentThreadActivity.RepliesAdapter.handleCommentClick((CommentItemView) target, (BaseCommentThreadActivity) argument, v);
                return;
            default:
                LocationAdapter.handleItemClick((ViewBindingHolder) target, (LocationAdapter) argument, v);
                return;
        }
    }
}
