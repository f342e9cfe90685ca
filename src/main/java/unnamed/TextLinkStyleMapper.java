/*
 * Maps an AnnotatedString range to a result using captured TextLinkStyles, choosing between the
 * material and material3 TextKt helpers by constructor index.
 */
package unnamed;

import androidx.compose.material.TextKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;

import kotlin.jvm.functions.Function1;

public final class TextLinkStyleMapper implements Function1 {
    public final int dispatchIndex;
    public final TextLinkStyles styles;

    public TextLinkStyleMapper(TextLinkStyles styles, int index) {
        this.dispatchIndex = index;
        this.styles = styles;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int index = this.dispatchIndex;
        TextLinkStyles linkStyles = this.styles;
        AnnotatedString.Range range = (AnnotatedString.Range)argument;
        // Only index 0 uses the material TextKt; every other value goes to the material3 one,
        // written fully qualified because both classes share the simple name TextKt.
        if(index == 0) {
            return TextKt.f(linkStyles, range);
        }
        return androidx.compose.material3.TextKt.g(linkStyles, range);}
}
