/*
 * Supplies a Named String from providesSdkUserAgent on IntentConfirmationChallengeModule.Companion
 * as a stateless Dagger Factory; create hands out the single InstanceHolder instance and get
 * defers to the static method.
 */
package com.stripe.android.challenge.confirmation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class IntentConfirmationChallengeModule_Companion_ProvidesSdkUserAgentFactory implements Factory<String> {
    @Override // javax.inject.Provider
    public String get() {
        return providesSdkUserAgent();
    }

    public static IntentConfirmationChallengeModule_Companion_ProvidesSdkUserAgentFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String providesSdkUserAgent() {
        // Each call goes back to the module method, and a null result raises a
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(IntentConfirmationChallengeModule.Companion.providesSdkUserAgent());
    }

    public static final class InstanceHolder {
        static final IntentConfirmationChallengeModule_Companion_ProvidesSdkUserAgentFactory INSTANCE = new IntentConfirmationChallengeModule_Companion_ProvidesSdkUserAgentFactory();

        private InstanceHolder() {
        }
    }
}
