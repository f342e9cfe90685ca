/*
 * Adapts a stored Function4 into a three-argument function. Each call passes the Function4, the
 * first argument, a Composer and an unboxed int to one of three static helpers chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyContentLambda implements Function3 {
    public final Function4 content;
    public final int kind;

    public LazyContentLambda(Function4 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object firstArg, Object secArg, Object thirdArg) {
        // Kind 0 expects a LazyItemScope as firstArg, while every other kind expects a Pair. Any
        // kind except 0 and 1 falls into the default branch, and a null thirdArg throws on
        // unboxing.
        switch (kind) {
            case 0:
                return LazyListScope.b(content, (LazyItemScope) firstArg, (Composer) secArg, ((Integer) thirdArg).intValue());
            case 1:
                return MovableContentKt.k(content, (Pair) firstArg, (Composer) secArg, ((Integer) thirdArg).intValue());
            default:
                return MovableContentKt.a(content, (Pair) firstArg, (Composer) secArg, ((Integer) thirdArg).intValue());
        }
    }
}
