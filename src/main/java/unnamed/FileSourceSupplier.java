/*
 * Defers a call on the stored File to one of five static helpers in VideoCompressManager,
 * ImageSources or FileChannelsKt until invoke runs. The index fixed at construction picks the
 * helper, and its result is returned as is.
 */
package unnamed;

import coil.decode.ImageSources;

import com.bellenor.sdk.data.video.VideoCompressManager;

import io.ktor.util.cio.FileChannelsKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileSourceSupplier implements Function0 {
    public final int index;
    public final File file;

    public FileSourceSupplier(File file, int n) {
        this.index = n;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        File file = this.file;
        // Indexes 0 to 3 have their own branches; any other value, such as 4, reaches
        // compressCompleteMessage.
        switch (this.index) {
            case 3: {
                return VideoCompressManager.deleteFileMessage(file);
            }
            case 2: {
                return ImageSources.d(file);
            }
            case 1: {
                return ImageSources.c(file);
            }
            case 0: {
                return FileChannelsKt.b(file);
            }
        }
        return VideoCompressManager.compressCompleteMessage(file);
    }
}
