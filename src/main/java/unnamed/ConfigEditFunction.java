/*
 * Captures a string key and a float value, then hands both, with the object passed to invoke, to
 * one of five static helpers chosen by kind. Kinds 0 and 1 write through a
 * SharedPreferences.Editor, kinds 2 and 3 notify a progress listener, and any other kind goes to
 * VideoUploadManager.notifyBundleProgress. The helper's result is returned as is.
 */
package unnamed;

import android.content.SharedPreferences;

import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.data.video.VideoBundleListener;
import com.bellenor.sdk.data.video.VideoUploadListener;
import com.bellenor.sdk.data.video.VideoUploadManager;
import com.bellenor.sdk.util.persist.ConfigPreferences;

import kotlin.jvm.functions.Function1;

public final class ConfigEditFunction implements Function1 {
    public final int kind;
    public final String key;
    public final float value;

    public ConfigEditFunction(int kind, String key, float value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object target) {
        int kind = this.kind;
        float value = this.value;
        String key = this.key;
        // The target's required type follows from kind: an Editor passed for kind 2, or a listener
        // passed for kind 0, throws ClassCastException.
        switch (kind) {
            case 0:
                return ConfigPreferences.putFloatValue(key, value, (SharedPreferences.Editor) target);
            case 1:
                return Preferences.putFloatValue(key, value, (SharedPreferences.Editor) target);
            case 2:
                return VideoBundleListener.Dispatcher.notifyProgress(key, value, (VideoBundleListener) target);
            case 3:
                return VideoUploadListener.Dispatcher.notifyProgress(key, value, (VideoUploadListener) target);
            default:
                return VideoUploadManager.notifyBundleProgress(key, value, (VideoBundleListener) target);
        }
    }
}
