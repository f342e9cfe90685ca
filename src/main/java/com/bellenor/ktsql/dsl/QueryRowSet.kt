/*
 * Lets query results be read by table Column rather than only by index. QueryRowSet passes every
 * cursor property and move straight to the wrapped RowSet. QueryRow passes all Row members to the
 * wrapped row by delegation and adds lookups by Column.
 */
package com.bellenor.ktsql.dsl

import com.bellenor.ktsql.Row
import com.bellenor.ktsql.RowSet
import com.bellenor.ktsql.get
import com.bellenor.ktsql.isNull
import com.bellenor.ktsql.schema.Column

/**
 * The rows of a query; [row] reads the current one.
 */
class QueryRowSet(private val rowSet: RowSet<Row>) : RowSet<QueryRow> {
	override val count get() = rowSet.count
	override val position get() = rowSet.position
	override val isAfterLast get() = rowSet.isAfterLast
	override val isBeforeFirst get() = rowSet.isBeforeFirst
	override val isClosed get() = rowSet.isClosed
	override val isFirst get() = rowSet.isFirst
	override val isLast get() = rowSet.isLast
	/**
	 * This is built once, when the set is made, around whatever rowSet.row is at that time. It is
	 * not rebuilt when the cursor moves.
	 */
	override val row = QueryRow(rowSet.row)
	override fun close() = rowSet.close()
	override fun move(offset: Int) = rowSet.move(offset)
	override fun moveToFirst() = rowSet.moveToFirst()
	override fun moveToLast() = rowSet.moveToLast()
	override fun moveToNext() = rowSet.moveToNext()
	override fun moveToPosition(position: Int) = rowSet.moveToPosition(position)
	override fun moveToPrevious() = rowSet.moveToPrevious()
}

/**
 * A query row, read by index or by a selected table column.
 */
class QueryRow(private val row: Row) : Row by row {
	/**
	 * The three-argument call resolves to the imported top-level get, not to this one-argument
	 * operator, so it does not recurse.
	 */
	operator fun <C> get(column: Column<C>): C? = get(this, column, true)

	/**
	 * Like get, this calls the imported top-level isNull with the row and column.
	 */
	fun isNull(column: Column<*>) = isNull(this, column, true)
}
