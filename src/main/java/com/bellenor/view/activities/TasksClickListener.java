/*
 * A click listener for open task rows. Mode 0 handles a click on the task item and any other mode
 * a click on its take button, each with the same activity, adapter and holder plus the clicked
 * view.
 */
package com.bellenor.view.activities;

import android.view.View;

import com.bellenor.view.adapters.ViewBindingHolder;

public final class TasksClickListener implements View.OnClickListener {

    public final int mode;
    public final BellenorOpenTasksActivity activity;
    public final BellenorOpenTasksActivity.TasksAdapter adapter;
    public final ViewBindingHolder holder;

    public TasksClickListener(BellenorOpenTasksActivity activity, BellenorOpenTasksActivity.TasksAdapter adapter, ViewBindingHolder holder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The mode is read on every click but never changes, so an instance always calls the same
        // handler.
        switch (mode) {
            case 0:
                BellenorOpenTasksActivity.TasksAdapter.onTaskItemClick(activity, adapter, holder, v);
                return;
            default:
                BellenorOpenTasksActivity.TasksAdapter.onTakeButtonClick(activity, adapter, holder, v);
                return;
        }
    }
}
