/*
 * Holds a table or view name with an optional alias, and equality and hash use both. toString
 * gives the alias when it is set, so column qualifies a name as "alias.column" or "name.column".
 */
package com.bellenor.db.schema

open class TableOrView(val _name: String, val _alias: String?) {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            else -> other is TableOrView && _name == other._name && _alias == other._alias
        }

    override fun hashCode(): Int =
        31 * (_alias?.hashCode() ?: 0) + _name.hashCode()

    override fun toString(): String =
        this._alias ?: this._name

    public fun column(column: String): String =
        "${this}.${column}"
}
