/*
 * Binds an upload job to the error that ended it so the notification can be applied to a
 * VideoUploadListener later; the selector chooses between VideoUploadManager's upload-error and
 * upload-failed notifications.
 */
package unnamed;

import com.bellenor.sdk.data.video.VideoUploadJob;
import com.bellenor.sdk.data.video.VideoUploadListener;
import com.bellenor.sdk.data.video.VideoUploadManager;

import kotlin.jvm.functions.Function1;

public final class VideoUploadCallback implements Function1 {
    public final int selector;
    public final VideoUploadJob job;
    public final Throwable error;

    public VideoUploadCallback(VideoUploadJob job, Throwable error, int selector) {
        this.selector = selector;
        this.job = job;
        this.error = error;
    }

    @Override
    public final Object invoke(Object listener) {
        // Only selector 0 gives notifyUploadError; any other value calls notifyUploadFailed.
        switch (this.selector) {
            case 0:
                return VideoUploadManager.notifyUploadError(this.job, this.error, (VideoUploadListener) listener);
        }
        return VideoUploadManager.notifyUploadFailed(this.job, this.error, (VideoUploadListener) listener);
    }
}
