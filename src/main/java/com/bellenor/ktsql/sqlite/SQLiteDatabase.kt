package com.bellenor.ktsql.sqlite

import com.bellenor.ktsql.SqlArgument
import com.bellenor.ktsql.database.Database
import com.bellenor.ktsql.expression.SqlExpression
import com.bellenor.ktsql.expression.SqlFormatter
import com.bellenor.ktsql.logging.Logger

/**
 * A database speaking SQLite's SQL; subclasses run the formatted statements.
 */
abstract class SQLiteDatabase(val logger: Logger) : Database {

	/**
	 * Returns the SQL with `?` placeholders and the arguments to bind to them, in order.
	 */
	fun formatExpression(
		expression: SqlExpression,
		beautifySql: Boolean = false,
		indentSize: Int = 2
	): Pair<String, List<SqlArgument<*>>> {
		val formatter = SqlFormatter(false, beautifySql, indentSize).visit(expression)
		return Pair(formatter.sql, formatter.parameters)
	}

	/**
	 * Returns the SQL with the values written in as literals.
	 */
	fun formatExpressionWithoutArgs(expression: SqlExpression, beautifySql: Boolean = false, indentSize: Int = 2): String =
		SqlFormatter(true, beautifySql, indentSize).visit(expression).sql
}
