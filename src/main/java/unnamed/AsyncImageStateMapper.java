/*
 * Bundles three state callbacks (loading, success and error) into one function that takes an image
 * painter state and hands it, with the callbacks, to a static mapping helper. Kind 0 expects a
 * coil AsyncImagePainter.State and calls UtilsKt.c. Any other kind expects the coil3 state type
 * and calls coil3's internal UtilsKt.a, so the argument's type must match the kind or the cast
 * throws.
 */
package unnamed;

import coil.compose.AsyncImagePainter;
import coil.compose.UtilsKt;

import kotlin.jvm.functions.Function1;

public final class AsyncImageStateMapper implements Function1 {
    public final int kind;
    public final Function1 onLoading;
    public final Function1 onSuccess;
    public final Function1 onError;

    public AsyncImageStateMapper(Function1 onLoading, Function1 onSuccess, Function1 onError, int kind) {
        this.kind = kind;
        this.onLoading = onLoading;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                // coil3 variant
                Function1 errorHandler = this.onError;
                coil3.compose.AsyncImagePainter.State state = (coil3.compose.AsyncImagePainter.State)value;
                return coil3.compose.internal.UtilsKt.a(this.onLoading, this.onSuccess, errorHandler, state);
            }
            case 0: 
        }
        Function1 errorHandler = this.onError;
        AsyncImagePainter.State state = (AsyncImagePainter.State)value;
        return UtilsKt.c(this.onLoading, this.onSuccess, errorHandler, state);
    }
}
