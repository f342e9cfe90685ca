/*
 * Wraps a Lottie composition load as a Callable. It holds the context, path and key until call
 * runs one of two factory methods chosen by the variant.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    // Selects which composition loader this instance runs.
    public final int variant;
    public final Context context;
    public final String path;
    public final String key;

    public LottieCompositionCallable(Context context, String path, String key, int variant) {
        this.variant = variant;
        this.context = context;
        this.path = path;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Variant 0 calls p, and every other value calls d, both with the same three arguments in
        // the same order.
        switch (this.variant) {
            case 0:
                return LottieCompositionFactory.p(this.context, this.path, this.key);
            default:
                return LottieCompositionFactory.d(this.context, this.path, this.key);
        }
    }
}
