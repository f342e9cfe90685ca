/*
 * Defines read access to one row's values by column index, with typed getters, name lookups and
 * null checks; DataSet.DataRow implements it over an in-memory value array.
 */
package com.bellenor.ktsql

import java.sql.Date
import java.sql.Time
import java.sql.Timestamp

interface Row {
	val columnCount: Int
	/**
	 * For a stored null, DataRow answers non-nullable getters like this one with false, 0 or 0.0.
	 */
	fun getBoolean(columnIndex: Int): Boolean
	fun getBytes(columnIndex: Int): ByteArray?
	fun getColumnIndexes(columnName: String): List<Int>?
	fun getColumnName(columnIndex: Int): String
	val columnNames: Array<String>
	fun getDate(columnIndex: Int): Date?
	fun getDouble(columnIndex: Int): Double
	fun getFloat(columnIndex: Int): Float
	fun getInt(columnIndex: Int): Int
	fun getLong(columnIndex: Int): Long
	fun getObject(columnIndex: Int): Any?
	fun getShort(columnIndex: Int): Short
	fun getString(columnIndex: Int): String?
	fun getTableName(columnIndex: Int): String
	fun getTime(columnIndex: Int): Time?
	fun getTimestamp(columnIndex: Int): Timestamp?
	fun isNull(columnIndex: Int): Boolean
}
