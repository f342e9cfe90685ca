package com.bellenor.ktsql.schema

import com.bellenor.ktsql.expression.TableExpression

/**
 * A table or view of the database, optionally under an alias. Subclasses declare their columns
 * with [column] and the typed helpers (text, long_, ...).
 */
open class Table(tableName: String, alias: String? = null) {
	val _name: String = tableName
	val _alias: String? = alias
	private val declaredColumns = ArrayList<Column<*>>()

	/**
	 * The declared columns in declaration order.
	 */
	val _columns: List<Column<*>> get() = declaredColumns

	fun <C> column(name: String, sqlType: SqlType<C>): Column<C> = Column(this, name, sqlType).also { declaredColumns += it }

	fun asExpression() = TableExpression(_name, _alias)

	/**
	 * The name columns are qualified with in SQL: the alias when there is one.
	 */
	override fun toString() = _alias ?: _name
}

fun Table.text(name: String): Column<String> = column(name, TextSqlType)

fun Table.long_(name: String): Column<Long> = column(name, LongSqlType)

fun Table.int_(name: String): Column<Int> = column(name, IntSqlType)

fun Table.boolean_(name: String): Column<Boolean> = column(name, BooleanSqlType)

fun Table.double_(name: String): Column<Double> = column(name, DoubleSqlType)

fun Table.bytes(name: String): Column<ByteArray> = column(name, BytesSqlType)
