/*
 * Stateless Dagger factory for the Named set of product usage token strings from
 * CheckoutModule.INSTANCE, reached through the single InstanceHolder instance that create returns.
 */
package com.stripe.android.checkout.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CheckoutModule_ProvideProductUsageTokensFactory implements Factory<Set<String>> {
    @Override // javax.inject.Provider
    public Set<String> get() {
        return provideProductUsageTokens();
    }

    public static CheckoutModule_ProvideProductUsageTokensFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Set<String> provideProductUsageTokens() {
        // The set is fetched from the module on every call and returned as the same reference
        // after a non-null check, which throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(CheckoutModule.INSTANCE.provideProductUsageTokens());
    }

    public static final class InstanceHolder {
        static final CheckoutModule_ProvideProductUsageTokensFactory INSTANCE = new CheckoutModule_ProvideProductUsageTokensFactory();

        private InstanceHolder() {
        }
    }
}
