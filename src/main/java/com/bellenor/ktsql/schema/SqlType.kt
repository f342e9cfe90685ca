/*
 * Maps each Kotlin value type to statement binding and row reading. The base class handles SQL
 * NULL once in bindArg and getResult, so the subclass hooks doBindArg and doGetResult only ever
 * see non-null values. typeCode is a java.sql.Types constant and is used only to bind NULL here.
 * Each plain type is a singleton; EnumSqlType is a class, because it needs the enum's Class to
 * rebuild constants.
 */
package com.bellenor.ktsql.schema

import com.bellenor.ktsql.Row
import com.bellenor.ktsql.SqlArgsBinder
import java.sql.Types

/**
 * How values of one Kotlin type are bound to statements and read back from rows.
 */
abstract class SqlType<T>(val typeCode: Int, val typeName: String) {

	/**
	 * A null value binds SQL NULL of [typeCode].
	 */
	fun bindArg(binder: SqlArgsBinder, index: Int, value: T?) {
		// Example: null passed to IntSqlType calls bindNull(index, Types.INTEGER).
		if (value == null) binder.bindNull(index, typeCode) else doBindArg(binder, index, value)
	}

	/**
	 * SQL NULL reads as null.
	 */
	fun getResult(row: Row, index: Int): T? = if (row.isNull(index)) null else doGetResult(row, index)

	protected abstract fun doBindArg(binder: SqlArgsBinder, index: Int, value: T)

	/**
	 * Called only after row.isNull(index) has returned false.
	 */
	protected abstract fun doGetResult(row: Row, index: Int): T

	/**
	 * The toString of a type is its typeName, for example "int" for IntSqlType.
	 */
	override fun toString() = typeName
}

object BooleanSqlType : SqlType<Boolean>(Types.BOOLEAN, "boolean") {
	override fun doBindArg(binder: SqlArgsBinder, index: Int, value: Boolean) = binder.bindBoolean(index, value)
	override fun doGetResult(row: Row, index: Int) = row.getBoolean(index)
}

object IntSqlType : SqlType<Int>(Types.INTEGER, "int") {
	override fun doBindArg(binder: SqlArgsBinder, index: Int, value: Int) = binder.bindInt(index, value)
	override fun doGetResult(row: Row, index: Int) = row.getInt(index)
}

object LongSqlType : SqlType<Long>(Types.BIGINT, "bigint") {
	override fun doBindArg(binder: SqlArgsBinder, index: Int, value: Long) = binder.bindLong(index, value)
	override fun doGetResult(row: Row, index: Int) = row.getLong(index)
}

object DoubleSqlType : SqlType<Double>(Types.DOUBLE, "double") {
	override fun doBindArg(binder: SqlArgsBinder, index: Int, value: Double) = binder.bindDouble(index, value)
	override fun doGetResult(row: Row, index: Int) = row.getDouble(index)
}

object TextSqlType : SqlType<String>(Types.VARCHAR, "text") {
	override fun doBindArg(binder: SqlArgsBinder, index: Int, value: String) = binder.bindString(index, value)
	/**
	 * The !! relies on getResult having already ruled out NULL at this index.
	 */
	override fun doGetResult(row: Row, index: Int) = row.getString(index)!!
}

object BytesSqlType : SqlType<ByteArray>(Types.BLOB, "bytes") {
	override fun doBindArg(binder: SqlArgsBinder, index: Int, value: ByteArray) = binder.bindBytes(index, value)
	override fun doGetResult(row: Row, index: Int) = row.getBytes(index)!!
}

/**
 * Stores an enum by its constant name, as the schema declares enum columns TEXT.
 */
class EnumSqlType<E : Enum<E>>(private val enumClass: Class<E>) : SqlType<E>(Types.VARCHAR, "enum") {
	/**
	 * Binds the constant name, so OrderType.ASCENDING is stored as "ASCENDING".
	 */
	override fun doBindArg(binder: SqlArgsBinder, index: Int, value: E) = binder.bindString(index, value.name)
	/**
	 * Enum.valueOf throws IllegalArgumentException when the stored text is not a constant name of
	 * enumClass.
	 */
	override fun doGetResult(row: Row, index: Int): E = java.lang.Enum.valueOf(enumClass, row.getString(index)!!)
}
