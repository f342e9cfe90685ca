/*
 * Holds an in-memory table: a fixed list of named columns and a growing list of rows, each an
 * array with one value per column. Rows are added as raw arrays or built by callbacks over the
 * columns. Each row is wrapped in the inner DataRow, which reads the table's column names,
 * name-to-index map and label flag. DataRow's typed getters convert between numeric types,
 * narrowing only within range, and turn a Long into SQL date and time values.
 */
package com.bellenor.ktsql

import com.bellenor.ktsql.schema.Column
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp

class DataSet private constructor(
	private val isColumnLabelUsed: Boolean,
	private val cols: List<Col>
) : Iterable<DataSet.DataRow> {
	val columnCount get() = cols.count()
	private val rows = mutableListOf<DataRow>()
	val rowCount get() = rows.count()
	/**
	 * Built once at construction; a name shared by several columns maps to all their indexes, e.g.
	 * columns a, b, a give a → [0, 2].
	 */
	private val columnNameMap = ColumnNameMap(columnCount) { cols.elementAt(it).name }
	val columnNames = cols.map { it.name }.toTypedArray()
	public constructor(isColumnLabelUsed: Boolean, vararg columns: Column<*>) : this(isColumnLabelUsed, columns.map { Col(it) })
	public constructor(isColumnLabelUsed: Boolean, vararg columns: String) : this(isColumnLabelUsed, columns.map { Col(it) })

	/**
	 * Requires every column to come from a Column; a column made from a plain name makes this
	 * throw IllegalAccessException before any row is added.
	 */
	@Throws(IllegalAccessException::class)
	fun addRow(getValue: (Column<*>) -> Any?) {
		val data = Array(columnCount) {
			cols.elementAt(it).run {
				getValue(value ?: throw IllegalAccessException("$name cannot reference to a Column"))
			}
		}
		addRow(*data)
	}

	fun clear() = rows.run {
		iterator()
		clear()
	}

	operator fun get(rowIndex: Int) = rows[rowIndex]

	fun getColumnName(columnIndex: Int) = cols.elementAt(columnIndex).name

	fun single(): DataRow = singleOrNull() ?: throw NoSuchElementException()

	/**
	 * Returns the first row whenever at least one exists, and null for an empty set.
	 */
	fun singleOrNull(): DataRow? = when {
		size() > 0 -> {
			rows[0]
		}
		else -> {
			null
		}
	}

	fun size() = rows.size

	/**
	 * Works for name-only columns too, since the callback gets null for their Column.
	 */
	fun addRow(getValue: (Int, String, Column<*>?) -> Any?) {
		val data = Array(columnCount) {
			cols.elementAt(it).run {
				getValue(it, name, value)
			}
		}
		addRow(*data)
	}

	/**
	 * The value count must equal columnCount, or IllegalArgumentException is thrown; the spread
	 * into arrayOf copies the values, so later changes to the caller's array don't reach the
	 * stored row.
	 */
	fun addRow(vararg data: Any?) {
		data.run {
			when (size) {
				columnCount -> rows.add(DataRow(arrayOf(*this)))
				else -> throw IllegalArgumentException("data count doesn't match column count")
			}
		}
	}

	override fun iterator() = rows.iterator()

	class Col(val name: String, val value: Column<*>?) {
		constructor(name: String) : this(name, null)
		// Takes the column's label as its name.
		constructor(value: Column<*>) : this(value.label, value)
	}

	/**
	 * Collects columns in call order; build defaults isColumnLabelUsed to true.
	 */
	class Builder {
		private val cols = mutableListOf<Col>()
		fun build(isColumnLabelUsed: Boolean = true) = DataSet(isColumnLabelUsed, cols)
		fun column(vararg columns: String) {
			columns.forEach {
				cols.add(Col(it))
			}
		}
		fun column(vararg columns: Column<*>) {
			columns.forEach {
				cols.add(Col(it))
			}
		}
	}

	inner class DataRow(private val data: Array<Any?>) : Row {
		operator fun <C> get(column: Column<C>): C? = get(this, column, isColumnLabelUsed)

		/**
		 * A Short, Int or Long gives true when non-zero, e.g. 2L → true; null gives false, and any
		 * other non-Boolean value fails the cast.
		 */
		override fun getBoolean(columnIndex: Int) = data[columnIndex]?.let { it ->
			when (it) {
				is Short, is Int, is Long -> (it as Number).toLong() != 0L
				else -> it
			} as Boolean
		} ?: false

		override fun getBytes(columnIndex: Int) = data[columnIndex] as ByteArray?

		override val columnCount get() = columnNames.size

		override fun getColumnIndexes(columnName: String) = this@DataSet.columnNameMap[columnName]

		override fun getColumnName(columnIndex: Int) = columnNames[columnIndex]

		override val columnNames get() = this@DataSet.columnNames

		/**
		 * A Long is taken as milliseconds since the epoch; null stays null.
		 */
		override fun getDate(columnIndex: Int) = data[columnIndex]?.let { it ->
			when (it) {
				is Long -> java.sql.Date(it)
				else -> it
			} as Date?
		}

		override fun getDouble(columnIndex: Int) = data[columnIndex]?.let { it ->
			when (it) {
				is Short -> it.toDouble()
				is Int -> it.toDouble()
				is Long -> it.toDouble()
				is Float -> it.toDouble()
				else -> it
			} as Double
		} ?: 0.0

		/**
		 * A Double outside ±Float.MAX_VALUE, e.g. 1e39, throws TypeCastException; null gives 0f.
		 */
		override fun getFloat(columnIndex: Int) = data[columnIndex]?.let { it ->
			when (it) {
				is Short -> it.toFloat()
				is Int -> it.toFloat()
				is Long -> it.toFloat()
				is Double -> when (it) {
					in -Float.MAX_VALUE.toDouble()..Float.MAX_VALUE.toDouble() -> it.toFloat()
					else -> throw TypeCastException("Double cannot be cast to Float")
				}
				else -> it
			} as Float
		} ?: 0f

		/**
		 * A Long is narrowed only within Int range, so 3_000_000_000L throws TypeCastException;
		 * null gives 0.
		 */
		override fun getInt(columnIndex: Int) = data[columnIndex]?.let { it ->
			when (it) {
				is Short -> it.toInt()
				is Long -> when (it) {
					in Int.MIN_VALUE..Int.MAX_VALUE -> it.toInt()
					else -> throw TypeCastException("Long cannot be cast to Int")
				}
				else -> it
			} as Int
		} ?: 0

		override fun getLong(columnIndex: Int) = data[columnIndex]?.let { it ->
			when (it) {
				is Int -> it.toLong()
				is Short -> it.toLong()
				else -> it
			} as Long
		} ?: 0L

		override fun getObject(columnIndex: Int) = data[columnIndex]

		/**
		 * Int and Long values narrow only within Short range, so 40000 throws TypeCastException;
		 * null gives 0.
		 */
		override fun getShort(columnIndex: Int): Short = data[columnIndex]?.let { it ->
			when (it) {
				is Int -> when (it) {
					in Short.MIN_VALUE..Short.MAX_VALUE -> it.toShort()
					else -> throw TypeCastException("Int cannot be cast to Short")
				}
				is Long -> when (it) {
					in Short.MIN_VALUE..Short.MAX_VALUE -> it.toShort()
					else -> throw TypeCastException("Long cannot be cast to Short")
				}
				else -> it
			} as Short
		} ?: 0

		override fun getString(columnIndex: Int) = data[columnIndex] as String?

		override fun getTableName(columnIndex: Int) = ""

		override fun getTime(columnIndex: Int) = data[columnIndex]?.let { it ->
			when (it) {
				is Long -> java.sql.Time(it)
				else -> it
			} as Time?
		}

		override fun getTimestamp(columnIndex: Int) = data[columnIndex]?.let { it ->
			when (it) {
				is Long -> java.sql.Timestamp(it)
				else -> it
			} as Timestamp?
		}

		fun isNull(column: Column<*>) = isNull(this, column, isColumnLabelUsed)

		override fun isNull(columnIndex: Int) = data[columnIndex] == null
	}
}
