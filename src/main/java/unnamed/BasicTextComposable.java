/*
 * Captures every argument of a text call so it can be replayed later as a two-argument function of
 * a Composer and an int. Kind 0 forwards an AnnotatedString and an inline-content Map to
 * BasicTextKt.q, and any other kind forwards a String and a ColorProducer to BasicTextKt.b. The
 * text and inlineContentOrColor fields are stored untyped and cast on each invoke, so whoever
 * constructs this must pair them with the matching kind.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextComposable implements Function2 {
    public final int kind;
    public final CharSequence text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    // Map of inline content for the annotated variant, ColorProducer for the plain-string variant
    public final Object inlineContentOrColor;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments arrive by position: the final int becomes kind and the two before it become
     * changedFlags and defaultFlags, so reordering them silently changes which branch runs and
     * which flags are passed.
     */
    public BasicTextComposable(CharSequence charSequence, Modifier modifier, TextStyle textStyle, Function1 function1, int i, boolean z, int i2, int i3, Object obj2, int i4, int i5, int i6) {
        this.kind = i6;
        this.text = charSequence;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = function1;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i3;
        this.inlineContentOrColor = obj2;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AnnotatedString annotatedString = (AnnotatedString) this.text;
                Map map = (Map) this.inlineContentOrColor;
                Composer composer = (Composer) obj;
                // The second argument must be a boxed Integer, and a null there throws
                // NullPointerException on unboxing.
                int intValue = ((Integer) obj2).intValue();
                return BasicTextKt.q(annotatedString, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, map, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                String str = (String) this.text;
                ColorProducer colorProducer = (ColorProducer) this.inlineContentOrColor;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return BasicTextKt.b(str, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, colorProducer, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }
}
