/*
 * Wraps one of two static methods of HttpClientEngineBase as a no-argument function bound to a
 * single engine; invoke returns that method's result, with id 0 calling a and any other id calling
 * b.
 */
package unnamed;

import io.ktor.client.engine.HttpClientEngineBase;

import kotlin.jvm.functions.Function0;

public final class HttpClientEngineFunction implements Function0 {
    public final HttpClientEngineBase engine;
    public final int methodId;

    public HttpClientEngineFunction(HttpClientEngineBase base, int methodId) {
        this.methodId = methodId;
        this.engine = base;
    }

    @Override
    public final Object invoke() {
        switch (this.methodId) {
            case 0:
                return HttpClientEngineBase.a(this.engine);
            default:
                return HttpClientEngineBase.b(this.engine);
        }
    }
}
