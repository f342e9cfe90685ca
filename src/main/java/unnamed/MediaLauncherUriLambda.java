/*
 * Forwards the Uri passed to invoke, together with the captured TakeMediaLauncher, to onPhotoTaken
 * for index 0 or onVideoTaken for any other index, and returns that method's result.
 */
package unnamed;

import android.net.Uri;

import com.bellenor.feature.media.ui.launcher.TakeMediaLauncher;

import kotlin.jvm.functions.Function1;

public final class MediaLauncherUriLambda implements Function1 {
    public final int index;
    public final TakeMediaLauncher launcher;

    public MediaLauncherUriLambda(TakeMediaLauncher launcher, int index) {
        this.index = index;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast runs before the switch, so a non-Uri argument throws ClassCastException
        // whichever index is set; null passes through.
        Uri uri = (Uri) value;
        switch (this.index) {
            case 0:
                return TakeMediaLauncher.onPhotoTaken(this.launcher, uri);
            default:
                return TakeMediaLauncher.onVideoTaken(this.launcher, uri);
        }
    }
}
