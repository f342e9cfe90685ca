/*
 * Zero-argument callback that uses a fixed index to choose one of six static forwarding functions
 * in SendVerifyCodeAlertKt, passing each the same captured callback and alert type. The index is
 * set at construction and never changes, so each instance always calls the same function and
 * returns whatever that function returns.
 */
package com.bellenor.compose.components.verifycode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SendVerifyCodeAlertAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final SendCodeAlertType alertType;

    /**
     * The parameter order (callback, alert type, index) differs from the field order. For example,
     * new SendVerifyCodeAlertAction(cb, type, 2) later calls forwardAlertTypeFromOption(cb, type).
     */
    public SendVerifyCodeAlertAction(Function1 function1, SendCodeAlertType sendCodeAlertType, int i2) {
        this.index = i2;
        this.callback = function1;
        this.alertType = sendCodeAlertType;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        SendCodeAlertType alertType;
        Function1 callback;
        // Indices 0 to 4 each map to their own function. Any other value, such as 5 or -1, falls
        // through to the default case.
        switch (i) {
            case 0:
                callback = this.callback;
                alertType = this.alertType;
                return SendVerifyCodeAlertKt.forwardAlertTypeFromDialog(callback, alertType);
            case 1:
                callback = this.callback;
                alertType = this.alertType;
                return SendVerifyCodeAlertKt.forwardAlertTypeFourthOption(callback, alertType);
            case 2:
                callback = this.callback;
                alertType = this.alertType;
                return SendVerifyCodeAlertKt.forwardAlertTypeFromOption(callback, alertType);
            case 3:
                callback = this.callback;
                alertType = this.alertType;
                return SendVerifyCodeAlertKt.forwardAlertTypeFirstOption(callback, alertType);
            case 4:
                callback = this.callback;
                alertType = this.alertType;
                return SendVerifyCodeAlertKt.forwardAlertTypeSecondOption(callback, alertType);
            // Because the default covers every unmatched index, invoke never fails on an
            // out-of-range index and calls forwardAlertTypeThirdOption instead.
            default:
                callback = this.callback;
                alertType = this.alertType;
                return SendVerifyCodeAlertKt.forwardAlertTypeThirdOption(callback, alertType);
        }
    }
}
