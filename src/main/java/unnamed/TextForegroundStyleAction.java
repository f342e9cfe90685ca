/*
 * Delays a call on one text foreground style, passing it to the static TextForegroundStyle.a for
 * id 0 or TextForegroundStyle.b for any other id each time it is invoked.
 */
package unnamed;

import androidx.compose.ui.text.style.TextForegroundStyle;

import kotlin.jvm.functions.Function0;

public final class TextForegroundStyleAction implements Function0 {
    public final int id;
    /**
     * Final, so the style an instance reads never changes after construction.
     */
    public final TextForegroundStyle style;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return TextForegroundStyle.a(this.style);
            }
            default: {
                return TextForegroundStyle.b(this.style);
            }
        }
    }

    public TextForegroundStyleAction(TextForegroundStyle textForegroundStyle, int n) {
        this.id = n;
        this.style = textForegroundStyle;
    }
}
