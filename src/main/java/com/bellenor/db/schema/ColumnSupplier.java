package com.bellenor.db.schema;

import kotlin.jvm.functions.Function0;

/**
 * One class serves two lazy column computations. The fixed kind chosen at construction selects
 * which one.
 */
public final class ColumnSupplier implements Function0 {

    public final int kind;

    public final Column column;

    public ColumnSupplier(Column column, int kind) {
        this.kind = kind;
        this.column = column;
    }

    // kind 0 computes the id flag, any other kind the camel-case name
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return column.isId();
            default:
                return column.getCamelName();
        }
    }
}
