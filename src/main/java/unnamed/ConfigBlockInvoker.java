/*
 * Bundles two Function1 values with a variant so that one class can stand in for ten different
 * single-argument callbacks across HTTP client, OkHttp, snapshot, context menu and WebSocket code.
 * Each invocation hands both stored functions and the incoming value to the static helper the
 * variant selects, and returns whatever that helper returns.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;
import androidx.compose.ui.node.TraversableNode;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineKt$config$1;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class ConfigBlockInvoker implements Function1 {
    public final int variant;
    public final Function1 first;
    public final Function1 second;

    public ConfigBlockInvoker(Function1 first, Function1 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The incoming value is cast to the type the chosen helper expects, so a mismatch fails
        // only on invocation, with ClassCastException; variants 0, 4, 5 and 6 pass it uncast. Any
        // variant above 8, or a negative one, lands on the default branch and is cast to List.
        switch (this.variant) {
            case 0:
                return HttpClientConfig.c(this.first, this.second, value);
            case 1:
                return HttpClientConfig.e(this.first, this.second, (HttpClientEngineConfig) value);
            case 2:
                return HttpClientEngineKt$config$1.a(this.first, this.second, (HttpClientEngineConfig) value);
            case 3:
                return OkHttpConfig.d(this.first, this.second, (OkHttpClient.Builder) value);
            case 4:
                return SnapshotKt.c(this.first, this.second, value);
            case 5:
                return SnapshotKt.d(this.first, this.second, value);
            case 6:
                return SnapshotObserverKt.b(this.first, this.second, value);
            case 7:
                return TextContextMenuModifierKt.a(this.first, this.second, (TraversableNode) value);
            case 8:
                return WebSocketDeflateExtension.Config.e(this.first, this.second, (Frame) value);
            default:
                return WebSocketDeflateExtension.Config.d(this.first, this.second, (List) value);
        }
    }
}
