/*
 * Configuration block for a Ktor HTTP client built by HttpClientFactory. Kind 0 receives the
 * user-agent plugin configuration, any other kind receives the whole client configuration, and
 * either one is handed, with the factory, to a factory helper.
 */
package unnamed;

import com.bellenor.sdk.data.network.HttpClientFactory;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.UserAgentConfig;

import kotlin.jvm.functions.Function1;

public final class HttpClientConfigurer implements Function1 {
    public final int kind;
    public final HttpClientFactory factory;

    public HttpClientConfigurer(HttpClientFactory httpClientFactory, int i) {
        this.kind = i;
        this.factory = httpClientFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        HttpClientFactory httpClientFactory = this.factory;
        switch (i) {
            case 0:
                return HttpClientFactory.c(httpClientFactory, (UserAgentConfig)obj);
            default:
                return HttpClientFactory.a(httpClientFactory, (HttpClientConfig)obj);
        }
    }
}
