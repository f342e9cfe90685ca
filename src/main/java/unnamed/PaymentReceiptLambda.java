/*
 * Binds a payment receipt repository to a no-argument callback. On each invoke it passes the
 * repository to one of two static methods on the repository class, chosen by the selector given at
 * construction, and returns that method's result.
 */
package unnamed;

import com.bellenor.sdk.data.repository.PaymentReceiptRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class PaymentReceiptLambda implements Function0 {
    public final int selector;
    public final PaymentReceiptRepositoryImpl repository;

    public PaymentReceiptLambda(PaymentReceiptRepositoryImpl paymentReceiptRepositoryImpl, int selector) {
        this.selector = selector;
        this.repository = paymentReceiptRepositoryImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        PaymentReceiptRepositoryImpl paymentReceiptRepositoryImpl = this.repository;
        switch (selector) {
            case 0:
                return PaymentReceiptRepositoryImpl.a(paymentReceiptRepositoryImpl);
            // Every selector other than 0 lands here.
            default:
                return PaymentReceiptRepositoryImpl.c(paymentReceiptRepositoryImpl);
        }
    }
}
