/*
 * Binds a SelectSingleImageLauncher to one of two of its static callbacks as a Function1. classId
 * 0 passes the argument as a Uri to onPhotoTaken. Any other value passes it as a MediaInfo to
 * onCropResult, so the argument type must match classId.
 */
package unnamed;

import android.net.Uri;

import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher;
import com.bellenor.sdk.util.media.MediaInfo;

import kotlin.jvm.functions.Function1;

public final class SelectSingleImageDispatch implements Function1 {
    // Selects which launcher callback invoke() forwards to
    public final int classId;
    public final SelectSingleImageLauncher launcher;

    @Override
    public final Object invoke(Object p) {
        int i = this.classId;
        SelectSingleImageLauncher launcher = this.launcher;
        switch (i) {
            case 0:
                return SelectSingleImageLauncher.onPhotoTaken(launcher, (Uri)p);
        }
        return SelectSingleImageLauncher.onCropResult(launcher, (MediaInfo)p);
    }

    public SelectSingleImageDispatch(SelectSingleImageLauncher launcher, int classId) {
        this.classId = classId;
        this.launcher = launcher;
    }
}
