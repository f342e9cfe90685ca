/*
 * Builds DefaultConnectAnalyticsService objects. The Application is passed in on each call, and
 * the Logger comes from a provider held since creation. create only stores that provider; get
 * reads it and passes both values to newInstance, which calls the constructor directly.
 */
package com.stripe.android.connect.analytics;

import android.app.Application;

import com.stripe.android.core.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultConnectAnalyticsService_Factory {
    private final Provider<Logger> loggerProvider;

    private DefaultConnectAnalyticsService_Factory(Provider<Logger> provider) {
        this.loggerProvider = provider;
    }

    public static DefaultConnectAnalyticsService_Factory create(Provider<Logger> provider) {
        return new DefaultConnectAnalyticsService_Factory(provider);
    }

    public static DefaultConnectAnalyticsService newInstance(Application application, Logger logger) {
        return new DefaultConnectAnalyticsService(application, logger);
    }

    /**
     * The logger provider is queried on every call, so whether two services share one Logger
     * depends only on that provider.
     */
    public DefaultConnectAnalyticsService get(Application application) {
        return newInstance(application, this.loggerProvider.get());
    }
}
