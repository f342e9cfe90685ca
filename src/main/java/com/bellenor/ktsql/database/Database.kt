package com.bellenor.ktsql.database

import com.bellenor.ktsql.ConflictStrategy
import com.bellenor.ktsql.Row
import com.bellenor.ktsql.RowSet
import com.bellenor.ktsql.expression.DeleteExpression
import com.bellenor.ktsql.expression.InsertExpression
import com.bellenor.ktsql.expression.SqlExpression
import com.bellenor.ktsql.expression.UpdateExpression

/**
 * Runs statements built by the DSL against a concrete database.
 */
interface Database {
	/**
	 * Returns the number of deleted rows.
	 */
	fun executeDelete(expression: DeleteExpression): Int

	/**
	 * Returns the row id of the new row, or -1 when none was inserted.
	 */
	fun executeInsert(onConflict: ConflictStrategy, expression: InsertExpression): Long

	/**
	 * The row set is only valid inside [visitor].
	 */
	fun <R> executeQuery(expression: SqlExpression, visitor: (RowSet<Row>) -> R): R

	/**
	 * Returns the number of updated rows.
	 */
	fun executeUpdate(expression: UpdateExpression): Int
}
