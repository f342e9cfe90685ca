/*
 * Captures every argument of a text composable call so it can be replayed later as a Function2 of
 * Composer and int. The constructor stores the text, modifier, font and layout settings, layout
 * callback, style and three int flag words. Invoke forwards them unchanged, plus the Composer and
 * unboxed int it receives, to either the Material 3 TextKt.k or the Material TextKt.a. Both
 * targets receive the same values in the same order, so the branches differ only in which library
 * is called.
 */
package unnamed;

import androidx.compose.material3.TextKt;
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

public final /* synthetic */ class TextComposableAdapter implements Function2 {
    public final /* synthetic */ String text;
    public final /* synthetic */ TextStyle style;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ boolean softWrap;
    public final /* synthetic */ Function1 onTextLayout;
    public final /* synthetic */ int overflow;
    public final /* synthetic */ int minLines;
    public final /* synthetic */ int maxLines;
    public final /* synthetic */ long lineHeight;
    public final /* synthetic */ int flags3;
    public final /* synthetic */ int flags2;
    public final /* synthetic */ int flags1;
    public final /* synthetic */ TextAlign textAlign;
    public final /* synthetic */ FontWeight fontWeight;
    public final /* synthetic */ TextDecoration textDecoration;
    public final /* synthetic */ FontStyle fontStyle;
    public final /* synthetic */ long fontSize;
    public final /* synthetic */ long textIndent;
    public final /* synthetic */ long letterSpacing;
    public final /* synthetic */ FontFamily fontFamily;
    public final /* synthetic */ int index;

    /**
     * Constructor parameters do not follow field order: j is font size, j2 line height, j3 letter
     * spacing and j4 text indent; i is overflow, i2 max lines and i3 min lines; i4 to i6 are the
     * flag words; the last one, i7, is the index.
     */
    public /* synthetic */ TextComposableAdapter(String str, Modifier modifier, long j, long j2, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long j3, TextDecoration textDecoration, TextAlign textAlign, long j4, int i, boolean z, int i2, int i3, Function1 function1, TextStyle textStyle, int i4, int i5, int i6, int i7) {
        this.index = i7;
        this.text = str;
        this.modifier = modifier;
        this.fontSize = j;
        this.lineHeight = j2;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = j3;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.textIndent = j4;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i3;
        this.onTextLayout = function1;
        this.style = textStyle;
        this.flags1 = i4;
        this.flags2 = i5;
        this.flags3 = i6;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Index 0 renders through androidx.compose.material3.TextKt.k; any other index uses
        // androidx.compose.material.TextKt.a.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The flag words follow onTextLayout and style, and the Composer and unboxed int
                // close the list. Reordering these would put values in the wrong slots without a
                // compile error, because several neighbouring parameters are ints.
                return TextKt.k(this.text, this.modifier, this.fontSize, this.lineHeight, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.textIndent, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.flags1, this.flags2, this.flags3, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material.TextKt.a(this.text, this.modifier, this.fontSize, this.lineHeight, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.textIndent, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.flags1, this.flags2, this.flags3, composer2, intValue2);
        }
    }
}
