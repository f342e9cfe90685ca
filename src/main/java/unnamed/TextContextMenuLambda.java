/*
 * Binds a BasicTextContextMenuProvider, a Function0 and an int, so that one of two static
 * composable helpers on the provider class can later run as a Function2 given a Composer and an
 * int.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final BasicTextContextMenuProvider provider;
    public final Function0 function;
    /**
     * Passed to the target as its third argument, ahead of the Composer; it is stored once and
     * reused on every invoke.
     */
    public final int flags;

    public /* synthetic */ TextContextMenuLambda(BasicTextContextMenuProvider provider, Function0 function, int flags, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.function = function;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 calls b and every other value calls a, with identical arguments in both cases.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return BasicTextContextMenuProvider.b(this.provider, this.function, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return BasicTextContextMenuProvider.a(this.provider, this.function, this.flags, composer2, intValue2);
        }
    }
}
