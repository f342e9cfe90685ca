/*
 * Binds a Modifier, an IntercomPreviewFile and two flag ints so a preview can be produced later
 * from a function of a Composer and an int. Kind 0 passes them to PreviewUriKt.e and any other
 * kind to PreviewUriKt.g. Both calls take identical arguments in identical order, so the kind is
 * the only thing that changes the outcome.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import kotlin.jvm.functions.Function2;

public final class IntercomPreviewFileComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final IntercomPreviewFile previewFile;

    /**
     * The fifth argument is the kind and comes after the changed and default flags; swapping it
     * with either flag would route the call to a different branch.
     */
    public IntercomPreviewFileComposable(Modifier modifier, IntercomPreviewFile intercomPreviewFile, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.previewFile = intercomPreviewFile;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return PreviewUriKt.e(this.modifier, this.previewFile, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PreviewUriKt.g(this.modifier, this.previewFile, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }
}
