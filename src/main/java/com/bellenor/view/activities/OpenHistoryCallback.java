/*
 * Turns a successful turn-on result into opening the group's bonus history from the activity that
 * started the request.
 */
package com.bellenor.view.activities;

import com.bellenor.controller.ActionResult;

class OpenHistoryCallback extends BaseActivity.ActionCallback {
    private final BonusInitializeGroupActivity activity;

    OpenHistoryCallback(BonusInitializeGroupActivity activity) {
        // ActionCallback is an inner class of BaseActivity, so its constructor needs the activity
        // as its enclosing instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    protected boolean onResult(ActionResult.ControllerResult result) {
        activity.startActivity(BonusGroupHistoryActivity.createIntent(activity, activity.groupGid));
        return true;
    }
}
