/*
 * Defers one of two composable calls as a Function2 taking a Composer and a boxed changed value.
 * Both shapes share a long, two flags and a changed mask; content is a String for kind 0 and a
 * Function0 for kind 1, and each constructor fixes its own kind.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;

import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaPair implements Function2 {

    public final int kind;
    public final long longValue;
    /**
     * Typed as Object because it holds either the String or the Function0, depending on kind.
     */
    public final Object content;
    public final boolean flag1;
    public final boolean flag2;
    public final int changedBits;

    public ComposableLambdaPair(long longValue, Function0 function0, boolean flag1, boolean flag2, int changedBits) {
        this.kind = 1;
        this.longValue = longValue;
        this.content = function0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        // Kind 1, and any value except 0, takes the bottom sheet branch; kind 0 breaks out to the
        // dropdown call below.
        switch (this.kind) {
            default: {
                Function0 function0 = (Function0) this.content;
                Composer composer = (Composer) object;
                int changedValue = (Integer) changed;
                return ModalBottomSheetKt.n(this.longValue, function0, this.flag1, this.flag2, this.changedBits, composer, changedValue);
            }
            case 0:
        }
        String string = (String) this.content;
        Composer composer = (Composer) object;
        int changedValue = (Integer) changed;
        return DropdownFieldUIKt.a(string, this.longValue, this.flag1, this.flag2, this.changedBits, composer, changedValue);
    }

    /**
     * Here the long comes second, after the string, matching the argument order that
     * DropdownFieldUIKt.a is called with.
     */
    public ComposableLambdaPair(String string, long longValue, boolean flag1, boolean flag2, int changedBits) {
        this.kind = 0;
        this.content = string;
        this.longValue = longValue;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.changedBits = changedBits;
    }
}
