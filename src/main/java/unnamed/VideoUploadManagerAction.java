/*
 * Wraps one of six static VideoUploadManager factories as a Function0 bound to one manager. Each
 * invoke makes a fresh call to the factory the mode picks and returns what it builds; nothing is
 * cached here.
 */
package unnamed;

import com.bellenor.sdk.data.video.VideoUploadManager;

import kotlin.jvm.functions.Function0;

public final class VideoUploadManagerAction implements Function0 {
    public final int mode;
    public final VideoUploadManager manager;

    public VideoUploadManagerAction(VideoUploadManager videoUploadManager, int mode) {
        this.mode = mode;
        this.manager = videoUploadManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        VideoUploadManager videoUploadManager = this.manager;
        // Modes 0 to 4 pick a named factory. 5 and any other value fall to createEventDispatcher.
        switch (mode) {
            case 0:
                return VideoUploadManager.createProgressRecorder(videoUploadManager);
            case 1:
                return VideoUploadManager.createThreadDispatcher(videoUploadManager);
            case 2:
                return VideoUploadManager.createCoroutineScope(videoUploadManager);
            case 3:
                return VideoUploadManager.createVideoBundleDao(videoUploadManager);
            case 4:
                return VideoUploadManager.createVideoUploadDao(videoUploadManager);
            default:
                return VideoUploadManager.createEventDispatcher(videoUploadManager);
        }
    }
}
