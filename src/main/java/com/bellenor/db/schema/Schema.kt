/*
 * A schema object creates its SQL objects through an executor. Table subclasses read their @Table
 * annotation from their runtime class. They create the table, then its views, then any extra
 * objects.
 */
package com.bellenor.db.schema

interface Schema {

    fun createSchema(sqlExecutor: SQLExecutor)


    abstract class Table : Schema {

        private fun resolveAnnotation(clazz: Table): com.bellenor.db.schema.annotation.Table {
            val annotation = SchemaUtils.getTableAnnotation(clazz.javaClass)
            require(annotation != null) { "Missing @Table annotation: ${clazz.javaClass}" }
            return annotation
        }

        // The annotation is resolved from the concrete subclass on first access. A class without
        // @Table therefore fails with IllegalArgumentException only when annotation or createIndex
        // is first used.
        val annotation: com.bellenor.db.schema.annotation.Table by lazy { resolveAnnotation(this) }

        open fun createTableSchema(sqlExecutor: SQLExecutor) {
            SQLUtils.createTable(sqlExecutor, javaClass)
        }

        open fun createTableViewSchema(sqlExecutor: SQLExecutor) {
            SQLUtils.createTableView(sqlExecutor, javaClass)
        }

        open fun createExtraSchema(sqlExecutor: SQLExecutor) {
            // No extra schema by default
        }

        // Because this method is final, subclasses can override each step but cannot change the
        // table, views, extra order.
        final override fun createSchema(sqlExecutor: SQLExecutor) {
            createTableSchema(sqlExecutor)
            createTableViewSchema(sqlExecutor)
            createExtraSchema(sqlExecutor)
        }

        fun createIndex(sqlExecutor: SQLExecutor, name: String, vararg columns: String) {
            // Index names are prefixed with the table name: in table notes, the name title becomes
            // index notes_title on notes.
            SQLUtils.createIndex(sqlExecutor, "${annotation.name}_$name", annotation.name, columns)
        }

    }

}
