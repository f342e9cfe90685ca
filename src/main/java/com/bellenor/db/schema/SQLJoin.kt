/*
 * Builds the FROM part of a SQL query as text: a main table or view, optionally aliased, followed
 * by joins in the order they were added. Each join call stores a Join in the private list and
 * returns it. getContent renders that list, and toString puts getFromTable in front of it, so all
 * joins must be added before rendering. table and view only create TableOrView values and add
 * nothing to the list.
 */
package com.bellenor.db.schema

/**
 * @property mainTable can be a table or a view
 */
class SQLJoin (val mainTable: TableOrView) {

    @Deprecated("It's too complicated to use, change to use generated table or view classes instead")
    fun interface Builder {
        operator fun invoke(sqlJoin: SQLJoin)
    }

    /**
     * Insertion order here is the clause order in the output.
     */
    private val joins: MutableList<Join> = mutableListOf()

    /**
     * @param on  It can be anything a single "ON" expression string such as
     * *Account.AccountColumns.ID + " = " + Style.StyleColumns.ACCOUNT_ID
     * or more complicated such as
     * * Account.AccountColumns.ID + " = " + Style.StyleColumns.ACCOUNT_ID + " AND " +
     * * Account.AccountColumns.NAME + " = " + "abc"
     */
    fun join(type: Type, table: TableOrView, on: String): Join =
        Join(type, table, on).apply {
            joins.add(this)
        }

    fun innerJoin(table: TableOrView, on: String): Join {
        return join(Type.INNER_JOIN, table, on)
    }

    fun leftOuterJoin(table: TableOrView, on: String): Join {
        return join(Type.LEFT_OUTER_JOIN, table, on)
    }

    fun table(name: String, alias: String?) =
        TableOrView(name, alias)

    fun view(name: String, alias: String?) =
        TableOrView(name, alias)

    fun join(table: TableOrView, on: String): Join =
        join(Type.INNER_JOIN, table, on)

    fun getFromTable(): String {
        // A null alias and an empty alias both fall back to the bare name; name account with alias
        // a gives "account AS a".
        return if (!mainTable._alias.isNullOrEmpty()) {
            "${mainTable._name} AS ${mainTable._alias}"
        } else {
            mainTable._name
        }
    }

    fun getContent(): String {
        val builder = StringBuilder()
        // Clauses are separated by single spaces, and with no joins the result is an empty string.
        joins.forEachIndexed { i, join ->
            if (i > 0) {
                builder.append(" ")
            }
            builder.apply {
                // Type overrides toString, so this writes JOIN or LEFT OUTER JOIN.
                append(join.type)
                append(" ")
                append(join.tableOrView._name)
                if (!join.tableOrView._alias.isNullOrEmpty()) {
                    append(" AS ")
                    append(join.tableOrView._alias)
                }
                append(" ON ")
                append(join.on)
            }

        }
        return builder.toString()
    }

    /**
     * With no joins this ends in a trailing space; with one inner join on style s the output is
     * "account AS a JOIN style AS s ON <on>".
     */
    override fun toString(): String = "${getFromTable()} ${getContent()}"

    enum class Type(val value: String) {
        INNER_JOIN("JOIN"),
        LEFT_OUTER_JOIN("LEFT OUTER JOIN");

        override fun toString(): String = value
    }

    /**
     * Being inner, each Join keeps a reference to the SQLJoin that created it.
     */
    inner class Join(val type: Type, val tableOrView: TableOrView, val on: String)

    constructor(table: String, tableAlias: String?) : this(TableOrView(table, tableAlias))

    @Deprecated("It's too complicated to use, change to use generated table or view classes instead")
    interface AliasSpace {
        val builder: Builder

        val mainTableAlias: String
    }
}
