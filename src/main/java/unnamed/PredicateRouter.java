/*
 * Presents several unrelated boolean tests as one java.util.function.Predicate. The stored target
 * supplies the context, the tested value is passed in, and kind picks the static helper that
 * combines them.
 */
package unnamed;

import com.bellenor.sdk.ui.cache.DataCache;
import com.bellenor.sdk.util.eventbus.EventBus;
import com.bellenor.sdk.util.eventbus.EventBusListenerInvoker;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.reflect.MethodUtils;

// Dispatches to one of several predicate bodies, selected by kind.
public final class PredicateRouter implements Predicate {

    public final int kind;
    /**
     * Its runtime type depends on kind: a Kotlin Function1, an event bus listener invoker, a
     * Failable or Functions predicate, or a Class array. A mismatch throws ClassCastException
     * inside test.
     */
    public final Object target;

    public PredicateRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object arg) {
        // Only the default branch casts the tested value, and it requires a Method; the other
        // branches pass it on untyped.
        return switch (kind) {
            case 0 -> DataCache.evictCachedObjects$matchesPredicate((Function1) target, arg);
            case 1 -> EventBus.markDeliveredInternal$lambda$38((EventBusListenerInvoker) target, arg);
            case 2 -> Failable.a((FailablePredicate) target, arg);
            case 3 -> Functions.b((Functions.FailablePredicate) target, arg);
            default -> MethodUtils.b((Class[]) target, (Method) arg);
        };
    }
}
