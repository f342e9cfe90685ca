/*
 * Stores every argument of one text composable call and replays it when invoked with a Composer
 * and an Integer flags value. Each of the two constructors fixes the case. The first, whose last
 * object argument is a Map, targets BasicTextKt.j. The second, with a Function1 in that place,
 * targets ClickableTextKt.b. Both share one set of fields, and extraArg is typed Object so it can
 * hold either value.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public final int caseIndex;
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    /**
     * The two targets take these values in different orders. BasicTextKt.j receives onTextLayout,
     * maxLines, softWrap, overflow. ClickableTextKt.b receives softWrap, maxLines, overflow,
     * onTextLayout.
     */
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final Object extraArg;
    /**
     * Both flag fields are passed to the target unchanged, alongside the flags given at invoke
     * time.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;

    public TextComposableLambda(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int maxLines, boolean softWrap, int overflow, Map extraArg, int changedFlags, int changedFlagsExtra) {
        this.caseIndex = 0;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.extraArg = extraArg;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    public TextComposableLambda(AnnotatedString text, Modifier modifier, TextStyle style, boolean softWrap, int maxLines, int overflow, Function1 onTextLayout, Function1 extraArg, int changedFlags, int changedFlagsExtra) {
        this.caseIndex = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.extraArg = extraArg;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.caseIndex) {
            case 0:
                // A null changedArg throws NullPointerException when unboxed.
                return BasicTextKt.j(this.text, this.modifier, this.style, this.onTextLayout, this.maxLines, this.softWrap, this.overflow, ((Map) this.extraArg), this.changedFlags, this.changedFlagsExtra, ((Composer) composerArg), ((Integer) changedArg).intValue());
        }
        // Only the second constructor sets index 1, so reaching this line means extraArg holds a
        // Function1.
        return ClickableTextKt.b(this.text, this.modifier, this.style, this.softWrap, this.maxLines, this.overflow, this.onTextLayout, ((Function1) this.extraArg), this.changedFlags, this.changedFlagsExtra, ((Composer) composerArg), ((Integer) changedArg).intValue());
    }
}
