/*
 * Supplies the DurationProvider declared on IntentConfirmationChallengeModule.Companion as a
 * Dagger Factory. The factory has no state, so create returns one shared instance from
 * InstanceHolder, and get delegates to the static provideDurationProvider.
 */
package com.stripe.android.challenge.confirmation.di;

import com.stripe.android.core.utils.DurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope metadata lets Dagger keep one provided value per component; this class does
 * not cache it, since get calls the module every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IntentConfirmationChallengeModule_Companion_ProvideDurationProviderFactory implements Factory<DurationProvider> {
    @Override // javax.inject.Provider
    public DurationProvider get() {
        return provideDurationProvider();
    }

    public static IntentConfirmationChallengeModule_Companion_ProvideDurationProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DurationProvider provideDurationProvider() {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(IntentConfirmationChallengeModule.Companion.provideDurationProvider());
    }

    public static final class InstanceHolder {
        static final IntentConfirmationChallengeModule_Companion_ProvideDurationProviderFactory INSTANCE = new IntentConfirmationChallengeModule_Companion_ProvideDurationProviderFactory();

        private InstanceHolder() {
        }
    }
}
