/*
 * Stores the arguments of a dropdown menu or a slider composable so the call can be replayed as a
 * function of a Composer and a changed mask. The ten-argument constructor takes the caller's kind
 * for the two menu variants, while the slider constructor fixes kind 2. invoke casts the shared
 * slots back to the types each variant stored and returns the helper's result.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuSliderContent implements Function2<Object, Object, Object> {
    public final boolean enabled;
    /**
     * first to fourth are untyped slots: for the menus they hold the dismiss callback, scroll
     * state, popup properties and content lambda; for the slider they hold the SliderDefaults
     * receiver, interaction source, slider state and colors.
     */
    public final Object first;
    public final Modifier modifier;
    public final long value;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * count and index are forwarded just before the Composer in every branch.
     */
    public final int count;
    public final int index;
    /**
     * 0 selects the androidx.compose.material menu helper and 1 the material3 one; 2 and any other
     * value run the slider branch.
     */
    public final int kind;

    // Slider 专用构造函数（kind = 2）
    public MenuSliderContent(final SliderDefaults first, final MutableInteractionSource second, final SliderState third, final Modifier modifier, final SliderColors fourth, final boolean enabled, final long value, final int count, final int index) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.fourth = fourth;
        this.enabled = enabled;
        this.value = value;
        this.count = count;
        this.index = index;
    }

    /**
     * Callers pass 0 or 1 as kind here, because any other value makes invoke cast these menu
     * arguments as slider types.
     */
    public MenuSliderContent(final boolean enabled, final Function0 first, final Modifier modifier, final long value, final ScrollState second, final PopupProperties third, final Function3 fourth, final int count, final int index, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.modifier = modifier;
        this.value = value;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.count = count;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object firstArg, final Object secondArg) {
        final Composer composer = (Composer)firstArg;
        final int intValue = (Integer)secondArg;
        switch (this.kind) {
            case 1:
                // Fully qualified because the imported AndroidMenu_androidKt from the material
                // package has the same simple name.
                return androidx.compose.material3.AndroidMenu_androidKt.b(this.enabled, (Function0)this.first, this.modifier, this.value, (ScrollState)this.second, (PopupProperties)this.third, (Function3)this.fourth, this.count, this.index, composer, intValue);
            case 0:
                return AndroidMenu_androidKt.a(this.enabled, (Function0)this.first, this.modifier, this.value, (ScrollState)this.second, (PopupProperties)this.third, (Function3)this.fourth, this.count, this.index, composer, intValue);
            default:
                // first holds the SliderDefaults instance itself, passed as the helper's first
                // argument ahead of the other slots.
                return SliderDefaults.l((SliderDefaults)this.first, (MutableInteractionSource)this.second, (SliderState)this.third, this.modifier, (SliderColors)this.fourth, this.enabled, this.value, this.count, this.index, composer, intValue);
        }
    }
}
