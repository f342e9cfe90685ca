/*
 * Tests candidates against one fixed string, with kind deciding both the candidate type and the
 * check. Kind 0 expects a Pair and calls DefaultExceptionContext.a, and kind 1 expects a Method
 * and calls MethodUtils.d. Any other value expects a Method and calls MethodUtils.c. Elements of
 * any other type make the cast throw.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.apache.commons.lang3.exception.DefaultExceptionContext;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.commons.lang3.tuple.Pair;

public final class StringMatchPredicate implements Predicate {
    public final int kind;
    public final String value;

    public StringMatchPredicate(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(Object candidate) {
        switch (this.kind) {
            default: {
                Method method = (Method)candidate;
                return MethodUtils.c(this.value, method);
            }
            case 1: {
                Method method = (Method)candidate;
                return MethodUtils.d(this.value, method);
            }
            case 0: 
        }
        Pair pair = (Pair)candidate;
        return DefaultExceptionContext.a(this.value, pair);
    }
}
