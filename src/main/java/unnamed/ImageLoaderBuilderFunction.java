/*
 * Defers a call on the captured coil ImageLoader.Builder until invoke and returns that call's
 * result.
 */
package unnamed;

import coil.ImageLoader;

import kotlin.jvm.functions.Function0;

public final class ImageLoaderBuilderFunction implements Function0 {
    // Chooses which builder initializer is run.
    public final int lambdaId;
    public final ImageLoader.Builder builder;

    public ImageLoaderBuilderFunction(ImageLoader.Builder builder, int i) {
        this.lambdaId = i;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Id 0 calls ImageLoader.Builder.b and any other id calls c, each with the same builder.
        switch (this.lambdaId) {
            case 0:
                return ImageLoader.Builder.b(this.builder);
            default:
                return ImageLoader.Builder.c(this.builder);
        }
    }
}
