/*
 * Callable that defers one of two calls until call() runs. Variant 0 hands a Context, InputStream
 * and key to LottieCompositionFactory, and any other value hands a Processor, ArrayList and key to
 * Processor.a.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.Processor;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ResourceLoadCallable implements Callable {
    public final int variant;
    public final String key;
    public final Object target;
    public final Object argument;

    /**
     * The String key comes second here but is passed last to both targets. Target and argument are
     * cast only when call() runs, so a mismatched type fails there with ClassCastException.
     */
    public ResourceLoadCallable(int variant, String key, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        switch (this.variant) {
            case 0:
                result = LottieCompositionFactory.i((Context) this.target, (InputStream) this.argument, this.key);
                break;
            default:
                result = Processor.a((Processor) this.target, (ArrayList) this.argument, this.key);
                break;
        }
        return result;
    }
}
