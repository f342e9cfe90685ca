/*
 * Defers a Koin lookup until invoke runs. The stored Class, Qualifier and fallback Function0 are
 * passed together to one of two KoinJavaComponent static methods, and that method's result is
 * returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class KoinInjectProvider implements Function0 {
    public final int kind;
    public final Function0 fallback;
    public final Qualifier qualifier;
    public final Class type;

    public KoinInjectProvider(Class type, Qualifier qualifier, Function0 fallback, int kind) {
        this.kind = kind;
        this.type = type;
        this.qualifier = qualifier;
        this.fallback = fallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls b and every other value calls a; both receive identical arguments.
        switch (this.kind) {
            case 0:
                return KoinJavaComponent.b(this.type, this.qualifier, this.fallback);
            default:
                return KoinJavaComponent.a(this.type, this.qualifier, this.fallback);
        }
    }
}
