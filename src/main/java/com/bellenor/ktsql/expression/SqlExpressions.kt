package com.bellenor.ktsql.expression

import com.bellenor.ktsql.schema.BooleanSqlType
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.ktsql.schema.IntSqlType
import com.bellenor.ktsql.schema.SqlType

/**
 * A node of the SQL syntax tree that the formatter turns into SQL text and arguments.
 */
abstract class SqlExpression

/**
 * An expression with a value of type [T].
 */
abstract class ScalarExpression<T> : SqlExpression(), ColumnDeclaring<T> {
	override fun asExpression(): ScalarExpression<T> = this
}

/**
 * Something rows are selected from: a table or a join.
 */
abstract class QuerySourceExpression : SqlExpression()

data class TableExpression(val name: String, val tableAlias: String?) : QuerySourceExpression()

data class ColumnExpression<T>(
	val table: TableExpression?,
	val name: String,
	override val sqlType: SqlType<T>
) : ScalarExpression<T>()

/**
 * A selected column, named [declaredName] in the result set.
 */
data class ColumnDeclaringExpression<T>(val expression: ScalarExpression<T>, val declaredName: String?) : SqlExpression()

enum class JoinType(val sql: String) {
	INNER_JOIN("INNER JOIN"),
	LEFT_JOIN("LEFT JOIN")
}

data class JoinExpression(
	val type: JoinType,
	val left: QuerySourceExpression,
	val right: QuerySourceExpression,
	val condition: ScalarExpression<Boolean>? = null
) : QuerySourceExpression()

enum class OrderType(val sql: String) {
	ASCENDING("ASC"),
	DESCENDING("DESC")
}

data class OrderByExpression(val expression: ScalarExpression<*>, val orderType: OrderType) : SqlExpression()

/**
 * A limit of null selects every row.
 */
data class SelectExpression(
	val columns: List<ColumnDeclaringExpression<*>>,
	val from: QuerySourceExpression,
	val where: ScalarExpression<Boolean>? = null,
	val groupBy: List<ScalarExpression<*>> = emptyList(),
	val orderBy: List<OrderByExpression> = emptyList(),
	val limit: Int? = null
) : SqlExpression()

enum class UnaryExpressionType {
	IS_NULL,
	IS_NOT_NULL,
	NOT
}

data class UnaryExpression<T>(
	val type: UnaryExpressionType,
	val operand: ScalarExpression<*>,
	override val sqlType: SqlType<T>
) : ScalarExpression<T>()

enum class BinaryExpressionType(val sql: String) {
	AND("AND"),
	OR("OR"),
	EQUAL("="),
	NOT_EQUAL("<>"),
	LESS_THAN("<"),
	LESS_THAN_OR_EQUAL("<="),
	GREATER_THAN(">"),
	GREATER_THAN_OR_EQUAL(">=")
}

data class BinaryExpression<T>(
	val type: BinaryExpressionType,
	val left: ScalarExpression<*>,
	val right: ScalarExpression<*>,
	override val sqlType: SqlType<T>
) : ScalarExpression<T>()

data class InListExpression(val left: ScalarExpression<*>, val values: List<ScalarExpression<*>>) : ScalarExpression<Boolean>() {
	override val sqlType get() = BooleanSqlType
}

/**
 * COUNT of the non-null values of [argument], or COUNT(*) of the rows when it is null.
 */
data class CountExpression(val argument: ScalarExpression<*>?) : ScalarExpression<Int>() {
	override val sqlType get() = IntSqlType
}

/**
 * CASE WHEN ... THEN ... END without ELSE, so unmatched rows give NULL.
 */
data class CaseWhenExpression<T>(
	val whenClauses: List<Pair<ScalarExpression<Boolean>, ScalarExpression<*>>>,
	override val sqlType: SqlType<T>
) : ScalarExpression<T>()

/**
 * A value passed to the statement as a bound argument.
 */
data class ArgumentExpression<T>(val value: T?, override val sqlType: SqlType<T>) : ScalarExpression<T>()

fun ArgumentExpression(value: Int): ArgumentExpression<Int> = ArgumentExpression(value, IntSqlType)

data class ColumnAssignmentExpression<T>(val column: ColumnExpression<T>, val expression: ScalarExpression<T>) : SqlExpression()

data class InsertExpression(val table: TableExpression, val assignments: List<ColumnAssignmentExpression<*>>) : SqlExpression()

data class UpdateExpression(
	val table: TableExpression,
	val assignments: List<ColumnAssignmentExpression<*>>,
	val where: ScalarExpression<Boolean>?
) : SqlExpression()

data class DeleteExpression(val table: TableExpression, val where: ScalarExpression<Boolean>?) : SqlExpression()
