/*
 * Turns a captured string into a one-argument function whose target is fixed by caseIndex, and
 * passes the string together with the call's argument.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.sdk.data.video.VideoBundleListener;
import com.bellenor.sdk.data.video.VideoUploadManager;

import kotlin.jvm.functions.Function1;

public final class StringArgLambda implements Function1 {
    public final String tag;
    public final int caseIndex;

    public StringArgLambda(final String s, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.tag = s;
    }

    @Override
    public final Object invoke(final Object p0) {
        // The default label is listed first, but Java still matches case 0 by value. Only 0 calls
        // VideoUploadManager; any other index casts p0 to SemanticsPropertyReceiver.
        switch (this.caseIndex) {
            default: {
                return WideNavigationRailKt.h(this.tag, (SemanticsPropertyReceiver)p0);
            }
            case 0: {
                return VideoUploadManager.notifyBundleFinished(this.tag, (VideoBundleListener)p0);
            }
        }
    }
}
