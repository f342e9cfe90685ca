/*
 * Verification-code screen for a new account registration. onCreate reads the phone number, email,
 * password and two marketing flags from the intent. The base class calls createVerifyRequest to
 * submit them via register, and createResendRequest to ask for a new code. Errors are mapped by
 * status code. On registration, 403 means the phone is already registered and 429 means a new code
 * was requested too soon. On verification, 404 goes to the not-found handling. Any other status
 * shows a generic error toast.
 */
package com.bellenor.view.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.bellenor.controller.ActionResult;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.RegisterRequest;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.Errors;

public class VerifyRegistrationActivity extends BaseVerificationCodeActivity {
    private String phoneNumber;
    private String email;
    private String password;
    private boolean intMarketing;
    private boolean extMarketing;

    @Override
    protected void onRegistrationError(RequestError error) {
        switch (error.getStatusCode()) {
            case 403: {
                ToastHelper.toastText(this, R.string.error_phone_registered, Toast.LENGTH_LONG);
                return;
            }
            case 429:
                Errors.showRequestCodeTooSoon(this);
                return;
            default:
                ToastHelper.toastError(error);
                return;
        }
    }

    @Override
    protected void onVerifyError(RequestError error) {
        switch (error.getStatusCode()) {
            case 404:
                onVerificationNotFound();
                break;

            default:
                ToastHelper.toastError(error);
                break;
        }
    }

    @Override
    protected RegisterRequest createVerifyRequest(ActionResult result) {
        // The first argument is passed as null. The other values are the fields filled in
        // onCreate, so this must run after it.
        return AccountController.getInstance().register(null, email, phoneNumber, password, intMarketing, extMarketing, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumber = getIntent().getStringExtra("phone_number");
        email = getIntent().getStringExtra("email");
        password = getIntent().getStringExtra("password");
        // Both marketing flags default to false when the intent lacks them.
        intMarketing = getIntent().getBooleanExtra("int_marketing", false);
        extMarketing = getIntent().getBooleanExtra("ext_marketing", false);
    }

    @Override
    protected RegisterRequest createResendRequest(String oldId, ActionResult result) {
        // verificationId comes from the base class, and oldId is supplied by the caller.
        return AccountController.getInstance().resendVerification(verificationId, oldId, result);
    }
}
