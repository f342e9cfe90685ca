/*
 * Packages the full argument set for one of two CardKt functions so it can later be called as a
 * Function2 with a Composer and an int. The constructor stores every value, and invoke passes them
 * in the same order to whichever function lambdaId picks, appending the Composer and the unboxed
 * int.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposableLambda implements Function2 {
    // Chooses which card composable is invoked.
    public final int lambdaId;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final CardColors colors;
    public final CardElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Throws if the second argument is null or not an Integer.
        int intValue = ((Integer) obj2).intValue();
        // Id 0 selects CardKt.b; any other value selects CardKt.d, with identical arguments in
        // both cases.
        switch (this.lambdaId) {
            case 0:
                return CardKt.b(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                return CardKt.d(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, composer, intValue);
        }
    }

    /**
     * The id is the last int, after the two flag values: for example arguments ending 5, 0, 1
     * store changedFlags 5, defaultFlags 0 and lambdaId 1, so invoke calls CardKt.d.
     */
    public CardComposableLambda(Function0 function0, Modifier modifier, boolean z, Shape shape, CardColors cardColors, CardElevation cardElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = cardColors;
        this.elevation = cardElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
