/*
 * Dagger factory for ApiRequest.Options that hands a PaymentConfiguration provider to
 * CheckoutModule.INSTANCE.provideApiRequestOptions. Unlike the argument-free factories, it holds a
 * provider field, so create builds a new instance on each call instead of sharing one.
 */
package com.stripe.android.checkout.injection;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.core.networking.ApiRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutModule_ProvideApiRequestOptionsFactory implements Factory<ApiRequest.Options> {
    private final Provider<PaymentConfiguration> paymentConfigurationProvider;

    private CheckoutModule_ProvideApiRequestOptionsFactory(Provider<PaymentConfiguration> provider) {
        this.paymentConfigurationProvider = provider;
    }

    @Override // javax.inject.Provider
    public ApiRequest.Options get() {
        // The provider itself is passed on, not a resolved PaymentConfiguration, so the module
        // decides when to read the configuration.
        return provideApiRequestOptions(this.paymentConfigurationProvider);
    }

    public static CheckoutModule_ProvideApiRequestOptionsFactory create(Provider<PaymentConfiguration> provider) {
        return new CheckoutModule_ProvideApiRequestOptionsFactory(provider);
    }

    public static ApiRequest.Options provideApiRequestOptions(javax.inject.Provider<PaymentConfiguration> provider) {
        // A null result from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(CheckoutModule.INSTANCE.provideApiRequestOptions(provider));
    }
}
