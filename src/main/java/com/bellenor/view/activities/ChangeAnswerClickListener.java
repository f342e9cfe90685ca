/*
 * A click listener for the change-answer dialog's buttons. The mode picks accept, decline or
 * remove, and each handler gets the same activity and dialog along with the clicked view.
 */
package com.bellenor.view.activities;

import android.view.View;

public final class ChangeAnswerClickListener implements View.OnClickListener {

    /**
     * Set at construction and never changed, so an instance always triggers the same action.
     */
    public final int mode;
    public final BellenorTaskDetailActivity activity;
    public final BellenorTaskDetailActivity.ChangeAnswerDialog dialog;

    public ChangeAnswerClickListener(BellenorTaskDetailActivity activity, BellenorTaskDetailActivity.ChangeAnswerDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 accepts and mode 1 declines. Every other value removes, not only 2.
        switch (mode) {
            case 0:
                BellenorTaskDetailActivity.ChangeAnswerDialog.onAcceptClicked(activity, dialog, v);
                return;
            case 1:
                BellenorTaskDetailActivity.ChangeAnswerDialog.onDeclineClicked(activity, dialog, v);
                return;
            default:
                BellenorTaskDetailActivity.ChangeAnswerDialog.onRemoveClicked(activity, dialog, v);
                return;
        }
    }
}
