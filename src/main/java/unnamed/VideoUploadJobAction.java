/*
 * Defers a call on a VideoUploadJob until invoked, as a no-argument function over a captured key
 * and job. Kind 0 returns uploadLogMessage, and any other value returns uploadStatusMessage.
 */
package unnamed;

import com.bellenor.sdk.data.video.VideoUploadJob;

import kotlin.jvm.functions.Function0;

public final class VideoUploadJobAction implements Function0 {
    public final int kind;
    public final String key;
    public final VideoUploadJob job;

    public VideoUploadJobAction(String key, VideoUploadJob videoUploadJob, int kind) {
        this.kind = kind;
        this.key = key;
        this.job = videoUploadJob;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return VideoUploadJob.uploadStatusMessage(this.key, this.job);
            }
            case 0: 
        }
        return VideoUploadJob.uploadLogMessage(this.key, this.job);
    }
}
