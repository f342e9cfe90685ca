/*
 * Runnable that hands a cancellation flag, a future completer and a Kotlin block to a WorkManager
 * helper. Kind 0 uses the ListenableFuture helper and any other kind uses the Worker helper.
 */
package unnamed;

public final class FutureCompletionTask implements java.lang.Runnable {
    public final int kind;

    /**
     * Held by reference, so a flag set through another reference to this same AtomicBoolean is
     * visible when run() executes.
     */
    public final java.util.concurrent.atomic.AtomicBoolean cancelled;
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer;

    public final kotlin.jvm.functions.Function0 block;

    @Override // java.lang.Runnable
    public final void run() {
        int i = kind;
        kotlin.jvm.functions.Function0 function0 = block;
        // All three values come from final fields, so repeated run() calls pass the same objects
        // every time.
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = this.completer;
        java.util.concurrent.atomic.AtomicBoolean atomicBoolean = cancelled;
        switch (i) {
            case 0:
                androidx.work.ListenableFutureKt.a(atomicBoolean, completer, function0);
                break;
            default:
                androidx.work.WorkerKt.a(atomicBoolean, completer, function0);
                break;
        }
    }

    public FutureCompletionTask(java.util.concurrent.atomic.AtomicBoolean atomicBoolean, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = i;
        this.cancelled = atomicBoolean;
        this.completer = completer;
        this.block = function0;
    }
}
