package com.bellenor.ktsql.schema

import com.bellenor.ktsql.expression.ColumnExpression
import com.bellenor.ktsql.expression.ScalarExpression

/**
 * Anything that can stand as a column in a query: a table column or an expression.
 */
interface ColumnDeclaring<T> {
	val sqlType: SqlType<T>
	fun asExpression(): ScalarExpression<T>
}

/**
 * A column of [table]. Its [label] names it in a result set, so that columns of the same name in
 * joined tables stay apart.
 */
class Column<T>(val table: Table, val name: String, override val sqlType: SqlType<T>) : ColumnDeclaring<T> {
	val label: String get() = "${table}_$name"

	override fun asExpression() = ColumnExpression(table.asExpression(), name, sqlType)

	override fun toString() = "$table.$name"
}
