/*
 * Defers a start or stop notification. Invoke passes the captured StartStopCallback to
 * CoroutineResultKt.invokeOnStart when the index is 0, and to invokeOnStop for any other index,
 * returning that call's result.
 */
package unnamed;

import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.coroutine.CoroutineResultKt;

import kotlin.jvm.functions.Function0;

public final class CoroutineResultAccessor implements Function0 {

    public final /* synthetic */ StartStopCallback callback;
    public final /* synthetic */ int index;

    /**
     * The index comes first and the callback second in this constructor.
     */
    public /* synthetic */ CoroutineResultAccessor(int i, StartStopCallback startStopCallback) {
        this.index = i;
        this.callback = startStopCallback;
    }

    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CoroutineResultKt.invokeOnStart(this.callback);
            default:
                return CoroutineResultKt.invokeOnStop(this.callback);
        }
    }
}
