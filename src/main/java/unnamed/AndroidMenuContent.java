/*
 * Carries every argument of a dropdown-menu composable call so the call can be replayed later as a
 * two-argument function of (Composer, int). Those arguments are the enabled flag, dismiss
 * callback, modifier, offset, popup properties, content lambda and two extra ints. Kind 0 replays
 * it through the Material3 AndroidMenu_androidKt.c, and any other kind goes to e in
 * androidx.compose.material.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AndroidMenuContent implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * Stored as a raw long and handed to the callee unchanged; no code here reads or unpacks it.
     */
    public final long offset;
    public final PopupProperties properties;
    public final Function3 content;
    public final int extraInt;
    public final int extraInt2;

    public AndroidMenuContent(boolean enabled, Function0 onDismiss, Modifier modifier, long offset, PopupProperties popupProperties, Function3 content, int extraInt, int extraInt2, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.offset = offset;
        this.properties = popupProperties;
        this.content = content;
        this.extraInt = extraInt;
        this.extraInt2 = extraInt2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            default: {
                // Material (not Material3) variant
                Composer composer = (Composer)first;
                // The second argument must be a boxed Integer; a null or another type fails here
                // with a NullPointerException or ClassCastException before any menu call is made.
                int n = (Integer)second;
                return androidx.compose.material.AndroidMenu_androidKt.e(this.enabled, this.onDismiss, this.modifier, this.offset, this.properties, this.content, this.extraInt, this.extraInt2, composer, n);
            }
            case 0: 
        }
        Composer composer = (Composer)first;
        int n = (Integer)second;
        return AndroidMenu_androidKt.c(this.enabled, this.onDismiss, this.modifier, this.offset, this.properties, this.content, this.extraInt, this.extraInt2, composer, n);
    }
}
