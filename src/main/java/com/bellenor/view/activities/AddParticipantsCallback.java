/*
 * Callback for the participant-adding request. When a result arrives, it sets the selecting
 * activity's result to RESULT_OK and returns true.
 */
package com.bellenor.view.activities;

import android.app.Activity;

import com.bellenor.controller.ActionResult;

class AddParticipantsCallback extends BaseActivity.ActionCallback {

    final SelectChatParticipantsToAddActivity activity;

    AddParticipantsCallback(SelectChatParticipantsToAddActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    protected boolean onResult(ActionResult.ControllerResult result) {
        activity.setResult(Activity.RESULT_OK);
        return true;
    }
}
