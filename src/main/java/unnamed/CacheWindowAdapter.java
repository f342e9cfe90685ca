/*
 * Binds a CacheWindowLogic and a CacheWindowScope into a function of two Integers. Variant 0
 * routes to CacheWindowLogic.b and every other variant routes to CacheWindowLogic.a, with the
 * logic and scope always passed first.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.jvm.functions.Function2;

public final class CacheWindowAdapter implements Function2 {
    public final int variant;
    public final CacheWindowLogic logic;
    public final CacheWindowScope scope;

    public CacheWindowAdapter(CacheWindowLogic logic, CacheWindowScope scope, int variant) {
        this.variant = variant;
        this.logic = logic;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object pObj1, Object pObj2) {
        switch (this.variant) {
            case 0:
                // Both arguments are unboxed with intValue, so each must be a non-null Integer.
                return CacheWindowLogic.b(this.logic, this.scope, ((Integer) pObj1).intValue(), ((Integer) pObj2).intValue());
            default:
                return CacheWindowLogic.a(this.logic, this.scope, ((Integer) pObj1).intValue(), ((Integer) pObj2).intValue());
        }
    }
}
