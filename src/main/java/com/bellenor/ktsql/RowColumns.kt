package com.bellenor.ktsql

import com.bellenor.ktsql.expression.ArgumentExpression
import com.bellenor.ktsql.expression.ScalarExpression
import com.bellenor.ktsql.schema.Column

/**
 * The index of [column] in [row]: looked up by the column's label or by its plain name, and by the
 * plain name when a label is not found (a `SELECT *` result carries plain names only). Where a name
 * repeats, the first index is taken.
 */
internal fun columnIndexOf(row: Row, column: Column<*>, isColumnLabelUsed: Boolean): Int {
	val indexes = (if (isColumnLabelUsed) row.getColumnIndexes(column.label) else null)
		?: row.getColumnIndexes(column.name)
	return indexes?.firstOrNull() ?: throw IllegalArgumentException("No column ${column.label} in the row")
}

/**
 * Reads [column] from [row] through the column's SQL type; SQL NULL reads as null.
 */
fun <C> get(row: Row, column: Column<C>, isColumnLabelUsed: Boolean): C? =
	column.sqlType.getResult(row, columnIndexOf(row, column, isColumnLabelUsed))

fun isNull(row: Row, column: Column<*>, isColumnLabelUsed: Boolean): Boolean =
	row.isNull(columnIndexOf(row, column, isColumnLabelUsed))

/**
 * The value and SQL type of an assigned value; only argument expressions carry one.
 */
fun ScalarExpression<*>.getArgument(): SqlArgument<*> = (this as ArgumentExpression<*>).argument
