package com.bellenor.ktsql

/**
 * A forward-readable set of result rows over a cursor; [row] reads the current position.
 */
interface RowSet<out Row> {
	val count: Int
	val position: Int
	val isAfterLast: Boolean
	val isBeforeFirst: Boolean
	val isClosed: Boolean
	val isFirst: Boolean
	val isLast: Boolean
	val row: Row
	fun close()
	fun move(offset: Int): Boolean
	fun moveToFirst(): Boolean
	fun moveToLast(): Boolean
	fun moveToNext(): Boolean
	fun moveToPosition(position: Int): Boolean
	fun moveToPrevious(): Boolean
}
