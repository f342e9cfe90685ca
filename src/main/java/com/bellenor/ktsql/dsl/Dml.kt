package com.bellenor.ktsql.dsl

import com.bellenor.ktsql.ConflictStrategy
import com.bellenor.ktsql.database.Database
import com.bellenor.ktsql.expression.ArgumentExpression
import com.bellenor.ktsql.expression.ColumnAssignmentExpression
import com.bellenor.ktsql.expression.DeleteExpression
import com.bellenor.ktsql.expression.InsertExpression
import com.bellenor.ktsql.expression.ScalarExpression
import com.bellenor.ktsql.expression.UpdateExpression
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.ktsql.schema.Table

/**
 * Collects the column values of an INSERT or UPDATE.
 */
open class AssignmentsBuilder {
	internal val assignments = ArrayList<ColumnAssignmentExpression<*>>()

	fun <C> set(column: Column<C>, value: C?) {
		assignments += ColumnAssignmentExpression(column.asExpression(), ArgumentExpression(value, column.sqlType))
	}
}

/**
 * The assignments and the WHERE condition of an UPDATE; without a condition every row is updated.
 */
class UpdateStatementBuilder : AssignmentsBuilder() {
	internal var condition: ScalarExpression<Boolean>? = null

	fun where(condition: ColumnDeclaring<Boolean>) {
		this.condition = condition.asExpression()
	}

	fun where(condition: () -> ColumnDeclaring<Boolean>) = where(condition())
}

/**
 * Returns the row id of the new row, or -1 when none was inserted.
 */
fun <T : Table> insert(database: Database, table: T, onConflict: ConflictStrategy, block: AssignmentsBuilder.(T) -> Unit): Long {
	val builder = AssignmentsBuilder().apply { block(table) }
	return database.executeInsert(onConflict, InsertExpression(table.asExpression(), builder.assignments))
}

/**
 * Returns the number of updated rows.
 */
fun <T : Table> update(database: Database, table: T, block: UpdateStatementBuilder.(T) -> Unit): Int {
	val builder = UpdateStatementBuilder().apply { block(table) }
	return database.executeUpdate(UpdateExpression(table.asExpression(), builder.assignments, builder.condition))
}

/**
 * Returns the number of deleted rows.
 */
fun <T : Table> delete(database: Database, table: T, predicate: (T) -> ColumnDeclaring<Boolean>): Int =
	database.executeDelete(DeleteExpression(table.asExpression(), predicate(table).asExpression()))

fun deleteAll(database: Database, table: Table): Int = database.executeDelete(DeleteExpression(table.asExpression(), null))
