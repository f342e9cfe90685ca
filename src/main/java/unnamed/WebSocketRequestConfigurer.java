/*
 * Captures the method, url string, optional port, path and a further configure function for a Ktor
 * WebSocket request. invoke applies them to the HttpRequestBuilder it receives through one of two
 * BuildersKt helpers chosen by the index.
 */
package unnamed;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpMethod;

import kotlin.jvm.functions.Function1;

public final class WebSocketRequestConfigurer implements Function1 {
    public final int index;
    public final HttpMethod method;
    public final String url;
    /**
     * The port is a boxed Integer, so it can be null; it is forwarded unchanged to either helper.
     */
    public final Integer port;
    public final String path;
    public final Function1 configure;

    public WebSocketRequestConfigurer(HttpMethod method, String url, Integer port, String path, Function1 configure, int index) {
        this.index = index;
        this.method = method;
        this.url = url;
        this.port = port;
        this.path = path;
        this.configure = configure;
    }

    @Override
    public final Object invoke(Object input) {
        HttpMethod method = this.method;
        String url = this.url;
        Integer port = this.port;
        String path = this.path;
        Function1 configure = this.configure;
        // Index 0 uses j and every other value uses a, both with the same six arguments in the
        // same order.
        switch (this.index) {
            case 0: {
                return BuildersKt.j(method, url, port, path, configure, (HttpRequestBuilder)input);
            }
        }
        return BuildersKt.a(method, url, port, path, configure, (HttpRequestBuilder)input);
    }
}
