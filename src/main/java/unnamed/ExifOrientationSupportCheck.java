/*
 * Implements ExifOrientationStrategy by forwarding supports to one of three static helpers on that
 * interface, chosen by the kind given at construction.
 */
package unnamed;

import coil3.decode.ExifOrientationStrategy;

import okio.BufferedSource;

public final class ExifOrientationSupportCheck implements ExifOrientationStrategy {
    public final /* synthetic */ int kind;

    public /* synthetic */ ExifOrientationSupportCheck(int kind) {
        this.kind = kind;
    }

    @Override // coil3.decode.ExifOrientationStrategy
    public final boolean supports(String mimeType, BufferedSource bufferedSource) {
        boolean supported;
        // 0 uses b, 1 uses c, and any other value uses a. The MIME type and source are passed
        // through unchanged, and the helper's answer is returned as is.
        switch (this.kind) {
            case 0:
                supported = ExifOrientationStrategy.b(mimeType, bufferedSource);
                break;
            case 1:
                supported = ExifOrientationStrategy.c(mimeType, bufferedSource);
                break;
            default:
                supported = ExifOrientationStrategy.a(mimeType, bufferedSource);
                break;
        }
        return supported;
    }
}
