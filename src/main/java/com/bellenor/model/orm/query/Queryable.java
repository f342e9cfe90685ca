/*
 * Declares the read operations of a query source: one result, a list optionally bounded by a
 * LimitOffset, or a count. All three are driven by the same selection, grouping, ordering, join
 * and flag parameters.
 */
package com.bellenor.model.orm.query;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Queryable<T> {

    T getSingle(String selection, String groupBy, String having, Object[] args, String orderBy, int joinId, String tableAlias, int flags, boolean orReplace);

    @NotNull
    ArrayList<T> getList(String selection, String groupBy, String having, Object[] args, String orderBy, int joinId, String tableAlias, int flags, boolean orReplace, @Nullable LimitOffset value);

    int getCount(String selection, String groupBy, String having, Object[] args, String orderBy, int joinId, String tableAlias, int flags);

}
