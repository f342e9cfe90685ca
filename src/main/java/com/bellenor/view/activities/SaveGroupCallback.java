/*
 * Receives the result of saving a group's payout account. An error clears busy and goes to the
 * screen's error handler. Success shows a checkmark toast even if the screen is closing, then
 * returns RESULT_OK and finishes the screen without clearing busy.
 */
package com.bellenor.view.activities;

import android.app.Activity;

import com.bellenor.controller.ActionResult;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.view.helper.ToastHelper;

class SaveGroupCallback extends BaseActivity.BaseCallback {
    final BonusSetGroupBankCardActivity activity;

    SaveGroupCallback(BonusSetGroupBankCardActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onError(RequestError error) {
        super.onError(error);
        if (!activity.isFinishing()) {
            activity.setBusy(false);
            activity.handleSaveError(error);
        }
    }

    @Override
    public void onSuccess(ActionResult.ControllerResult result) {
        super.onSuccess(result);
        ToastHelper.toastCheckmark();
        if (!activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
