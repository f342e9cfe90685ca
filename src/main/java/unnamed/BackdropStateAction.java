/*
 * Zero-argument callback that pairs a BackdropScaffoldState with a CoroutineScope and passes both
 * to one of two BackdropScaffoldKt functions on invoke, returning their boolean result boxed as a
 * Boolean.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BackdropStateAction implements Function0 {
    public final int variant;
    public final BackdropScaffoldState state;
    public final CoroutineScope scope;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        CoroutineScope coroutineScope = this.scope;
        BackdropScaffoldState backdropScaffoldState = this.state;
        // Variant 0 calls r and every other value calls o, so the variant fixed at construction
        // decides which one runs for the life of the instance.
        switch (i) {
            case 0:
                return Boolean.valueOf(BackdropScaffoldKt.r(backdropScaffoldState, coroutineScope));
            default:
                return Boolean.valueOf(BackdropScaffoldKt.o(backdropScaffoldState, coroutineScope));
        }
    }

    public BackdropStateAction(BackdropScaffoldState state, CoroutineScope scope, int variant) {
        this.variant = variant;
        this.state = state;
        this.scope = scope;
    }
}
