/*
 * Wires a two-level dependency graph in Dagger's generated form. factory().build(flag) creates the
 * outer component, which turns the logging flag into a Logger provider and an analytics service
 * factory built on it. The outer component's coordinator provider yields factories that take a
 * publishable key, a client-secret callback, fonts and appearance, and build an inner component.
 * The inner component reuses the outer Logger provider and keeps one EmbeddedComponentCoordinator,
 * so the outer component must be fully initialized before any inner one is built.
 */
package com.stripe.android.connect.di;

import com.stripe.android.connect.FetchClientSecret;
import com.stripe.android.connect.analytics.ConnectAnalyticsServiceFactory;
import com.stripe.android.connect.analytics.DefaultConnectAnalyticsService;
import com.stripe.android.connect.analytics.DefaultConnectAnalyticsService_Factory;
import com.stripe.android.connect.analytics.DefaultConnectAnalyticsService_Factory_Impl;
import com.stripe.android.connect.appearance.Appearance;
import com.stripe.android.connect.appearance.fonts.CustomFontSource;
import com.stripe.android.connect.manager.EmbeddedComponentCoordinator;
import com.stripe.android.connect.manager.EmbeddedComponentCoordinator_Factory;
import com.stripe.android.connect.manager.EmbeddedComponentManagerComponent;
import com.stripe.android.core.Logger;
import com.stripe.android.core.injection.CoreCommonModule;
import com.stripe.android.core.injection.CoreCommonModule_ProvideLoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

@DaggerGenerated
public final class DaggerStripeConnectComponent {

    private DaggerStripeConnectComponent() {
    }

    public static StripeConnectComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements StripeConnectComponent.Factory {
        private Factory() {
        }

        /**
         * Each call builds an independent outer component with its own CoreCommonModule and
         * providers, so components from separate build calls share nothing.
         */
        @Override // com.stripe.android.connect.di.StripeConnectComponent.Factory
        public StripeConnectComponent build(boolean z) {
            Preconditions.checkNotNull(Boolean.valueOf(z));
            return new StripeConnectComponentImpl(new CoreCommonModule(), Boolean.valueOf(z));
        }
    }

    public static final class StripeConnectComponentImpl implements StripeConnectComponent {
        Provider<DefaultConnectAnalyticsService.Factory> factoryProvider;
        /**
         * Each get creates a new factory bound to this component. The field it reads is assigned
         * during construction, before get can be called from outside.
         */
        Provider<EmbeddedComponentManagerComponent.Factory> embeddedComponentManagerComponentFactoryProvider = new Provider<EmbeddedComponentManagerComponent.Factory>() {
            @Override
            public EmbeddedComponentManagerComponent.Factory get() {
                return new EmbeddedComponentManagerComponentFactory(StripeConnectComponentImpl.this.stripeConnectComponentImpl);
            }
        };
        private final CoreCommonModule coreCommonModule;
        Provider<Boolean> enableLoggingProvider;
        Provider<Logger> provideLoggerProvider;
        private final Boolean enableLogging;
        /**
         * Self-reference handed to child factories so that inner components can reach this
         * component's Logger provider.
         */
        private final StripeConnectComponentImpl stripeConnectComponentImpl = this;

        @Override // com.stripe.android.connect.di.StripeConnectComponent
        public ConnectAnalyticsServiceFactory getAnalyticsServiceFactory() {
            return this.factoryProvider.get();
        }

        @Override // com.stripe.android.connect.di.StripeConnectComponent
        public javax.inject.Provider<EmbeddedComponentManagerComponent.Factory> getCoordinatorComponentProvider() {
            return this.embeddedComponentManagerComponentFactoryProvider;
        }

        DefaultConnectAnalyticsService_Factory defaultConnectAnalyticsServiceProvider;

        /**
         * Stores the module and flag for getLogger before initialize builds the provider chain
         * from the same two values.
         */
        public StripeConnectComponentImpl(CoreCommonModule coreCommonModule, Boolean bool) {
            this.coreCommonModule = coreCommonModule;
            this.enableLogging = bool;
            initialize(coreCommonModule, bool);
        }

        /**
         * Order matters here: the flag provider feeds the logger provider, which feeds the
         * analytics factory, which the adapter then wraps. Each step reads the field set just
         * before it. The logger provider is not wrapped in DoubleCheck here, unlike the
         * coordinator provider in the inner component.
         */
        private void initialize(CoreCommonModule coreCommonModule, Boolean bool) {
            this.enableLoggingProvider = InstanceFactory.create(bool);
            this.provideLoggerProvider = CoreCommonModule_ProvideLoggerFactory.create(coreCommonModule, this.enableLoggingProvider);
            DefaultConnectAnalyticsService_Factory create = DefaultConnectAnalyticsService_Factory.create(this.provideLoggerProvider);
            this.defaultConnectAnalyticsServiceProvider = create;
            this.factoryProvider = DefaultConnectAnalyticsService_Factory_Impl.createFactoryProvider(create);
        }

        @Override // com.stripe.android.connect.di.StripeConnectComponent
        public Logger getLogger() {
            return CoreCommonModule_ProvideLoggerFactory.provideLogger(this.coreCommonModule, this.enableLogging);
        }
    }

    /**
     * Binds the outer component into every inner component it builds; only the outer component's
     * provider creates it.
     */
    public static final class EmbeddedComponentManagerComponentFactory implements EmbeddedComponentManagerComponent.Factory {
        private final StripeConnectComponentImpl stripeConnectComponentImpl;

        private EmbeddedComponentManagerComponentFactory(StripeConnectComponentImpl stripeConnectComponentImpl) {
            this.stripeConnectComponentImpl = stripeConnectComponentImpl;
        }

        @Override // com.stripe.android.connect.manager.EmbeddedComponentManagerComponent.Factory
        public EmbeddedComponentManagerComponent build(String str, FetchClientSecret fetchClientSecret, List<CustomFontSource> list, Appearance appearance) {
            Preconditions.checkNotNull(str);
            Preconditions.checkNotNull(fetchClientSecret);
            Preconditions.checkNotNull(list);
            Preconditions.checkNotNull(appearance);
            return new EmbeddedComponentManagerComponentImpl(this.stripeConnectComponentImpl, str, fetchClientSecret, list, appearance);
        }
    }

    /**
     * Holds per-manager providers; only the coordinator provider depends on the outer component,
     * through its Logger provider.
     */
    public static final class EmbeddedComponentManagerComponentImpl implements EmbeddedComponentManagerComponent {
        Provider<Appearance> appearanceProvider;
        Provider<List<CustomFontSource>> customFontsProvider;
        Provider<EmbeddedComponentCoordinator> embeddedComponentCoordinatorProvider;
        Provider<FetchClientSecret> fetchClientSecretProvider;
        Provider<String> publishableKeyProvider;
        private final EmbeddedComponentManagerComponentImpl embeddedComponentManagerComponentImpl = this;
        private final StripeConnectComponentImpl stripeConnectComponentImpl;

        @Override // com.stripe.android.connect.manager.EmbeddedComponentManagerComponent
        public EmbeddedComponentCoordinator getCoordinator() {
            return this.embeddedComponentCoordinatorProvider.get();
        }

        public EmbeddedComponentManagerComponentImpl(StripeConnectComponentImpl stripeConnectComponentImpl, String str, FetchClientSecret fetchClientSecret, List<CustomFontSource> list, Appearance appearance) {
            this.stripeConnectComponentImpl = stripeConnectComponentImpl;
            initialize(str, fetchClientSecret, list, appearance);
        }

        /**
         * The four arguments become constant providers. The coordinator factory then receives them
         * in its parameter order (key, client-secret callback, logger, appearance, fonts), with
         * the logger taken from the outer component.
         */
        private void initialize(String str, FetchClientSecret fetchClientSecret, List<CustomFontSource> list, Appearance appearance) {
            dagger.internal.Factory<String> create = InstanceFactory.create(str);
            this.publishableKeyProvider = create;
            this.fetchClientSecretProvider = InstanceFactory.create(fetchClientSecret);
            this.appearanceProvider = InstanceFactory.create(appearance);
            dagger.internal.Factory<List<CustomFontSource>> create2 = InstanceFactory.create(list);
            this.customFontsProvider = create2;
            // DoubleCheck.provider memoizes the factory, so the coordinator constructor runs at
            // most once per inner component, even across threads.
            this.embeddedComponentCoordinatorProvider = DoubleCheck.provider(EmbeddedComponentCoordinator_Factory.create(create, this.fetchClientSecretProvider, this.stripeConnectComponentImpl.provideLoggerProvider, this.appearanceProvider, create2));
        }
    }
}
