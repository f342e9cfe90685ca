// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves; Stripe's
// Google Pay launcher and the pay button call it. Google Pay is a service that is not rebuilt:
// a payment request, held as its JSON.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
