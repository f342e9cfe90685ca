/*
 * Bundles every setting of an icon button into a Compose Function2, so the button body can be
 * recomposed later from just a Composer and an Integer. The constructor captures thirteen values
 * plus kind. invoke unboxes the Integer and hands all thirteen values, then the Composer and that
 * int, to CheckableIconButtonKt.invokeButtonContent for kind 0 or to
 * BellenorIconButtonKt.buttonContent otherwise. Both targets take the values in the same sequence,
 * which matches the constructor's parameter order rather than the order in which the fields are
 * declared.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.button.CheckableIconButtonKt;
import com.bellenor.compose.components.button.BellenorIconButtonKt;
import com.bellenor.compose.theme.BellenorButtonSizeTokens;

import kotlin.jvm.functions.Function2;

public final class IconButtonContentFunction implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final float size;
    public final BellenorButtonSizeTokens sizeTokens;
    public final MutableInteractionSource interactionSource;
    public final PaddingValues contentPadding;
    public final ButtonElevation buttonElevation;
    public final ButtonColors buttonColors;
    /**
     * Stored as a primitive long and passed as the first argument to both targets.
     */
    public final long colorValue;
    public final Function2 content;
    public final MutableLongState valueState;
    public final BorderStroke borderStroke;
    public final State pressedState;
    /**
     * 0 selects the checkable variant, and any other value selects the plain icon button.
     */
    public final int kind;

    /**
     * Parameters arrive in the order both target calls use, so when adding or removing one, change
     * the constructor and both calls together.
     */
    public IconButtonContentFunction(long j, State state, Modifier modifier, float f, boolean z, BellenorButtonSizeTokens bellenorButtonSizeTokens, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, MutableLongState mutableLongState, Function2 function2, int i) {
        this.kind = i;
        this.colorValue = j;
        this.pressedState = state;
        this.modifier = modifier;
        this.size = f;
        this.enabled = z;
        this.sizeTokens = bellenorButtonSizeTokens;
        this.buttonColors = buttonColors;
        this.buttonElevation = buttonElevation;
        this.borderStroke = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.valueState = mutableLongState;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The Integer is unboxed before the call, so a null second argument throws
                // NullPointerException here.
                return CheckableIconButtonKt.invokeButtonContent(this.colorValue, this.pressedState, this.modifier, this.size, this.enabled, this.sizeTokens, this.buttonColors, this.buttonElevation, this.borderStroke, this.contentPadding, this.interactionSource, this.valueState, this.content, (Composer) obj, intValue);
            default:
                composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Receives the same thirteen stored values as the checkable branch; only the
                // target function differs.
                return BellenorIconButtonKt.buttonContent(this.colorValue, this.pressedState, this.modifier, this.size, this.enabled, this.sizeTokens, this.buttonColors, this.buttonElevation, this.borderStroke, this.contentPadding, this.interactionSource, this.valueState, this.content, composer, intValue2);
        }
    }
}
