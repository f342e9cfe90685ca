package com.bellenor.ktsql.dsl

import com.bellenor.ktsql.database.Database
import com.bellenor.ktsql.expression.OrderByExpression
import com.bellenor.ktsql.expression.SelectExpression
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.schema.ColumnDeclaring

/**
 * A SELECT statement; each call of the builders below returns a new query.
 */
class Query(val database: Database, val expression: SelectExpression) {

	/**
	 * Runs the query; the row set is only valid inside [block].
	 */
	fun <R> execute(block: (QueryRowSet) -> R): R =
		database.executeQuery(expression) { rowSet -> block(QueryRowSet(rowSet)) }
}

fun Query.where(condition: ColumnDeclaring<Boolean>) =
	Query(database, expression.copy(where = condition.asExpression()))

fun Query.where(condition: () -> ColumnDeclaring<Boolean>) = where(condition())

fun Query.orderBy(vararg orders: OrderByExpression) = Query(database, expression.copy(orderBy = orders.asList()))

fun Query.groupBy(vararg columns: ColumnDeclaring<*>) =
	Query(database, expression.copy(groupBy = columns.map { it.asExpression() }))

/**
 * A limit of zero or less selects every row.
 */
fun Query.limit(limit: Int) = Query(database, expression.copy(limit = limit.takeIf { it > 0 }))

inline fun Query.forEach(crossinline action: (QueryRow) -> Unit) = execute { rowSet ->
	for (row in rowSet) action(row)
}

inline fun <R> Query.map(crossinline transform: (QueryRow) -> R): List<R> = execute { rowSet ->
	val list = ArrayList<R>()
	for (row in rowSet) list += transform(row)
	list
}

inline fun <R : Any> Query.mapNotNull(crossinline transform: (QueryRow) -> R?): List<R> = execute { rowSet ->
	val list = ArrayList<R>()
	for (row in rowSet) transform(row)?.let { list += it }
	list
}

/**
 * The first row's result; throws when there is no row or the result is null.
 */
inline fun <R> Query.single(crossinline transform: (QueryRow) -> R): R = execute { rowSet ->
	(if (rowSet.moveToNext()) transform(rowSet.row) else null) ?: throw NoSuchElementException()
}

/**
 * The first row's result, or null when there is no row.
 */
inline fun <R> Query.singleOrNull(crossinline transform: (QueryRow) -> R): R? = execute { rowSet ->
	if (rowSet.moveToNext()) transform(rowSet.row) else null
}
