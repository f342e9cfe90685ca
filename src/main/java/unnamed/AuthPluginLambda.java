/*
 * Zero-argument callback that holds one HttpClientCall and passes it to one of three Auth.Plugin
 * describe functions, chosen by kind.
 */
package unnamed;

import com.bellenor.sdk.data.network.auth.plugin.Auth;

import io.ktor.client.call.HttpClientCall;

import kotlin.jvm.functions.Function0;

public final class AuthPluginLambda implements Function0 {
    public final HttpClientCall clientCall;
    public final int kind;

    public AuthPluginLambda(HttpClientCall httpClientCall, int n) {
        this.kind = n;
        this.clientCall = httpClientCall;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 and 1 are matched. With no default label, every other value leaves the
        // switch and reaches describeRetriedCall.
        switch (this.kind) {
            case 0: {
                return Auth.Plugin.describeUnauthorizedCall(this.clientCall);
            }
            case 1: {
                return Auth.Plugin.describeRefreshedCall(this.clientCall);
            }
        }
        return Auth.Plugin.describeRetriedCall(this.clientCall);
    }
}
