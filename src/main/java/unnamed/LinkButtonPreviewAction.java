/*
 * Renders a Link button from stored LinkButtonPreviewData as a Compose Function2. It calls
 * LinkButtonKt.a for kind 0 and LinkButtonKt.k otherwise, passing the Composer and the unboxed
 * Integer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkButtonPreviewData;

import kotlin.jvm.functions.Function2;

public final class LinkButtonPreviewAction implements Function2 {
    public final LinkButtonPreviewData previewData;
    public final int kind;

    public LinkButtonPreviewAction(LinkButtonPreviewData linkButtonPreviewData, int i) {
        this.kind = i;
        this.previewData = linkButtonPreviewData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both arguments are cast before the switch, so a wrong type fails the same way whatever
        // kind is set, and a null Integer throws NullPointerException on unboxing.
        int intValue = ((Integer) obj2).intValue();
        LinkButtonPreviewData linkButtonPreviewData = this.previewData;
        switch (this.kind) {
            case 0:
                return LinkButtonKt.a(linkButtonPreviewData, composer, intValue);
            default:
                return LinkButtonKt.k(linkButtonPreviewData, composer, intValue);
        }
    }
}
