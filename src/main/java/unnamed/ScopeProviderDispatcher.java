/*
 * Binds a CoroutineScope into a no-argument function. invoke passes the scope to
 * DefaultAsyncHttpSender.currentScope when variant is 0 and to MeScreenKt.launchInScope for any
 * other value, and returns the result. The scope is fixed at construction and shared by every
 * call.
 */
package unnamed;

import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.controller.engine.DefaultAsyncHttpSender;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeProviderDispatcher implements Function0 {
    public final int variant;
    public final CoroutineScope scope;

    @Override
    public final Object invoke() {
        int variant = this.variant;
        CoroutineScope coroutineScope = this.scope;
        switch (variant) {
            case 0:
                return DefaultAsyncHttpSender.currentScope(coroutineScope);
            default:
                return MeScreenKt.launchInScope(coroutineScope);
        }
    }

    public ScopeProviderDispatcher(CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.scope = coroutineScope;
    }
}
