/*
 * Wraps a VideoUploadJob as a no-argument function whose invoke calls the job's
 * cancel-notification helper when kind is 0 and its failure-report helper for every other kind,
 * returning that helper's result.
 */
package unnamed;

import com.bellenor.sdk.data.video.VideoUploadJob;

import kotlin.jvm.functions.Function0;

public final class VideoUploadJobAction2 implements Function0<Object> {
    public final int kind;
    public final VideoUploadJob job;

    public VideoUploadJobAction2(final VideoUploadJob job, final int kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VideoUploadJob.notifyCanceled(this.job);
            default:
                return VideoUploadJob.reportFailure(this.job);
        }
    }
}
