/*
 * Dagger factory that builds a DefaultIntentConfirmationChallengeAnalyticsEventReporter from three
 * injected providers. create stores the providers, and get pulls one value from each in a fixed
 * order and passes them to newInstance. Only newInstance calls the reporter's constructor, so
 * callers that already hold the three dependencies can use it without any providers.
 */
package com.stripe.android.challenge.confirmation.analytics;

import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.utils.DurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultIntentConfirmationChallengeAnalyticsEventReporter_Factory implements Factory<DefaultIntentConfirmationChallengeAnalyticsEventReporter> {
    private final Provider<AnalyticsRequestExecutor> analyticsRequestExecutorProvider;
    private final Provider<AnalyticsRequestFactory> analyticsRequestFactoryProvider;
    private final Provider<DurationProvider> durationProvider;

    /**
     * Private, so instances come only through create; the providers are kept unresolved until get
     * runs.
     */
    private DefaultIntentConfirmationChallengeAnalyticsEventReporter_Factory(Provider<AnalyticsRequestExecutor> provider, Provider<AnalyticsRequestFactory> provider2, Provider<DurationProvider> provider3) {
        this.analyticsRequestExecutorProvider = provider;
        this.analyticsRequestFactoryProvider = provider2;
        this.durationProvider = provider3;
    }

    @Override // javax.inject.Provider
    public DefaultIntentConfirmationChallengeAnalyticsEventReporter get() {
        // Each call of get asks every provider again and builds a new reporter, so nothing is
        // cached here; whether a provider returns the same object each time depends on that
        // provider.
        return newInstance(this.analyticsRequestExecutorProvider.get(), this.analyticsRequestFactoryProvider.get(), this.durationProvider.get());
    }

    public static DefaultIntentConfirmationChallengeAnalyticsEventReporter_Factory create(Provider<AnalyticsRequestExecutor> provider, Provider<AnalyticsRequestFactory> provider2, Provider<DurationProvider> provider3) {
        return new DefaultIntentConfirmationChallengeAnalyticsEventReporter_Factory(provider, provider2, provider3);
    }

    public static DefaultIntentConfirmationChallengeAnalyticsEventReporter newInstance(AnalyticsRequestExecutor analyticsRequestExecutor, AnalyticsRequestFactory analyticsRequestFactory, DurationProvider durationProvider) {
        return new DefaultIntentConfirmationChallengeAnalyticsEventReporter(analyticsRequestExecutor, analyticsRequestFactory, durationProvider);
    }
}
