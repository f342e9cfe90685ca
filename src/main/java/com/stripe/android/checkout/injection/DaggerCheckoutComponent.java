/*
 * Dagger component that builds a CheckoutSessionRepository from a Context. The Factory from
 * factory rejects a null Context and builds CheckoutComponentImpl with new instances of four
 * modules. The implementation wraps the Context and PaymentConfiguration in providers once and
 * resolves the rest on demand: each getCheckoutSessionRepository call assembles a new network
 * client, logger and two key functions.
 */
package com.stripe.android.checkout.injection;

import android.content.Context;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.core.Logger;
import com.stripe.android.core.injection.CoreCommonModule;
import com.stripe.android.core.injection.CoreCommonModule_ProvideLoggerFactory;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory;
import com.stripe.android.core.injection.StripeNetworkClientModule;
import com.stripe.android.core.injection.StripeNetworkClientModule_ProvideStripeNetworkClientFactory;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule_ProvidePaymentConfigurationFactory;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule_ProvidePublishableKeyFactory;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule_ProvideStripeAccountIdFactory;
import com.stripe.android.paymentsheet.repositories.CheckoutSessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
public final class DaggerCheckoutComponent {
    private DaggerCheckoutComponent() {
    }

    public static CheckoutComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements CheckoutComponent.Factory {
        private Factory() {
        }

        @Override // com.stripe.android.checkout.injection.CheckoutComponent.Factory
        public CheckoutComponent create(Context context) {
            // Fails fast with a NullPointerException on a null Context, before any module is
            // created.
            Preconditions.checkNotNull(context);
            return new CheckoutComponentImpl(new PaymentConfigurationModule(), new StripeNetworkClientModule(), new CoreCommonModule(), new CoroutineContextModule(), context);
        }
    }

    public static final class CheckoutComponentImpl implements CheckoutComponent {
        Provider<Context> contextProvider;
        private final CheckoutComponentImpl checkoutComponentImpl = this;
        private final CoreCommonModule coreCommonModule;
        private final CoroutineContextModule coroutineContextModule;
        private final PaymentConfigurationModule paymentConfigurationModule;
        Provider<PaymentConfiguration> providePaymentConfigurationProvider;
        private final StripeNetworkClientModule stripeNetworkClientModule;

        public CheckoutComponentImpl(PaymentConfigurationModule paymentConfigurationModule, StripeNetworkClientModule stripeNetworkClientModule, CoreCommonModule coreCommonModule, CoroutineContextModule coroutineContextModule, Context context) {
            this.stripeNetworkClientModule = stripeNetworkClientModule;
            this.coreCommonModule = coreCommonModule;
            this.coroutineContextModule = coroutineContextModule;
            this.paymentConfigurationModule = paymentConfigurationModule;
            // initialize runs inside the constructor, so providePaymentConfigurationProvider is
            // set before any accessor that reads it can be called.
            initialize(paymentConfigurationModule, stripeNetworkClientModule, coreCommonModule, coroutineContextModule, context);
        }

        private void initialize(PaymentConfigurationModule paymentConfigurationModule, StripeNetworkClientModule stripeNetworkClientModule, CoreCommonModule coreCommonModule, CoroutineContextModule coroutineContextModule, Context context) {
            // InstanceFactory wraps the Context that was passed in, so it fits where a provider is
            // expected; every get returns that same Context.
            this.contextProvider = InstanceFactory.create(context);
            // Built once per component and shared by both key functions, so they read from the
            // same configuration provider.
            this.providePaymentConfigurationProvider = PaymentConfigurationModule_ProvidePaymentConfigurationFactory.create(paymentConfigurationModule, this.contextProvider);
        }

        @Override // com.stripe.android.checkout.injection.CheckoutComponent
        public CheckoutSessionRepository getCheckoutSessionRepository() {
            // Builds a new repository on each call with a freshly built network client; the
            // publishable key function is passed before the account id function.
            return new CheckoutSessionRepository(stripeNetworkClient(), namedFunction0OfString(), namedFunction0OfString2());
        }

        public Logger logger() {
            // The logging flag comes straight from CheckoutModule.INSTANCE instead of through a
            // provider, and a logger is requested anew on each call.
            return CoreCommonModule_ProvideLoggerFactory.provideLogger(this.coreCommonModule, CheckoutModule.INSTANCE.provideEnabledLogging());
        }

        public Function0<String> namedFunction0OfString() {
            // Returns a Function0<String> built from the shared configuration provider; what it
            // yields is decided by PaymentConfigurationModule.
            return PaymentConfigurationModule_ProvidePublishableKeyFactory.providePublishableKey(this.paymentConfigurationModule, this.providePaymentConfigurationProvider);
        }

        public Function0<String> namedFunction0OfString2() {
            // Same pattern as namedFunction0OfString, but through the Stripe account id factory.
            return PaymentConfigurationModule_ProvideStripeAccountIdFactory.provideStripeAccountId(this.paymentConfigurationModule, this.providePaymentConfigurationProvider);
        }

        public StripeNetworkClient stripeNetworkClient() {
            // The logger and work context are obtained first, so each client gets its own newly
            // requested logger.
            return StripeNetworkClientModule_ProvideStripeNetworkClientFactory.provideStripeNetworkClient(this.stripeNetworkClientModule, logger(), CoroutineContextModule_ProvideWorkContextFactory.provideWorkContext(this.coroutineContextModule));
        }
    }
}
