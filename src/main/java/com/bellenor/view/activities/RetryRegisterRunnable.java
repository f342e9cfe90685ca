/*
 * Runnable given to the throttle error dialog. When run, it opens verification with the original
 * registration values and throttled set to true.
 */
package com.bellenor.view.activities;

class RetryRegisterRunnable implements Runnable {

    final RegisterRequestCallback callback;

    RetryRegisterRunnable(RegisterRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.openVerification(callback.username, callback.phone, callback.email,
                callback.password, callback.internalConsent, callback.externalConsent, true);
    }
}
