/*
 * Captures the arguments for BottomBarButtonComponentKt.c and supplies them when Compose calls
 * invoke with a Composer and an int. There is no kind selector, so every invoke makes the same
 * call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomBarButtonComposable
implements Function2 {
    public final int index;
    public final boolean enabled;
    public final Function0 onClick;
    public final int styleA;
    public final int styleB;

    /**
     * Parameter order differs from field order: the boolean comes last, the Function0 fourth, and
     * n, n2 and n3 fill index, styleA and styleB.
     */
    public BottomBarButtonComposable(int n, int n2, int n3, Function0 function0, boolean bl) {
        this.index = n;
        this.enabled = bl;
        this.onClick = function0;
        this.styleA = n2;
        this.styleB = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Unboxing a null second argument here would throw NullPointerException before the call is
        // made.
        int n = (Integer)object2;
        return BottomBarButtonComponentKt.c(this.index, this.enabled, this.onClick, this.styleA, this.styleB, composer, n);
    }
}
