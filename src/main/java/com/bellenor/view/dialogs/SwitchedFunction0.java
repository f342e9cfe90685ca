/*
 * Wraps a callback, an integer tag and an argument as a no-argument function whose invoke passes
 * the argument and callback to one of two static delivery helpers, chosen by the tag.
 */
package com.bellenor.view.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunction0 implements Function0 {

    public final int kind;

    public final Function1 callback;
    public final Object argument;

    public SwitchedFunction0(Function1 function1, int kind, Object obj) {
        this.kind = kind;
        this.callback = function1;
        this.argument = obj;
    }

    // Kind 0 hands the argument on as a result, any other kind as an error.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.argument;
        Function1 function1 = this.callback;
        switch (kind) {
            case 0:
                return FileDownloadProgressDialog$show$1.deliverSuccess(function1, obj);
            default:
                // The argument is cast to Throwable here, so with any nonzero kind it must be a
                // Throwable or null, or the cast throws ClassCastException.
                return FileDownloadProgressDialog$show$1.deliverError(function1, (Throwable) obj);
        }
    }
}
