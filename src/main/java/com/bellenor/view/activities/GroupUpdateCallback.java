/*
 * Handles the result of the single-group command started by onOneGroupActionClicked. On error it
 * releases both load states and the spinner and shows the error; on success it records analytics,
 * then either shows the previous-purchase dialog with a FinishRunnable or toasts and finishes at
 * once. Both paths stop early on a finishing activity.
 */
package com.bellenor.view.activities;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.commands.results.CommandResult;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.ToastHelper;

class GroupUpdateCallback extends BaseActivity.ApiCallback {
	final BonusDistributionActivity activity;

	GroupUpdateCallback(BonusDistributionActivity activity) {
		// ApiCallback is an inner class of BaseActivity, so the activity supplies its enclosing
		// instance through this qualified super call.
		activity.super();
		this.activity = activity;
	}

	@Override
	public void onError(RequestError requestError) {
		super.onError(requestError);

		if (activity.isFinishing()) {
			return;
		}

		activity.groupsState.markLoaded();
		activity.supportedMembershipsState.markLoaded();
		activity.setLoading(false);
		ToastHelper.toastError(requestError);
	}

	@Override
	public void onSuccess(ActionResult.ControllerResult result) {
		super.onSuccess(result);

		// Refresh group memberships.
		BellenorAnalytics.getInstance().enabledSupportOnBonusGroup();
		if (activity.isFinishing()) {
			return;
		}

		if (result instanceof CommandResult) {
			CommandResult commandResult = (CommandResult) result;
			if (commandResult.shouldShowDialog()) {
				Confirmations.showBonusPreviousPurchaseDialog(activity, new FinishRunnable(this));
				return;
			}
		}

		// Show a generic error.
		ToastHelper.toastGeneralError();
		activity.finish();
	}
}
