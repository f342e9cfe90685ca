/*
 * Combines a url and a Function1 block into a Function1 that receives a request builder or
 * keyboard-action scope and forwards all three to one of eight targets picked by classId. Ids 0,
 * 1, 3 and 4 use the BuildersKt imported from the sse package. Ids 2, 5 and 6 use the websocket
 * package's BuildersKt, written out in full. Any other id goes to SearchBarDefaults.d.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.SearchBarDefaults;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class HttpRequestBuilderAction implements Function1 {
    public final int classId;
    public final Function1 block;
    public final String url;

    /**
     * Fixes classId at 7, which matches no case, so every instance built this way takes the
     * default branch and calls SearchBarDefaults.d with the block before the url.
     */
    public HttpRequestBuilderAction(Function1 block, String url) {
        this.classId = 7;
        this.block = block;
        this.url = url;
    }

    /**
     * The parameter order differs from the other constructor, but both fill the same two fields.
     * For ids 0 to 6 the argument must be an HttpRequestBuilder, and those targets receive the url
     * before the block.
     */
    public HttpRequestBuilderAction(int classId, String url, Function1 block) {
        this.classId = classId;
        this.url = url;
        this.block = block;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.classId;
        Function1 block = this.block;
        String url = this.url;
        switch (id) {
            default: {
                return SearchBarDefaults.d(block, url, (KeyboardActionScope)argument);
            }
            case 6: {
                return io.ktor.client.plugins.websocket.BuildersKt.n(url, block, (HttpRequestBuilder)argument);
            }
            case 5: {
                return io.ktor.client.plugins.websocket.BuildersKt.c(url, block, (HttpRequestBuilder)argument);
            }
            case 4: {
                return BuildersKt.a(url, block, (HttpRequestBuilder)argument);
            }
            case 3: {
                return BuildersKt.n(url, block, (HttpRequestBuilder)argument);
            }
            case 2: {
                return io.ktor.client.plugins.websocket.BuildersKt.i(url, block, (HttpRequestBuilder)argument);
            }
            case 1: {
                return BuildersKt.v(url, block, (HttpRequestBuilder)argument);
            }
            case 0: 
        }
        return BuildersKt.i(url, block, (HttpRequestBuilder)argument);
    }
}
