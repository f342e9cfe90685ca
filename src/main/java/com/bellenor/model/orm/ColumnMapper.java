/*
 * Wraps one of two column-collecting callbacks as a three-argument function. The columns list,
 * views list and join table captured by the constructor are passed unchanged to every call,
 * together with the call's three arguments.
 */
package com.bellenor.model.orm;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.annotation.JoinTable;
import com.bellenor.db.schema.annotation.ViewColumn;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class ColumnMapper implements Function3 {

    public final int kind;
    public final ArrayList columns;
    public final ArrayList views;
    public final JoinTable joinTable;

    public ColumnMapper(ArrayList arrayList, ArrayList arrayList2, JoinTable joinTable, int i) {
        this.kind = i;
        this.columns = arrayList;
        this.views = arrayList2;
        this.joinTable = joinTable;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // Kind 0 takes the table path and casts the first argument to Column. Every other kind
        // takes the view path and casts it to ViewColumn, so an argument of the wrong annotation
        // type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return EntityTableContract.collectTableColumn(this.columns, this.views, this.joinTable, (Column) p1, (String) p2, (String) p3);
            }
            default: {
                return EntityTableContract.collectViewColumn(this.columns, this.views, this.joinTable, (ViewColumn) p1, (String) p2, (String) p3);
            }
        }
    }
}
