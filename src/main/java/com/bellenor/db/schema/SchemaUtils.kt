/*
 * Reads database schema metadata by reflection. Table and view classes are the static,
 * non-interface, non-anonymous nested classes of Tables and Views that carry a Table or View
 * annotation. Their column names come from static String fields annotated with Column or
 * ViewColumn. Lookups of a class's own Table or View annotation walk up its superclasses. The
 * column names feed lists, counts and comma-joined select lists, and can be qualified by a table
 * alias.
 */
package com.bellenor.db.schema

import com.bellenor.db.schema.annotation.Column
import com.bellenor.db.schema.annotation.Table
import com.bellenor.db.schema.annotation.View
import com.bellenor.db.schema.annotation.ViewColumn
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref

object SchemaUtils {
    /**
     * Builds a flat alias by joining with an underscore, e.g. tableAlias "t" and column "name"
     * give "t_name"; a null or empty alias returns the column unchanged.
     */
    @JvmStatic
    fun columnAliasOfTableView(tableAlias: String?, column: String) =
        if (tableAlias != null && tableAlias.isNotEmpty()) {
            "${tableAlias}_${column}"
        }
        else {
            column
        }

    /**
     * Returns the nearest class, starting at targetClazz and moving through its superclasses, that
     * carries the annotation, or null when none does or targetClazz is null.
     */
    private fun findAnnotatedClass(targetClazz: Class<*>?, annotationClass: Class<out Annotation>): Class<*>? {
        var clazz = targetClazz
        while (clazz != null) {
            if (clazz.isAnnotationPresent(annotationClass)) return clazz
            clazz = clazz.superclass
        }
        return null
    }

    private fun forEachColumn(
        clazz: Class<*>,
        tableAlias: String?,
        annotationClasses: Array<out Class<out Annotation>>,
        action: (Annotation, String, String) -> Unit
    ) {
        // Class.fields lists public fields, inherited ones included; only static fields are read,
        // because their values are taken with a null receiver.
        clazz.fields.forEach { field ->
            if (Modifier.isStatic(field.modifiers)) {
                // The first annotation class in array order that the field carries is used, so a
                // field with both Column and ViewColumn is reported once.
                val annotationClass = annotationClasses.find { field.isAnnotationPresent(it) }
                if (annotationClass != null) {
                    val annotation = field.getAnnotation(annotationClass) as? Annotation
                    if (annotation != null) {
                        val name = field.get(null)
                        // Fields whose value is not a String are skipped.
                        if (name is String) {
                            // With alias "t" and value "name" the action receives "t.name AS
                            // name"; a null or empty alias passes the bare name. The public
                            // forEach wrappers pass a null alias, while getColumns passes the
                            // caller's alias.
                            action(annotation, field.name, if (tableAlias.isNullOrEmpty()) name else "${tableAlias}.${name} AS ${name}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls action with the annotation and the class for each nested class of parentClass that is
     * static, not an interface, not anonymous and carries annotationClass.
     */
    private fun <T : Annotation> forEachSchema(parentClass: Class<*>, annotationClass: Class<T>, action: (T, Class<*>) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        parentClass.declaredClasses.forEach { schemaClass ->
            if (
                Modifier.isStatic(schemaClass.modifiers) &&
                !schemaClass.isInterface &&
                !schemaClass.isAnonymousClass &&
                schemaClass.isAnnotationPresent(annotationClass)
            ) {
                action(schemaClass.getAnnotation(annotationClass) as T, schemaClass)
            }
        }
    }

    @JvmStatic
    fun forEachTableColumn(clazz: Class<*>, action: (Column, String, String) -> Unit) =
        forEachColumn(clazz, null, arrayOf(Column::class.java)) { annotation, fieldName, fieldValue ->
            action(annotation as Column, fieldName, fieldValue)
        }

    @JvmStatic
    fun forEachViewColumn(clazz: Class<*>, action: (ViewColumn, String, String) -> Unit) =
        forEachColumn(clazz, null, arrayOf(ViewColumn::class.java)) { annotation, fieldName, fieldValue ->
            action(annotation as ViewColumn, fieldName, fieldValue)
        }

    @JvmStatic
    fun forEachColumn(clazz: Class<*>, action: (Annotation, String, String) -> Unit) =
        forEachColumn(clazz, null, arrayOf(Column::class.java, ViewColumn::class.java), action)

    fun forEachTable(action: (Table, Class<*>) -> Unit) =
        forEachSchema(Tables::class.java, Table::class.java, action)

    fun forEachView(action: (View, Class<*>) -> Unit) =
        forEachSchema(Views::class.java, View::class.java, action)

    /**
     * Collects the names of the Table-annotated nested classes of Tables, leaving out those whose
     * annotation has ignored set.
     */
    public fun getAllTables(): Array<String> =
        mutableListOf<String>().also { list -> forEachTable { table, _ -> if (!table.ignored) list += table.name } }.toTypedArray()

    @JvmStatic
    @JvmOverloads
    fun getAllColumns(clazz: Class<*>, tableAlias: String? = null): List<String> =
        getColumns(clazz, tableAlias, Column::class.java, ViewColumn::class.java)

    private fun <T : Annotation> getAnnotation(clazz: Class<*>, annotationClass: Class<out T>): T? =
        findAnnotatedClass(clazz, annotationClass)?.getAnnotation(annotationClass)

    private fun getColumns(clazz: Class<*>, tableAlias: String?, vararg annotationClasses: Class<out Annotation>): List<String> =
        mutableListOf<String>().also { list -> forEachColumn(clazz, tableAlias, annotationClasses) { _, _, fieldValue -> list += fieldValue } }

    @JvmStatic
    fun getTableAnnotation(clazz: Class<*>): Table? =
        getAnnotation(clazz, Table::class.java)

    /**
     * Ref.IntRef gives the lambda a mutable counter; only static String fields annotated with
     * Column are counted.
     */
    @JvmStatic
    fun getTableColumnCount(clazz: Class<*>): Int =
        Ref.IntRef().also { count -> forEachTableColumn(clazz) { _, _, _ -> count.element++ } }.element

    @JvmStatic
    @JvmOverloads
    fun getTableColumns(clazz: Class<*>, tableAlias: String? = null): List<String> =
        getColumns(clazz, tableAlias, Column::class.java)

    @JvmStatic
    fun getViewAnnotation(clazz: Class<*>): View? =
        getAnnotation(clazz, View::class.java)

    @JvmStatic
    fun getViewColumnCount(clazz: Class<*>): Int =
        Ref.IntRef().also { count -> forEachViewColumn(clazz) { _, _, _ -> count.element++ } }.element

    @JvmStatic
    @JvmOverloads
    fun getViewColumns(clazz: Class<*>, tableAlias: String? = null): List<String> =
        getColumns(clazz, tableAlias, ViewColumn::class.java)

    private fun isAnnotationPresent(targetClazz: Class<*>, annotationClass: Class<out Annotation>): Boolean =
        findAnnotatedClass(targetClazz, annotationClass) != null

    @JvmStatic
    fun isTableAnnotated(clazz: Class<*>): Boolean =
        isAnnotationPresent(clazz, Table::class.java)

    @JvmStatic
    fun isViewAnnotated(clazz: Class<*>): Boolean =
        isAnnotationPresent(clazz, View::class.java)

    /**
     * Joins with a comma and a space, e.g. ["a", "b"] gives "a, b"; an empty list gives an empty
     * string.
     */
    @JvmStatic
    fun selectColumns(columns: List<String>): String =
        columns.joinToString(", ")

    /**
     * Builds an equality condition on the _id column, e.g. 42 gives "_id=42".
     */
    @JvmStatic
    public fun selectionOfTableId(id: Long): String =
        "_id=$id"
}
