/*
 * Holds the values of a BasicTextKt call so Compose can replay it as a function of a Composer and
 * an int of flags. The text and extraOptions fields are loosely typed so one class can serve two
 * call shapes. Kind 0 stores an AnnotatedString and a Map of inline content and forwards them to
 * BasicTextKt.o. Kind 1 stores a String and a TextAutoSize and forwards them to BasicTextKt.t. The
 * constructor chosen fixes the kind and the runtime types of both fields together, and invoke
 * casts the fields back on that basis.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextContent implements Function2 {
    public final int kind;
    /**
     * Holds an AnnotatedString when kind is 0 and a String when kind is 1. The cast in invoke
     * depends on this pairing.
     */
    public final CharSequence text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    /**
     * Holds a Map of inline content for kind 0 or a TextAutoSize for kind 1. Each target takes it
     * in a different argument position.
     */
    public final Object extraOptions;
    public final ColorProducer colorProducer;
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The default label handles kind 0 and every value other than 1. It is listed first even
        // though case 1 follows it.
        switch (this.kind) {
            default: {
                // This cast holds because the only constructor that sets kind 0 is the one that
                // accepts an AnnotatedString.
                AnnotatedString annotatedString = (AnnotatedString)this.text;
                Map inlineContent = (Map)this.extraOptions;
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return BasicTextKt.o(annotatedString, this.modifier, this.style, this.onTextLayout, this.maxLines, this.softWrap, this.overflow, this.minLines, inlineContent, this.colorProducer, this.changedBits, this.defaultBits, composer, flags);
            }
            case 1: {
                String string = (String)this.text;
                TextAutoSize autoSize = (TextAutoSize)this.extraOptions;
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                // The argument order differs from the kind 0 call. Here colorProducer comes before
                // autoSize, while above, inlineContent comes before colorProducer.
                return BasicTextKt.t(string, this.modifier, this.style, this.onTextLayout, this.maxLines, this.softWrap, this.overflow, this.minLines, this.colorProducer, autoSize, this.changedBits, this.defaultBits, composer, flags);
            }
        }
    }

    public BasicTextContent(String text, Modifier modifier, TextStyle textStyle, Function1 onTextLayout, int maxLines, boolean softWrap, int overflow, int minLines, ColorProducer colorProducer, TextAutoSize textAutoSize, int changedBits, int defaultBits) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = onTextLayout;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.colorProducer = colorProducer;
        this.extraOptions = textAutoSize;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public BasicTextContent(AnnotatedString text, Modifier modifier, TextStyle textStyle, Function1 onTextLayout, int maxLines, boolean softWrap, int overflow, int minLines, Map map, ColorProducer colorProducer, int changedBits, int defaultBits) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = onTextLayout;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.extraOptions = map;
        this.colorProducer = colorProducer;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
