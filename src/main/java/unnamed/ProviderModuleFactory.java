/*
 * Implements Function0 over one javax.inject Provider: each invoke() passes the stored provider to
 * one of four static module methods chosen by id and returns the result.
 */
package unnamed;

import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ProviderModuleFactory implements Function0 {
    public final int id;
    public final Provider input0;

    public ProviderModuleFactory(Provider provider, int id) {
        this.id = id;
        this.input0 = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 and 1 go to IntentConfirmationModule and 2 to PaymentConfigurationModule; 3 and
        // any other value take the default branch.
        switch (this.id) {
            case 0:
                return IntentConfirmationModule.c(this.input0);
            case 1:
                return IntentConfirmationModule.a(this.input0);
            case 2:
                return PaymentConfigurationModule.a(this.input0);
            default:
                return PaymentConfigurationModule.b(this.input0);
        }
    }
}
