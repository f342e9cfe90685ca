/*
 * Captures the full argument set of a Compose text call and replays it when invoked with a
 * Composer and an int. id 0 forwards an AnnotatedString to the material TextKt, id 1 sends it to
 * the material3 TextKt, and id 2 forwards a plain String with auto sizing to material3. The text
 * field and the inline-content slot are typed loosely so both shapes fit one class. invoke casts
 * them back per id, so each constructor's id must stay paired with the branch that reads its
 * types.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableFunction implements Function2 {
    public final int id;
    public final CharSequence text;
    public final Modifier modifier;
    /**
     * Raw long form of a Compose Color; fontSize, letterSpacing and lineHeight are likewise packed
     * TextUnit longs that are passed through unchanged.
     */
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    /**
     * Int form of the overflow setting, forwarded as stored.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    // Inline content map for annotated text, auto size for plain text
    public final Object inlineContentOrAutoSize;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * changed, changedHigh and defaultMask are forwarded untouched to the target call, together
     * with the Composer and int from invoke.
     */
    public final int changed;
    public final int changedHigh;
    public final int defaultMask;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0: {
                // This cast works only because the first constructor stored an AnnotatedString;
                // the second constructor stores a String, which would fail here.
                AnnotatedString annotatedString = (AnnotatedString) this.text;
                Map map = (Map) this.inlineContentOrAutoSize;
                return TextKt.d(annotatedString, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, map, this.onTextLayout, this.style, this.changed, this.changedHigh, this.defaultMask, (Composer) p1, ((Integer) p2).intValue());
            }
            case 1: {
                AnnotatedString annotatedString = (AnnotatedString) this.text;
                Map map = (Map) this.inlineContentOrAutoSize;
                // Same arguments as case 0, sent to the material3 version instead.
                return androidx.compose.material3.TextKt.b(annotatedString, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, map, this.onTextLayout, this.style, this.changed, this.changedHigh, this.defaultMask, (Composer) p1, ((Integer) p2).intValue());
            }
            default:
                // The auto-size value comes right after color here, while the annotated branches
                // pass the map after minLines; the order follows each target's parameter list.
                return androidx.compose.material3.TextKt.i((String) this.text, this.modifier, this.color, (TextAutoSize) this.inlineContentOrAutoSize, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.changed, this.changedHigh, this.defaultMask, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Takes its id from the caller, which must be 0 or 1, because the default branch casts text to
     * String and would throw on an AnnotatedString.
     */
    public TextComposableFunction(AnnotatedString annotatedString, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map map, Function1 function1, TextStyle textStyle, int changed, int changedHigh, int defaultMask, int id) {
        this.id = id;
        this.text = annotatedString;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContentOrAutoSize = map;
        this.onTextLayout = function1;
        this.style = textStyle;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes id 2 and stores the TextAutoSize in the shared slot; this variant has no
     * inline-content map.
     */
    public TextComposableFunction(String str, Modifier modifier, long color, TextAutoSize textAutoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 function1, TextStyle textStyle, int changed, int changedHigh, int defaultMask) {
        this.id = 2;
        this.text = str;
        this.modifier = modifier;
        this.color = color;
        this.inlineContentOrAutoSize = textAutoSize;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = function1;
        this.style = textStyle;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaultMask = defaultMask;
    }
}
