/*
 * Deferred call that passes one captured kotlin Pair to either ComponentRegistry.Builder.c or
 * coil3 UtilsKt.b when invoked, returning that call's result. Variant 0 picks the first and any
 * other value the second.
 */
package unnamed;

import coil3.ComponentRegistry;
import coil3.util.UtilsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairBuilderAction implements Function0 {
    public final int variant;
    public final Pair pair;

    public PairBuilderAction(Pair pair, int variant) {
        this.variant = variant;
        this.pair = pair;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComponentRegistry.Builder.c(this.pair);
            default:
                return UtilsKt.b(this.pair);
        }
    }
}
