/*
 * A Choreographer frame callback that stores an untyped target and, on each frame, passes it with
 * the frame time in nanoseconds to a helper chosen by an integer: kind 0 treats the target as a
 * CancellableContinuation, every other kind as a Runnable.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    // Selects which target doFrame forwards to.
    public final int kind;
    /**
     * Typed as Object so one class can hold either target; a target that does not match the kind
     * fails its cast only when doFrame runs.
     */
    public final Object target;

    public FrameCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                HandlerDispatcherKt.a((CancellableContinuation) this.target, frameTimeNanos);
                return;
            default:
                TextInputServiceAndroid_androidKt.b((Runnable) this.target, frameTimeNanos);
                return;
        }
    }
}
