/*
 * Captures a message and a Throwable, and when invoked with a listener, forwards all three to one
 * of six static methods. caseIndex picks the target: indices 0 to 4 are explicit, and any other
 * value goes to VideoUploadManager.A.
 */
package unnamed;

import com.bellenor.sdk.data.video.VideoBundleListener;
import com.bellenor.sdk.data.video.VideoUploadListener;
import com.bellenor.sdk.data.video.VideoUploadManager;

import kotlin.jvm.functions.Function1;

public final class VideoListenerDispatcher implements Function1 {
    public final int caseIndex;
    public final String message;
    public final Throwable error;

    /**
     * Neither value is checked, so a null message or error is passed through to the chosen method
     * unchanged.
     */
    public VideoListenerDispatcher(String str, Throwable error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.message = str;
        this.error = error;
    }

    /**
     * The type p1 must have depends on the case. Cases 2 and 3 cast it to VideoUploadListener and
     * all others to VideoBundleListener, so a mismatched listener throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1) {
        int caseIndex = this.caseIndex;
        Throwable error = this.error;
        String str = this.message;
        switch (caseIndex) {
            case 0:
                return VideoBundleListener.Dispatcher.f(str, error, (VideoBundleListener) p1);
            case 1:
                return VideoBundleListener.Dispatcher.c(str, error, (VideoBundleListener) p1);
            case 2:
                return VideoUploadListener.Dispatcher.a(str, error, (VideoUploadListener) p1);
            case 3:
                return VideoUploadListener.Dispatcher.e(str, error, (VideoUploadListener) p1);
            case 4:
                return VideoUploadManager.d(str, error, (VideoBundleListener) p1);
            default:
                return VideoUploadManager.A(str, error, (VideoBundleListener) p1);
        }
    }
}
