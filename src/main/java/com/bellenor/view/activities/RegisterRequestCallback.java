/*
 * Receives the outcome of one register request and keeps the values needed to continue to
 * verification. Success and error both run the base handler first, then handleResponse.
 * handleResponse clears the activity's pendingRequest, then opens verification, offers a throttled
 * retry on HTTP 429, or shows the error.
 */
package com.bellenor.view.activities;

import com.bellenor.controller.ActionResult;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.Errors;

class RegisterRequestCallback extends BaseActivity.BaseCallback {

    final RegisterActivity activity;
    final String username;
    final String phone;
    final String email;
    final String password;
    final boolean internalConsent;
    final boolean externalConsent;

    RegisterRequestCallback(RegisterActivity activity, String username, String phone, String email,
                            String password, boolean pushMarketing, boolean emailMarketing) {
        // The qualified superclass call binds this inner BaseCallback to the given activity
        // instance.
        activity.super();
        this.activity = activity;
        this.username = username;
        this.phone = phone;
        this.email = email;
        this.password = password;
        internalConsent = pushMarketing;
        externalConsent = emailMarketing;
    }

    private void handleResponse(RequestError requestError) {
        // A null pending request means registration was cancelled, so the response only reaches
        // the error toast.
        if (activity.pendingRequest != null) {
            // Cleared before the button update so that updateRegisterButton sees no request in
            // flight.
            activity.pendingRequest = null;
            if (!activity.isFinishing()) {
                activity.updateRegisterButton();
                if (requestError == null) {
                    activity.openVerification(username, phone, email, password, internalConsent, externalConsent,
                            false);
                } else if (requestError.getStatusCode() == 429) {
                    // The runnable reopens verification with the stored values and throttled set
                    // to true.
                    Errors.showThrottleCodeError(activity, false, new RetryRegisterRunnable(this));
                } else {
                    activity.showError(requestError);
                }
            }
        } else {
            ToastHelper.toastError(requestError);
        }
    }

    @Override
    public void onError(RequestError error) {
        super.onError(error);
        handleResponse(error);
    }

    @Override
    public void onSuccess(ActionResult.ControllerResult result) {
        super.onSuccess(result);
        handleResponse(null);
    }
}
