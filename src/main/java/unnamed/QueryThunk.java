/*
 * Defers building part of a Query until invoke(): kind 0 yields the statement, and any other kind
 * yields the arguments.
 */
package unnamed;

import com.bellenor.ktsql.dsl.Query;

import kotlin.jvm.functions.Function0;

public final class QueryThunk implements Function0 {
    // Selects which query value invoke() produces.
    public final int kind;
    public final Query query;

    /**
     * Nothing is built here; each invoke() calls the builder again.
     */
    public QueryThunk(Query query, int i) {
        this.kind = i;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Query.buildStatement(this.query);
            default:
                return Query.buildArguments(this.query);
        }
    }
}
