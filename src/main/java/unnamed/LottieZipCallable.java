/*
 * Defers loading a Lottie composition from a zip stream. It keeps a Context, the stream and a
 * cache key, and on call passes all three to LottieCompositionFactory.j for id 0 or to q for any
 * other id. Because it is a Callable, the result or any exception goes back to whoever calls call.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class LottieZipCallable implements Callable {
    public final int id;
    public final String cacheKey;
    /**
     * The same stream object goes to the helper on every call, and nothing here resets or closes
     * it.
     */
    public final ZipInputStream zipInputStream;
    public final Context context;

    public LottieZipCallable(Context context, ZipInputStream zipInputStream, String str, int i) {
        this.id = i;
        this.zipInputStream = zipInputStream;
        this.cacheKey = str;
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.id;
        String str = this.cacheKey;
        Context context = this.context;
        ZipInputStream zipInputStream = this.zipInputStream;
        // The three captured values are read into locals before the switch, and both branches
        // receive them in the same order: context, stream, key.
        switch (i) {
            case 0:
                return LottieCompositionFactory.j(context, zipInputStream, str);
            default:
                return LottieCompositionFactory.q(context, zipInputStream, str);
        }
    }
}
