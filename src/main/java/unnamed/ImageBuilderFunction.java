/*
 * Maps an ImageRequest to whatever a Coil builder helper returns, using the captured Image as the
 * fixed first argument. Selectors 0 to 2 call ImageLoader.Builder helpers b, c and a, and 3 and 4
 * call ImageRequest.Builder helpers a and c. Any other value calls ImageRequest.Builder b.
 */
package unnamed;

import coil3.Image;
import coil3.ImageLoader;
import coil3.request.ImageRequest;

import kotlin.jvm.functions.Function1;

public final class ImageBuilderFunction implements Function1 {
    public final Image image;
    public final int switching_field;

    public ImageBuilderFunction(Image image, int i) {
        this.switching_field = i;
        this.image = image;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return ImageLoader.Builder.b(this.image, (ImageRequest) obj);
            case 1:
                return ImageLoader.Builder.c(this.image, (ImageRequest) obj);
            case 2:
                return ImageLoader.Builder.a(this.image, (ImageRequest) obj);
            case 3:
                return ImageRequest.Builder.a(this.image, (ImageRequest) obj);
            case 4:
                return ImageRequest.Builder.c(this.image, (ImageRequest) obj);
            default:
                return ImageRequest.Builder.b(this.image, (ImageRequest) obj);
        }
    }
}
