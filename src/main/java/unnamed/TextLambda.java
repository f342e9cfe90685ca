/*
 * Captures every argument of a text-drawing call, from the string and modifier through the style
 * and three change masks. When invoked with a Composer and an update mask, it replays them to one
 * of two Text implementations. Kind 0 calls androidx.compose.material TextKt.g, and every other
 * kind calls androidx.compose.material3 TextKt.j with the identical argument list. All fields are
 * final, so every invoke on one instance passes the same captured values.
 */
package unnamed;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int overflow;
    public final FontFamily fontFamily;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final String text;
    public final TextAlign textAlign;
    public final TextDecoration textDecoration;
    public final TextStyle style;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final Modifier modifier;
    public final boolean softWrap;

    /**
     * Parameters follow the order of the target calls, with kind appended last. Keep that order:
     * fontSize, lineHeight, letterSpacing and color are all longs, and swapping them would still
     * compile.
     */
    public TextLambda(String text, Modifier modifier, long fontSize, long lineHeight, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long color, int maxLines, boolean softWrap, int overflow, Function1 onTextLayout, TextStyle style, int changed, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.color = color;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.style = style;
        // These three masks are captured at construction and are separate from the update mask
        // that invoke receives; both sets are forwarded.
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object updateFlags) {
        switch (kind) {
            case 0:
                return TextKt.g(text, modifier, fontSize, lineHeight, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, color, maxLines, softWrap, overflow, onTextLayout, style, changed, changed1, changed2, (Composer) composer, (Integer) updateFlags);
            // Any kind other than 0 selects the material3 version, for example kind 1 or kind 5.
            default:
                return androidx.compose.material3.TextKt.j(text, modifier, fontSize, lineHeight, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, color, maxLines, softWrap, overflow, onTextLayout, style, changed, changed1, changed2, (Composer) composer, (Integer) updateFlags);
        }
    }
}
