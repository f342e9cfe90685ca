/*
 * Stateless Dagger factory for the Named Boolean logging flag from CheckoutModule.INSTANCE; create
 * returns the one InstanceHolder instance.
 */
package com.stripe.android.checkout.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CheckoutModule_ProvideEnabledLoggingFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public Boolean get() {
        // The primitive boolean from provideEnabledLogging is autoboxed to Boolean here, and no
        // null check is needed because a primitive cannot be null.
        return provideEnabledLogging();
    }

    public static CheckoutModule_ProvideEnabledLoggingFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideEnabledLogging() {
        return CheckoutModule.INSTANCE.provideEnabledLogging();
    }

    public static final class InstanceHolder {
        static final CheckoutModule_ProvideEnabledLoggingFactory INSTANCE = new CheckoutModule_ProvideEnabledLoggingFactory();

        private InstanceHolder() {
        }
    }
}
