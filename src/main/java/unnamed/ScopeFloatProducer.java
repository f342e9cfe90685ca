/*
 * Produces a float from a stored top app bar scope: kind 0 casts it to a single-row scope and
 * reads DefaultSingleRowTopAppBarOverride.f, other kinds cast it to a two-rows scope and read
 * DefaultTwoRowsTopAppBarOverride.h.
 */
package unnamed;

import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.internal.FloatProducer;

public final class ScopeFloatProducer implements FloatProducer {

    public final int kind;
    /**
     * Kept as Object because its class depends on kind; a scope of the wrong type fails at the
     * cast when invoke runs.
     */
    public final Object scope;

    public ScopeFloatProducer(Object scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final float invoke() {
        switch (this.kind) {
            default: {
                return DefaultTwoRowsTopAppBarOverride.h((TwoRowsTopAppBarOverrideScope) this.scope);
            }
            case 0:
        }
        return DefaultSingleRowTopAppBarOverride.f((SingleRowTopAppBarOverrideScope) this.scope);
    }
}
