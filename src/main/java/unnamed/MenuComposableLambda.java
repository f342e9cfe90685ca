/*
 * Holds a click action, modifier, enabled flag, padding, interaction source and content. When
 * called with a Composer and an int, it replays them into one of four static menu functions from
 * Compose Material and the Stripe UI. Unlike a fixed-target lambda, the variant comes from the
 * caller as the constructor's last argument, so one class serves every call site sharing this
 * parameter list.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.AndroidMenuKt;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuComposableLambda implements Function2 {
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * i becomes changedFlags, i2 defaultFlags and i3 the variant. All three are plain ints, so
     * passing them in another order silently picks a different target or shifts the flags.
     */
    public MenuComposableLambda(Function0 function0, Modifier modifier, boolean z, PaddingValues paddingValues,
            MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 goes to AndroidMenuKt.a, 1 to AndroidMenu_androidKt.c, 2 to Compose Material's
        // MenuKt.b, and 3 or any other value to the Stripe menu's MenuKt.e. All four receive the
        // same argument order.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Unboxing a null second argument throws NullPointerException; the same holds
                    // in every branch.
                    int intValue = (Integer) obj2;
                    return AndroidMenuKt.a(onClick, modifier, enabled, contentPadding, interactionSource, content,
                            changedFlags, defaultFlags, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return AndroidMenu_androidKt.c(onClick, modifier, enabled, contentPadding, interactionSource,
                            content, changedFlags, defaultFlags, composer, intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return MenuKt.b(onClick, modifier, enabled, contentPadding, interactionSource, content,
                            changedFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return com.stripe.android.ui.core.elements.menu.MenuKt.e(onClick, modifier, enabled,
                            contentPadding, interactionSource, content, changedFlags, defaultFlags, composer, intValue);
                }
        }
    }
}
