/*
 * Pairs a captured upload job with a listener supplied at call time and forwards both to one of
 * five VideoUploadManager notification methods. The caseIndex fixed at construction picks the
 * method.
 */
package unnamed;

import com.bellenor.sdk.data.video.VideoUploadJob;
import com.bellenor.sdk.data.video.VideoUploadListener;
import com.bellenor.sdk.data.video.VideoUploadManager;

import kotlin.jvm.functions.Function1;

public final class VideoUploadCallbackFunction implements Function1 {
    // Selects which listener notification is sent for the job.
    public final int caseIndex;
    public final VideoUploadJob job;

    /**
     * Values outside 0 to 3, negatives included, all select notifyUploadStopped.
     */
    public VideoUploadCallbackFunction(VideoUploadJob job, int caseIndex) {
        this.caseIndex = caseIndex;
        this.job = job;
    }

    @Override
    public final Object invoke(Object listener) {
        // Each target receives the job first and the listener second. The argument must be a
        // VideoUploadListener or the cast throws.
        switch (this.caseIndex) {
            case 0:
                return VideoUploadManager.notifyUploadStarted(this.job, (VideoUploadListener) listener);
            case 1:
                return VideoUploadManager.notifyUploadFinished(this.job, (VideoUploadListener) listener);
            case 2:
                return VideoUploadManager.notifyUploadFinishedByJob(this.job, (VideoUploadListener) listener);
            case 3:
                return VideoUploadManager.notifyUploadCanceled(this.job, (VideoUploadListener) listener);
            default:
                return VideoUploadManager.notifyUploadStopped(this.job, (VideoUploadListener) listener);
        }
    }
}
