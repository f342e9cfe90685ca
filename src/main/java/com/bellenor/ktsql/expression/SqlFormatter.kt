/*
 * A one-use visitor that walks an expression tree and appends SQL text to one builder. With
 * placeholders, it collects bound arguments in the same order as their `?` marks. visit dispatches
 * on the node type and recurses into children, and it returns the formatter so a caller can read
 * sql and parameters right after. The text and arguments build up across calls, so each statement
 * needs a new formatter. Operands that are operations get their own parentheses, so the tree's
 * shape, not SQL precedence, sets the grouping.
 */
package com.bellenor.ktsql.expression

import com.bellenor.ktsql.SqlArgument
import com.bellenor.ktsql.argument

/**
 * Writes an expression tree as SQLite SQL. Values go into [parameters] as `?` placeholders, unless
 * [inlineArguments] is set, in which case they are written as SQL literals (for fragments such as
 * join or order clauses that are handed on as plain text).
 */
class SqlFormatter(
	private val inlineArguments: Boolean,
	private val beautifySql: Boolean,
	private val indentSize: Int
) {
	private val builder = StringBuilder()
	/**
	 * The i-th entry is the value for the i-th `?` written to builder.
	 */
	private val arguments = ArrayList<SqlArgument<*>>()

	val sql: String get() = builder.toString()

	/**
	 * Returns the same list that visiting appends to, not a copy.
	 */
	val parameters: List<SqlArgument<*>> get() = arguments

	private fun write(text: String) {
		builder.append(text)
	}

	/**
	 * Starts a clause; with beautifySql each clause goes on its own line.
	 */
	private fun clause(keyword: String) {
		// Example: clause("WHERE ") writes " WHERE " on one line, or "\nWHERE " when beautifySql
		// is set.
		write(if (beautifySql) "\n$keyword" else " $keyword")
	}

	private fun <T> writeList(items: List<T>, visit: (T) -> Unit) {
		// Writes a separator before each item except the first. With beautifySql and indentSize 2,
		// the separator is ",\n" followed by two spaces.
		items.forEachIndexed { i, item ->
			if (i > 0) write(if (beautifySql) ",\n" + " ".repeat(indentSize) else ", ")
			visit(item)
		}
	}

	/**
	 * Writes an operand, in parentheses when it is itself an operation.
	 */
	private fun visitOperand(expr: ScalarExpression<*>) {
		// Columns, arguments, COUNT and CASE are written bare. Example: `!(a eq 1)` on table t
		// writes "NOT (t.a = ?)".
		if (expr is BinaryExpression<*> || expr is UnaryExpression<*> || expr is InListExpression) {
			write("(")
			visit(expr)
			write(")")
		} else {
			visit(expr)
		}
	}

	/**
	 * Any other node type throws IllegalArgumentException. ColumnAssignmentExpression is written
	 * only through insert and update.
	 */
	fun visit(expr: SqlExpression): SqlFormatter {
		when (expr) {
			is TableExpression -> {
				write(expr.name)
				expr.tableAlias?.let { write(" AS $it") }
			}
			is ColumnExpression<*> -> {
				// Qualifies the column with the alias when there is one, to match the "name AS
				// alias" written for the table.
				expr.table?.let { write("${it.tableAlias ?: it.name}.") }
				write(expr.name)
			}
			is ColumnDeclaringExpression<*> -> {
				visit(expr.expression)
				// For a selected Column, declaredName is its label. Column id of table users
				// writes "users.id AS users_id".
				expr.declaredName?.let { write(" AS $it") }
			}
			is ArgumentExpression<*> -> visitArgument(expr)
			is UnaryExpression<*> -> when (expr.type) {
				UnaryExpressionType.NOT -> {
					write("NOT ")
					visitOperand(expr.operand)
				}
				UnaryExpressionType.IS_NULL -> {
					visitOperand(expr.operand)
					write(" IS NULL")
				}
				UnaryExpressionType.IS_NOT_NULL -> {
					visitOperand(expr.operand)
					write(" IS NOT NULL")
				}
			}
			is BinaryExpression<*> -> {
				visitOperand(expr.left)
				write(" ${expr.type.sql} ")
				visitOperand(expr.right)
			}
			is InListExpression -> {
				visitOperand(expr.left)
				write(" IN (")
				writeList(expr.values) { visit(it) }
				write(")")
			}
			is CountExpression -> {
				write("COUNT(")
				// A null argument gives COUNT(*).
				expr.argument?.let { visit(it) } ?: write("*")
				write(")")
			}
			is CaseWhenExpression<*> -> {
				write("CASE")
				for ((condition, result) in expr.whenClauses) {
					write(" WHEN ")
					visit(condition)
					write(" THEN ")
					visit(result)
				}
				write(" END")
			}
			is OrderByExpression -> {
				visitOperand(expr.expression)
				write(" ${expr.orderType.sql}")
			}
			is JoinExpression -> {
				visit(expr.left)
				// The left source is written first, so a chain of joins reads in the order it was
				// built, as in "users INNER JOIN orders ON ...".
				clause(expr.type.sql + " ")
				visit(expr.right)
				expr.condition?.let {
					write(" ON ")
					visit(it)
				}
			}
			is SelectExpression -> visitSelect(expr)
			is InsertExpression -> {
				write("INSERT INTO ")
				visit(expr.table)
				write(" (")
				writeList(expr.assignments) { write(it.column.name) }
				write(") VALUES (")
				// Names and values follow the same order of assignments, so the i-th name pairs
				// with the i-th value. Names are written without a table qualifier.
				writeList(expr.assignments) { visit(it.expression) }
				write(")")
			}
			is UpdateExpression -> {
				write("UPDATE ")
				visit(expr.table)
				clause("SET ")
				writeList(expr.assignments) {
					write("${it.column.name} = ")
					visit(it.expression)
				}
				visitWhere(expr.where)
			}
			is DeleteExpression -> {
				write("DELETE FROM ")
				visit(expr.table)
				visitWhere(expr.where)
			}
			else -> throw IllegalArgumentException("Unsupported expression: $expr")
		}
		return this
	}

	private fun visitWhere(where: ScalarExpression<Boolean>?) {
		if (where != null) {
			clause("WHERE ")
			visit(where)
		}
	}

	private fun visitSelect(expr: SelectExpression) {
		write("SELECT ")
		// With no columns, this selects "*".
		if (expr.columns.isEmpty()) write("*") else writeList(expr.columns) { visit(it) }
		clause("FROM ")
		visit(expr.from)
		visitWhere(expr.where)
		if (expr.groupBy.isNotEmpty()) {
			clause("GROUP BY ")
			writeList(expr.groupBy) { visit(it) }
		}
		if (expr.orderBy.isNotEmpty()) {
			clause("ORDER BY ")
			writeList(expr.orderBy) { visit(it) }
		}
		// The limit is written into the text as a number, not bound as an argument.
		expr.limit?.let { clause("LIMIT $it") }
	}

	private fun visitArgument(expr: ArgumentExpression<*>) {
		if (!inlineArguments) {
			arguments += expr.argument
			write("?")
			return
		}
		write(
			when (val value = expr.value) {
				// Inline literals in SQLite form: Boolean is written as 1 or 0. A ByteArray
				// becomes a hex blob, so bytes {10, -1} give X'0aff'.
				null -> "NULL"
				is Boolean -> if (value) "1" else "0"
				is Number -> value.toString()
				is Enum<*> -> quote(value.name)
				is ByteArray -> value.joinToString("", "X'", "'") { "%02x".format(it) }
				else -> quote(value.toString())
			}
		)
	}

	/**
	 * Doubles each single quote, so it's becomes 'it''s'.
	 */
	private fun quote(text: String) = "'" + text.replace("'", "''") + "'"
}
