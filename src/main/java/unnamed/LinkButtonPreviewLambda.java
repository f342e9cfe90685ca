/*
 * Replays a LinkButtonPreviewData and an int through one of two LinkButtonKt composables when
 * Compose calls it with a Composer and a change mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkButtonPreviewData;

import kotlin.jvm.functions.Function2;

public final class LinkButtonPreviewLambda implements Function2 {
    public final LinkButtonPreviewData previewData;
    /**
     * Passed unchanged as the second argument to whichever LinkButtonKt function runs.
     */
    public final int position;
    public final int mode;

    public LinkButtonPreviewLambda(LinkButtonPreviewData previewData, int position, int mode) {
        this.mode = mode;
        this.previewData = previewData;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The Composer and change mask are unpacked before the switch because both branches pass
        // them the same way. Only the called function differs between mode 0 and every other mode.
        int currentMode = this.mode;
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        switch (currentMode) {
            case 0:
                return LinkButtonKt.b(this.previewData, this.position, composer, changed);
            default:
                return LinkButtonKt.g(this.previewData, this.position, composer, changed);
        }
    }
}
