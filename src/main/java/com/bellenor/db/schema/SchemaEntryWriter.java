/*
 * Wraps DatabaseSchemaWriter's table-schema and view-schema builders as a two-argument Kotlin
 * function, with the kind fixed at construction choosing between them. invoke casts its arguments
 * to the Table or View annotation and to the annotated Class, so other argument types throw
 * ClassCastException.
 */
package com.bellenor.db.schema;

import com.bellenor.db.schema.annotation.Table;
import com.bellenor.db.schema.annotation.View;

import kotlin.jvm.functions.Function2;

public final class SchemaEntryWriter implements Function2 {

    public final int kind;

    public final SchemaWritingExecutor context;

    public SchemaEntryWriter(SchemaWritingExecutor context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    // kind 0 writes a table schema, any other kind a view schema
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                return DatabaseSchemaWriter.createTableSchema(context, (Table) arg1, (Class<?>) arg2);
            default:
                return DatabaseSchemaWriter.createViewSchema(context, (View) arg1, (Class<?>) arg2);
        }
    }
}
