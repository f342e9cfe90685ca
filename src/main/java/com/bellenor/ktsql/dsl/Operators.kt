/*
 * Builds the condition and ordering nodes of the SQL tree as infix and extension functions on
 * ColumnDeclaring. A comparison with a plain value wraps that value as an ArgumentExpression that
 * carries the column's own sqlType, so the formatter binds it as a `?` of that type. A comparison
 * with another column uses that column's expression instead. Each binary and unary result here is
 * typed BooleanSqlType and is itself a ColumnDeclaring<Boolean>, so results chain through and, or
 * and not into Query.where. asc and desc produce the OrderByExpression values that Query.orderBy
 * takes.
 */
package com.bellenor.ktsql.dsl

import com.bellenor.ktsql.expression.ArgumentExpression
import com.bellenor.ktsql.expression.BinaryExpression
import com.bellenor.ktsql.expression.BinaryExpressionType
import com.bellenor.ktsql.expression.CountExpression
import com.bellenor.ktsql.expression.InListExpression
import com.bellenor.ktsql.expression.OrderByExpression
import com.bellenor.ktsql.expression.OrderType
import com.bellenor.ktsql.expression.ScalarExpression
import com.bellenor.ktsql.expression.UnaryExpression
import com.bellenor.ktsql.expression.UnaryExpressionType
import com.bellenor.ktsql.schema.BooleanSqlType
import com.bellenor.ktsql.schema.ColumnDeclaring

/**
 * Wraps a value as a bound argument of this column's SQL type.
 */
private fun <T : Any> ColumnDeclaring<T>.wrapArgument(value: T): ArgumentExpression<T> = ArgumentExpression(value, sqlType)

/**
 * Only the left side needs asExpression, since callers pass the right side already as an
 * expression. Example: `age gt 18` on table users gives BinaryExpression(GREATER_THAN, users.age,
 * ArgumentExpression(18, IntSqlType), BooleanSqlType), written as "users.age > ?".
 */
private fun binary(type: BinaryExpressionType, left: ColumnDeclaring<*>, right: ScalarExpression<*>) =
	BinaryExpression(type, left.asExpression(), right, BooleanSqlType)

/**
 * The T : Any bound keeps null out of value; use isNull to test for NULL.
 */
infix fun <T : Any> ColumnDeclaring<T>.eq(value: T) = binary(BinaryExpressionType.EQUAL, this, wrapArgument(value))

/**
 * Both columns must share T, so comparing an Int column with a String column does not compile.
 */
infix fun <T : Any> ColumnDeclaring<T>.eq(expr: ColumnDeclaring<T>) = binary(BinaryExpressionType.EQUAL, this, expr.asExpression())

infix fun <T : Any> ColumnDeclaring<T>.notEq(value: T) = binary(BinaryExpressionType.NOT_EQUAL, this, wrapArgument(value))

/**
 * The Comparable bound limits the ordering operators to types that Kotlin itself can order.
 */
infix fun <T : Comparable<T>> ColumnDeclaring<T>.less(value: T) = binary(BinaryExpressionType.LESS_THAN, this, wrapArgument(value))

/**
 * lt, lte, gt and gte only forward to the long-named functions and build the same nodes.
 */
infix fun <T : Comparable<T>> ColumnDeclaring<T>.lt(value: T) = less(value)

infix fun <T : Comparable<T>> ColumnDeclaring<T>.lessEq(value: T) = binary(BinaryExpressionType.LESS_THAN_OR_EQUAL, this, wrapArgument(value))

infix fun <T : Comparable<T>> ColumnDeclaring<T>.lte(value: T) = lessEq(value)

infix fun <T : Comparable<T>> ColumnDeclaring<T>.greater(value: T) = binary(BinaryExpressionType.GREATER_THAN, this, wrapArgument(value))

infix fun <T : Comparable<T>> ColumnDeclaring<T>.gt(value: T) = greater(value)

infix fun <T : Comparable<T>> ColumnDeclaring<T>.greaterEq(value: T) = binary(BinaryExpressionType.GREATER_THAN_OR_EQUAL, this, wrapArgument(value))

infix fun <T : Comparable<T>> ColumnDeclaring<T>.gte(value: T) = greaterEq(value)

/**
 * Infix calls group left to right, so `a and b or c` becomes OR(AND(a, b), c), which the formatter
 * writes as "(a AND b) OR c".
 */
infix fun ColumnDeclaring<Boolean>.and(expr: ColumnDeclaring<Boolean>) = binary(BinaryExpressionType.AND, this, expr.asExpression())

infix fun ColumnDeclaring<Boolean>.or(expr: ColumnDeclaring<Boolean>) = binary(BinaryExpressionType.OR, this, expr.asExpression())

/**
 * Used as `!cond`, which wraps cond so the formatter writes "NOT (...)".
 */
operator fun ColumnDeclaring<Boolean>.not() = UnaryExpression(UnaryExpressionType.NOT, asExpression(), BooleanSqlType)

/**
 * Works on a column of any type, because it compares no value.
 */
fun ColumnDeclaring<*>.isNull() = UnaryExpression(UnaryExpressionType.IS_NULL, asExpression(), BooleanSqlType)

fun ColumnDeclaring<*>.isNotNull() = UnaryExpression(UnaryExpressionType.IS_NOT_NULL, asExpression(), BooleanSqlType)

/**
 * An empty collection matches no row.
 */
infix fun <T : Any> ColumnDeclaring<T>.inList(values: Collection<T>) =
	InListExpression(asExpression(), values.map { wrapArgument(it) })

/**
 * asc and desc keep the column's expression as it is; the direction is carried only by OrderType.
 */
fun ColumnDeclaring<*>.asc() = OrderByExpression(asExpression(), OrderType.ASCENDING)

fun ColumnDeclaring<*>.desc() = OrderByExpression(asExpression(), OrderType.DESCENDING)

/**
 * COUNT(*) without an argument, else the count of the argument's non-null values.
 */
fun count(expr: ColumnDeclaring<*>? = null) = CountExpression(expr?.asExpression())
