/*
 * A click listener for rows of the task detail response list. Mode 0 handles a click on the
 * response item and any other mode a click on its menu button, each with the same adapter, holder
 * and activity.
 */
package com.bellenor.view.activities;

import android.view.View;

public final class ResponseClickListener implements View.OnClickListener {

    public final int mode;
    public final BellenorTaskDetailActivity.BellenorTaskDetailResponseAdapter target;
    public final BellenorTaskDetailActivity.LoaderViewHolder holder;
    public final BellenorTaskDetailActivity activity;

    public ResponseClickListener(BellenorTaskDetailActivity.BellenorTaskDetailResponseAdapter target, BellenorTaskDetailActivity.LoaderViewHolder holder, BellenorTaskDetailActivity activity, int mode) {
        this.mode = mode;
        this.target = target;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The mode is read on every click but never changes, so an instance always calls the same
        // one of the two handlers.
        switch (mode) {
            case 0:
                BellenorTaskDetailActivity.BellenorTaskDetailResponseAdapter.onResponseItemClicked(target, holder, activity, v);
                return;
            default:
                BellenorTaskDetailActivity.BellenorTaskDetailResponseAdapter.onMenuButtonClicked(target, holder, activity, v);
                return;
        }
    }
}
