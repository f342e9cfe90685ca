package com.bellenor.ktsql

/**
 * Maps each column name to the indexes of all columns that bear it.
 */
class ColumnNameMap(columnCount: Int, getColumnName: (Int) -> String) : Map<String, List<Int>> by create(columnCount, getColumnName) {
	companion object {
		private fun create(columnCount: Int, getColumnName: (Int) -> String): Map<String, List<Int>> {
			val map = HashMap<String, MutableList<Int>>()
			(0 until columnCount).forEach {
				val colName = getColumnName(it)
				// Indexes are appended in ascending order, so a repeated name keeps column order;
				// e.g. names a, b, a give a -> [0, 2].
				map.getOrPut(colName) { mutableListOf() }.add(it)
			}
			return map
		}
	}
}
