/*
 * Bundles a modifier, two packed color values, two int flag words and either a content lambda or a
 * text string, and turns them into a two-argument composable call taking a composer and a change
 * mask. The kind set at construction picks one of three targets. It also decides how contentOrText
 * is cast, so the two constructors are what keep that field's runtime type in step with kind.
 */
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.ui.component.JumpToBottomKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BadgeContentFunction implements Function2 {
    // Selects which target invoke() forwards to.
    public final int kind;
    public final Modifier modifier;
    public final long firstColor;
    public final long secondColor;
    // A Function3 content for kinds 0 and 1, a String for kind 2.
    public final Object contentOrText;
    public final int firstFlags;
    public final int secondFlags;

    /**
     * Any kind other than 0 or 1 reaches the default branch, which casts contentOrText to String,
     * so this constructor fits only kinds 0 and 1.
     */
    public BadgeContentFunction(Modifier modifier, long firstColor, long secondColor, Function3 content, int firstFlags, int secondFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.contentOrText = content;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    /**
     * Fixes kind at 2, so the stored String always meets the String cast in the default branch.
     */
    public BadgeContentFunction(Modifier modifier, String text, long firstColor, long secondColor, int firstFlags, int secondFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.contentOrText = text;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // 0 goes to the material3 BadgeKt.a and 1 to the material BadgeKt.a with the same argument
        // shape. Any other value reaches JumpToBottomKt.a, whose argument order puts the text
        // before the two colors.
        switch (this.kind) {
            case 0:
                return BadgeKt.a(this.modifier, this.firstColor, this.secondColor, (Function3) this.contentOrText, this.firstFlags, this.secondFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return androidx.compose.material.BadgeKt.a(this.modifier, this.firstColor, this.secondColor, (Function3) this.contentOrText, this.firstFlags, this.secondFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return JumpToBottomKt.a(this.modifier, (String) this.contentOrText, this.firstColor, this.secondColor, this.firstFlags, this.secondFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
