/*
 * Callable that defers a call to one of three static Query helpers, each given the stored
 * Function1 and then the Query. Mode 0 uses a, mode 1 uses b, and any other mode uses c. Unchecked
 * exceptions thrown by the helper propagate out of call.
 */
package unnamed;

import com.bellenor.model.orm.query.Query;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

public final class QueryCallable implements Callable {
    public final int mode;
    public final Function1 function;
    public final Query query;

    public QueryCallable(Function1 function, Query query, int mode) {
        this.mode = mode;
        this.function = function;
        this.query = query;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        Query query = this.query;
        Function1 function = this.function;
        switch (mode) {
            case 0:
                return Query.a(function, query);
            case 1:
                return Query.b(function, query);
            default:
                return Query.c(function, query);
        }
    }
}
