// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves; Stripe's
// Google Pay launcher and the pay button call it. Google Pay is a service that is not rebuilt:
// this client answers that the user cannot pay, and any payment request fails unpaid.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "Google Pay is not available in this build")));
    }
}
