/*
 * An SQLExecutor that does not run statements itself: it passes each one to
 * DatabaseSchemaWriter.dispatchSql, along with the writer, the wrapped executor and the shared
 * table map.
 */
package com.bellenor.db.schema;

import java.util.HashMap;

public final class SchemaWritingExecutor implements SQLExecutor {

    public final DatabaseSchemaWriter writer;

    public final SQLExecutor executor;

    public final HashMap tableMap;

    public SchemaWritingExecutor(DatabaseSchemaWriter writer, SQLExecutor executor, HashMap tableMap) {
        this.writer = writer;
        this.executor = executor;
        this.tableMap = tableMap;
    }

    @Override
    public final void execSQL(String sql) {
        DatabaseSchemaWriter.dispatchSql(writer, executor, tableMap, sql);
    }
}
