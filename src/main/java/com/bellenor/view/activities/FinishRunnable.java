/*
 * Finishes the activity held by a GroupUpdateCallback when run; GroupUpdateCallback passes it to
 * showBonusPreviousPurchaseDialog.
 */
package com.bellenor.view.activities;

class FinishRunnable implements Runnable {
    final GroupUpdateCallback callback;

    FinishRunnable(GroupUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.finish();
    }
}
