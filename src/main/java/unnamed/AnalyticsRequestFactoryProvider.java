/*
 * Supplies the result of AnalyticsRequestFactory.a() through a javax.inject Provider, calling it
 * again on each get.
 */
package unnamed;

import com.stripe.android.core.networking.AnalyticsRequestFactory;

import javax.inject.Provider;

public final class AnalyticsRequestFactoryProvider implements Provider {
    @Override
    public final Object get() {
        return AnalyticsRequestFactory.a();
    }
}
