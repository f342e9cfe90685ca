/*
 * Adapts DefaultConnectAnalyticsService_Factory to the DefaultConnectAnalyticsService.Factory
 * interface, so callers pass an Application and get a service back. Both static methods wrap one
 * new adapter in an InstanceFactory, so every get on the returned provider yields that same
 * adapter. The two methods differ only in which Provider type they return.
 */
package com.stripe.android.connect.analytics;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DefaultConnectAnalyticsService_Factory_Impl implements DefaultConnectAnalyticsService.Factory {
    private final DefaultConnectAnalyticsService_Factory delegateFactory;

    public DefaultConnectAnalyticsService_Factory_Impl(DefaultConnectAnalyticsService_Factory defaultConnectAnalyticsService_Factory) {
        this.delegateFactory = defaultConnectAnalyticsService_Factory;
    }

    public static Provider<DefaultConnectAnalyticsService.Factory> create(DefaultConnectAnalyticsService_Factory defaultConnectAnalyticsService_Factory) {
        return InstanceFactory.create(new DefaultConnectAnalyticsService_Factory_Impl(defaultConnectAnalyticsService_Factory));
    }

    public static dagger.internal.Provider<DefaultConnectAnalyticsService.Factory> createFactoryProvider(DefaultConnectAnalyticsService_Factory defaultConnectAnalyticsService_Factory) {
        return InstanceFactory.create(new DefaultConnectAnalyticsService_Factory_Impl(defaultConnectAnalyticsService_Factory));
    }

    /**
     * Forwards to the delegate, which fetches a Logger from its provider and constructs a new
     * service for this Application on each call.
     */
    @Override // com.stripe.android.connect.analytics.DefaultConnectAnalyticsService.Factory
    public DefaultConnectAnalyticsService create(Application application) {
        return this.delegateFactory.get(application);
    }
}
