/*
 * Defers a call on a Koin scope component until invoked, using KoinScopeComponentKt.a for kind 0
 * and KoinScopeComponentKt.b for any other kind, and returns that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.component.KoinScopeComponentKt;

public final class KoinScopeGetterAction implements Function0 {
    public final KoinScopeComponent scopeComponent;
    /**
     * Fixed at construction, and only 0 is told apart, so kinds 1 and 42 behave the same.
     */
    public final int kind;

    public KoinScopeGetterAction(KoinScopeComponent koinScopeComponent, int i) {
        this.kind = i;
        this.scopeComponent = koinScopeComponent;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        KoinScopeComponent koinScopeComponent = this.scopeComponent;
        switch (i) {
            case 0:
                return KoinScopeComponentKt.a(koinScopeComponent);
            default:
                return KoinScopeComponentKt.b(koinScopeComponent);
        }
    }
}
