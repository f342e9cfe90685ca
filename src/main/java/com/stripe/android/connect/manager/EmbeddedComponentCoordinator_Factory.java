/*
 * Creates EmbeddedComponentCoordinator objects from five providers: publishable key, client-secret
 * callback, Logger, Appearance and the custom font list. create only stores the providers; get
 * reads each one and passes the values to newInstance, which calls the constructor. The
 * annotations record a PublishableKey qualifier and an EmbeddedComponentManagerScope scope. The
 * factory keeps no instance, so sharing one coordinator is left to a wrapper such as DoubleCheck.
 */
package com.stripe.android.connect.manager;

import com.stripe.android.connect.FetchClientSecret;
import com.stripe.android.connect.appearance.Appearance;
import com.stripe.android.connect.appearance.fonts.CustomFontSource;
import com.stripe.android.core.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@DaggerGenerated
@QualifierMetadata("com.stripe.android.connect.manager.PublishableKey")
@ScopeMetadata("com.stripe.android.connect.manager.EmbeddedComponentManagerScope")
public final class EmbeddedComponentCoordinator_Factory implements Factory<EmbeddedComponentCoordinator> {
    private final Provider<Appearance> appearanceProvider;
    private final Provider<List<CustomFontSource>> customFontsProvider;
    private final Provider<FetchClientSecret> fetchClientSecretProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<String> publishableKeyProvider;

    private EmbeddedComponentCoordinator_Factory(Provider<String> provider, Provider<FetchClientSecret> provider2, Provider<Logger> provider3, Provider<Appearance> provider4, Provider<List<CustomFontSource>> provider5) {
        this.publishableKeyProvider = provider;
        this.fetchClientSecretProvider = provider2;
        this.loggerProvider = provider3;
        this.appearanceProvider = provider4;
        this.customFontsProvider = provider5;
    }

    public static EmbeddedComponentCoordinator_Factory create(Provider<String> provider, Provider<FetchClientSecret> provider2, Provider<Logger> provider3, Provider<Appearance> provider4, Provider<List<CustomFontSource>> provider5) {
        return new EmbeddedComponentCoordinator_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Skips the providers, for callers that already hold the values; the argument order matches
     * the constructor.
     */
    public static EmbeddedComponentCoordinator newInstance(String str, FetchClientSecret fetchClientSecret, Logger logger, Appearance appearance, List<CustomFontSource> list) {
        return new EmbeddedComponentCoordinator(str, fetchClientSecret, logger, appearance, list);
    }

    @Override
    public EmbeddedComponentCoordinator get() {
        return newInstance(this.publishableKeyProvider.get(), this.fetchClientSecretProvider.get(), this.loggerProvider.get(), this.appearanceProvider.get(), this.customFontsProvider.get());
    }
}
