package com.bellenor.ktsql.dsl

import com.bellenor.ktsql.database.Database
import com.bellenor.ktsql.expression.ColumnDeclaringExpression
import com.bellenor.ktsql.expression.JoinExpression
import com.bellenor.ktsql.expression.JoinType
import com.bellenor.ktsql.expression.QuerySourceExpression
import com.bellenor.ktsql.expression.SelectExpression
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.ktsql.schema.Table

/**
 * What a query selects from: [table], joined with further tables in [source].
 */
class QuerySource(val database: Database, val table: Table, val source: QuerySourceExpression)

private fun QuerySource.join(type: JoinType, right: Table, on: ColumnDeclaring<Boolean>?) =
	QuerySource(database, table, JoinExpression(type, source, right.asExpression(), on?.asExpression()))

fun QuerySource.innerJoin(right: Table, on: ColumnDeclaring<Boolean>? = null) = join(JoinType.INNER_JOIN, right, on)

fun QuerySource.leftJoin(right: Table, on: ColumnDeclaring<Boolean>? = null) = join(JoinType.LEFT_JOIN, right, on)

/**
 * Table columns are selected under their labels, so rows can be read by column. With no columns
 * given, every column of the source table is selected.
 */
fun QuerySource.select(vararg columns: ColumnDeclaring<*>): Query {
	val declared = (if (columns.isEmpty()) table._columns else columns.asList()).map {
		ColumnDeclaringExpression(it.asExpression(), (it as? Column<*>)?.label)
	}
	return Query(database, SelectExpression(declared, source))
}

/**
 * The number of rows of the source that match [condition].
 */
fun QuerySource.count(condition: ColumnDeclaring<Boolean>): Int =
	select(count()).where(condition).execute { if (it.moveToNext()) it.row.getInt(0) else 0 }

fun QuerySource.count(condition: () -> ColumnDeclaring<Boolean>): Int = count(condition())
