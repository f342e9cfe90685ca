/*
 * Captures host, path, port, protocol and a request-configuring Function1 so that one of four ktor
 * SSE builder calls can run as a lambda over an HttpRequestBuilder. $id 0 to 2 each select one
 * call and any other value selects the fourth. All four calls receive the same six arguments in
 * the same order.
 */
package unnamed;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestBuilderLambda implements Function1 {
    public final String $host;
    // Selects which wrapped call is run.
    public final int $id;
    public final Function1 $request;
    public final String $path;
    /**
     * Kept as a boxed Integer and forwarded unchanged, so a null port reaches the selected call as
     * null.
     */
    public final Integer $port;
    public final String $protocol;

    /**
     * The argument order is host, path, port, protocol, request, then id. The three Strings can be
     * swapped without a compile error.
     */
    public RequestBuilderLambda(String str, String str2, Integer num, String str3, Function1 function1, int i) {
        this.$id = i;
        this.$host = str;
        this.$path = str2;
        this.$port = num;
        this.$protocol = str3;
        this.$request = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return BuildersKt.p(this.$host, this.$path, this.$port, this.$protocol, this.$request, (HttpRequestBuilder) obj);
            case 1:
                return BuildersKt.x(this.$host, this.$path, this.$port, this.$protocol, this.$request, (HttpRequestBuilder) obj);
            case 2:
                return BuildersKt.o(this.$host, this.$path, this.$port, this.$protocol, this.$request, (HttpRequestBuilder) obj);
            default:
                return BuildersKt.g(this.$host, this.$path, this.$port, this.$protocol, this.$request, (HttpRequestBuilder) obj);
        }
    }
}
