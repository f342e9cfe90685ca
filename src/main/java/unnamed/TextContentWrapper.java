/*
 * Holds a TextStyle, a content lambda and an int, then forwards them with the invoke-time Composer
 * and int to a text composable. caseId 0 uses the Material 3 TextKt.d, and any other value uses
 * the older material TextKt.i, with the same argument order.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextContentWrapper implements Function2 {

    /**
     * There is no range check, so values other than 0 all select the older material library's
     * function.
     */
    public final int caseId;
    public final TextStyle style;
    /**
     * Forwarded unchanged as the styled content; this class does not call it.
     */
    public final Function2 content;
    public final int changedFlags;

    public TextContentWrapper(TextStyle textStyle, Function2 content, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.style = textStyle;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        TextStyle textStyle = this.style;
        Function2 content = this.content;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) p1;
        // p1 must be a Composer and p2 a non-null Integer, or the cast or unboxing fails.
        int intValue = ((Integer) p2).intValue();
        switch (caseId) {
            case 0:
                return TextKt.d(textStyle, content, changedFlags, composer, intValue);
            default:
                return androidx.compose.material.TextKt.i(textStyle, content, changedFlags, composer, intValue);
        }
    }
}
