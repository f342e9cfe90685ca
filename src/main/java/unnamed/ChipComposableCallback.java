/*
 * Two-argument composable callback that stores every parameter of a chip call, from the content
 * and icon lambdas through shape, colors, elevation, border and interaction source, plus two int
 * flags. When invoked with a Composer and an Integer, it replays the stored arguments together
 * with those two into ChipKt.c for id 0 or ChipKt.k for any other id, and returns that result.
 * Because all captured fields are final, each invocation repeats the same call with only the
 * composer and the changed value differing.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposableCallback implements Function2 {
    public final Function0 contentBlock;
    public final Function2 iconBlock;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 trailingBlock;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * Stored flag words passed straight through as the eleventh and twelfth arguments; this class
     * never reads or changes them.
     */
    public final int changed1;
    public final int changed2;
    public final int id;

    public ChipComposableCallback(Function0 contentBlock, Function2 iconBlock, Modifier modifier, boolean enabled, Function2 trailingBlock, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed1, int changed2, int id) {
        this.id = id;
        this.contentBlock = contentBlock;
        this.iconBlock = iconBlock;
        this.modifier = modifier;
        this.enabled = enabled;
        this.trailingBlock = trailingBlock;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ChipComposableCallback lambda = this;
        final int id = lambda.id;
        return switch (id) {
            case 0 -> {
                // p2 is unboxed from Integer; a null or non-Integer second argument fails here
                // with NullPointerException or ClassCastException before ChipKt is called.
                final Composer composer = (Composer) p1;
                final int changed = ((Integer) p2).intValue();
                yield ChipKt.c(lambda.contentBlock, lambda.iconBlock, lambda.modifier, lambda.enabled, lambda.trailingBlock, lambda.shape, lambda.colors, lambda.elevation, lambda.border, lambda.interactionSource, lambda.changed1, lambda.changed2, composer, changed);
            }
            default -> {
                final Composer composer = (Composer) p1;
                final int changed = ((Integer) p2).intValue();
                yield ChipKt.k(lambda.contentBlock, lambda.iconBlock, lambda.modifier, lambda.enabled, lambda.trailingBlock, lambda.shape, lambda.colors, lambda.elevation, lambda.border, lambda.interactionSource, lambda.changed1, lambda.changed2, composer, changed);
            }
        };
    }
}
