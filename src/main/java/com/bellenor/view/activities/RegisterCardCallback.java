/*
 * Receives the result of a card registration started by the register screen. On error it clears
 * busy and lets the screen show the matching message. On success it records an analytics event and
 * shows the success dialog, leaving busy set so the action button stays disabled. Screen updates
 * are skipped once the activity is finishing, but the analytics event is still recorded.
 */
package com.bellenor.view.activities;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.commands.results.BonusSourceResult;

class RegisterCardCallback extends BaseActivity.BaseCallback {
    final BonusRegisterBankCardActivity activity;

    RegisterCardCallback(BonusRegisterBankCardActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onError(RequestError error) {
        super.onError(error);
        if (!activity.isFinishing()) {
            activity.setBusy(false);
            activity.handleRegisterError(error);
        }
    }

    @Override
    public void onSuccess(ActionResult.ControllerResult result) {
        super.onSuccess(result);
        BellenorAnalytics.getInstance().trackEvent("Bonus card registered");
        if (!activity.isFinishing()) {
            activity.showSuccessDialog(((BonusSourceResult) result).getBonusSource());
        }
    }
}
