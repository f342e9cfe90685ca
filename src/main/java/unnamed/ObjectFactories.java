/*
 * Static helpers that each build a platform object in one call, plus an empty method.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.graphics.fonts.FontVariationAxis;
import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.file.FileSystemException;

public abstract class ObjectFactories {
    public static void noOp() {
    }

    public static SurfaceTexture createSurfaceTexture() {
        // Passes false as the single-buffer mode flag.
        return new SurfaceTexture(false);
    }

    public static FontVariationAxis createWeightAxis(float weight) {
        // Fixes the tag to the registered weight axis, so only the value varies.
        return new FontVariationAxis("wght", weight);
    }

    public static FontVariationAxis createFontVariationAxis(String tag, float value) {
        return new FontVariationAxis(tag, value);
    }

    public static MediaMuxer createMediaMuxer(FileDescriptor fileDescriptor, int format) {
        // The IOException from the MediaMuxer constructor leaves through rethrow unwrapped, so
        // callers get the original exception although this method declares none.
        try {
            return new MediaMuxer(fileDescriptor, format);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public static FileSystemException createFileSystemException() {
        // The returned exception has no suppressed exceptions yet; its message assumes the code
        // throwing it adds them with addSuppressed.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this line always throws; the RuntimeException
        // return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
