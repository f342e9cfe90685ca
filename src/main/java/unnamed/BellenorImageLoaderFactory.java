/*
 * Supplies Coil's singleton image loader factory. The loader is built either through
 * SingletonImageLoaderKt.a or through the app's createImageLoader, depending on the selector.
 */
package unnamed;

import android.content.Context;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

import com.bellenor.app.BellenorApp;

public final class BellenorImageLoaderFactory implements SingletonImageLoader.Factory {
    public final int selector;

    public BellenorImageLoaderFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        // Selector 0 uses the library function; any other value uses the app's own loader setup.
        switch (selector) {
            case 0:
                return SingletonImageLoaderKt.a(context);
            default:
                return BellenorApp.createImageLoader(context);
        }
    }
}
