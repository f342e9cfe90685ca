/*
 * Wraps a content slot with its color, text style and alpha into a Compose callback for one of two
 * text field helpers: Stripe's compat one or the Material one. Both targets receive the same
 * fields in the same order, followed by the Composer and change mask from invoke.
 */
package unnamed;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.jvm.functions.Function2;

public final class TextFieldLambda
implements Function2 {
    // 0 forwards to the compat text field, anything else to the Material one
    public final int id;
    public final long contentColor;
    public final TextStyle typography;
    /**
     * A boxed Float, so unlike the primitive color it can hold null; it is passed on as is.
     */
    public final Float contentAlpha;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda(long contentColor, TextStyle typography, Float contentAlpha, Function2 content, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.contentColor = contentColor;
        this.typography = typography;
        this.contentAlpha = contentAlpha;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Id 0 exits through the empty case to CompatTextFieldKt.g, and other ids, such as 1,
        // return TextFieldImplKt.d. Both branches unbox changedArg, which throws
        // NullPointerException on null.
        switch (this.id) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return TextFieldImplKt.d(this.contentColor, this.typography, this.contentAlpha, this.content, this.changedFlags, this.defaultFlags, composer, changed);
            }
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        return CompatTextFieldKt.g(this.contentColor, this.typography, this.contentAlpha, this.content, this.changedFlags, this.defaultFlags, composer, changed);
    }
}
