/*
 * Builds one entity query by collecting clauses (selection, arguments, order, limit, group-by,
 * references mask and a join source) in mutable fields through chained setters, then passes them
 * all to the Queryable when a result is asked for. Results come back synchronously, through
 * lifecycle-bound coroutines that query on IO and call back on Main, through a paging source, or
 * through LiveData and Flow wrappers that rerun a block against this same instance. The fields are
 * read at execution time, so a setter called after a LiveData or PagingSource is built changes
 * later reruns. The join text comes from the newer From chain when one is attached, else from the
 * deprecated SQLJoin.
 */
package com.bellenor.model.orm.query

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource

import com.bellenor.db.schema.SQLJoin
import com.bellenor.db.schema.TableOrView
import com.bellenor.ktsql.expression.JoinExpression
import com.bellenor.ktsql.expression.JoinType
import com.bellenor.ktsql.expression.OrderByExpression
import com.bellenor.ktsql.expression.QuerySourceExpression
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.ktsql.schema.Table
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Entity
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.paging.LimitOffsetPagingSource
import com.bellenor.paging.PagingQuery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * The constructor is internal, so instances come from this module. The observeTables default
 * applies only when a caller passes no table names.
 */
class Query<T : Entity> internal constructor(
    private val table: String,
    private val queryable: Queryable<T>,
    private val observeTables: Array<String>? = null
) {

    /**
     * Forwarded to getList and getSingle but not to getCount, so count() and paging counts ignore
     * it.
     */
    private var allowMemoryChanges = false

    private var join: SQLJoin? = null
    private var from: From? = null
    private var selection: String? = null
    private var selectionArgs: Array<out Any?>? = null
    private var order: String? = null
    /**
     * Stays -1 until limit() is called and is forwarded unchanged to every Queryable call.
     */
    private var limit = -1
    private var groupBy: String? = null
    private var referencesMask = 0

    fun allowMemoryChanges(allowMemoryChanges: Boolean): Query<T> {
        this.allowMemoryChanges = allowMemoryChanges
        return this
    }

    fun <R> asLiveData(
        scope: CoroutineScope?,
        tables: Array<String>,
        block: Query<T>.() -> R
    ): LiveData<R> {
        // An empty tables array falls back to observeTables, or to this query's own table. For
        // example, with no names and observeTables null, the LiveData observes arrayOf(table).
        return CoreDatabase.createLiveData(scope, tableNames(*tables)) { block(this@Query) }
    }

    fun <R> asLiveData(
        scope: CoroutineScope?,
        networkFetcher: NetworkFetcher<R>,
        tables: Array<String>,
        block: Query<T>.() -> R
    ): ResourceLiveData<R> {
        return CoreDatabase.createLiveData(scope, tableNames(*tables), networkFetcher) { block(this@Query) }
    }

    fun <R> asFlow(
        tables: Array<String>,
        block: Query<T>.() -> R
    ): Flow<R> {
        return CoreDatabase.createFlow(tableNames(*tables)) { block(this@Query) }
    }

    @Deprecated("Too complicated to use", ReplaceWith("from().join()"))
    fun join(space: SQLJoin.AliasSpace): Query<T> {
        return join(space.mainTableAlias, space.builder)
    }

    /**
     * 子语句: JOIN
     */
    @Deprecated("Too complicated to use", ReplaceWith("from().join()"))
    fun join(alias: String, builder: SQLJoin.Builder): Query<T> {
        // Replaces any earlier join. The builder configures the new SQLJoin before it is stored.
        this.join = SQLJoin(table, alias).also { builder.invoke(it) }
        return this
    }

    fun executeAsList(): ArrayList<T> {
        return queryable.getList(
            getJoinAlias(),
            getJoinContent(),
            selection,
            selectionArgs, order, limit, groupBy, referencesMask,
            allowMemoryChanges, null
        )
    }

    fun executeAsList(lifecycleOwner: LifecycleOwner, listener: MultiQueryListener<T>) {
        // lifecycleScope cancels this coroutine when the owner is destroyed, so the listener may
        // then never be called.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                executeAsList()
            }
            listener.onQueried(result)
        }
    }

    fun executeAsOne(): T? {
        return queryable.getSingle(
            getJoinAlias(),
            getJoinContent(),
            selection, selectionArgs, order, limit, groupBy, referencesMask,
            allowMemoryChanges
        )
    }

    fun executeAsOne(lifecycleOwner: LifecycleOwner, listener: SingleQueryListener<T?>) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                executeAsOne()
            }
            listener.onQueried(result)
        }
    }

    fun asPagingSource(vararg tables: String): PagingSource<Int, T> {
        val queryCallable = object : PagingQuery<T> {
            // Each sync block runs inside CoreDatabase.transaction.
            override fun <R> sync(block: () -> R): R = CoreDatabase.transaction(block)

            override fun queryCount(): Int {
                return queryable.getCount(
                    getJoinAlias(), getJoinContent(),
                    selection,
                    selectionArgs, order, limit, groupBy, referencesMask
                )
            }

            override fun queryPage(limit: Int, offset: Int): List<T> {
                return queryable.getList(
                    getJoinAlias(), getJoinContent(),
                    selection,
                    selectionArgs, order, this@Query.limit, groupBy, referencesMask,
                    allowMemoryChanges,
                    LimitOffset(limit, offset)
                )
            }
        }

        // The source is tied to the invalidation tracker for the resolved table names, so writes
        // to those tables can invalidate it.
        return LimitOffsetPagingSource(
            queryCallable, CoreDatabase.invalidationTracker, tableNames(*tables)
        )
    }

    fun count(): Int {
        return queryable.getCount(
            getJoinAlias(), getJoinContent(),
            selection, selectionArgs, order, limit, groupBy, referencesMask
        )
    }

    private fun tableNames(vararg tables: String): Array<String> {
        return if (tables.isEmpty()) {
            // An empty observeTables array counts as absent. For example, observeTables = [] with
            // table "user" gives ["user"].
            observeTables?.takeIf { it.isNotEmpty() } ?: arrayOf(table)
        } else {
            arrayOf(*tables)
        }
    }

    private fun getJoinAlias(): String? {
        // A From alias takes precedence over a deprecated SQLJoin alias when both are set.
        return from?.sourceTable?._alias ?: join?.mainTable?._alias
    }

    // The join chain starts from a placeholder table, which is cut off the formatted SQL
    private fun getJoinContent(from: From): String? {
        // A null expression (From with no joins) gives null. removePrefix strips the placeholder
        // only when the formatted text starts with it exactly.
        return from.expression
            ?.let { CoreDatabase.formatExpressionWithoutArgs(it) }
            ?.removePrefix("__placeholder__")
    }

    private fun getJoinContent(): String? {
        // A From without joins yields null here, so control falls through to the deprecated join.
        from?.let { getJoinContent(it) }?.let {
            return it
        }

        return join?.getContent()
    }

    fun from(table: Table): From {
        // Both entry points reject a table other than the one this query was built for, so join
        // aliases stay bound to the queried table.
        if (table._name != this.table) {
            throw IllegalArgumentException("Table or View not match, ${this.table} is expected, but get ${table._name}")
        }
        // The From is not stored yet. It is attached only when one of its where() methods runs.
        return From(table)
    }

    fun groupBy(groupBy: String?): Query<T> {
        this.groupBy = groupBy
        return this
    }

    fun selection(selection: String?): Query<T> {
        this.selection = selection
        return this
    }

    fun selectionArgs(selectionArgs: Array<out Any?>?): Query<T> {
        this.selectionArgs = selectionArgs
        return this
    }

    fun order(order: String?): Query<T> {
        this.order = order
        return this
    }

    fun orderBy(vararg orders: OrderByExpression): Query<T> {
        // Passing no expressions clears the ordering. Otherwise each expression is formatted
        // without arguments, trimmed, and joined with ", ": formatted texts "a" and "b" become "a,
        // b".
        this.order = if (orders.isEmpty()) null else orders.joinToString(", ") {
            CoreDatabase.formatExpressionWithoutArgs(it).trim()
        }

        return this
    }

    fun limit(limit: Int): Query<T> {
        this.limit = limit
        return this
    }

    fun referencesMask(referencesMask: Int): Query<T> {
        this.referencesMask = referencesMask
        return this
    }

    @Deprecated(message = "Replaced by ksql")
    fun from(alias: TableOrView): JoinExpr =
        if (alias._name == this.table) {
            // JoinExpr wraps this same SQLJoin instance, so its join calls change the query's
            // stored join.
            this.join = SQLJoin(alias)
            JoinExpr(this.join!!)
        } else throw IllegalArgumentException("Table or View not match, ${this.table} is expected, but get ${alias._name}")

    @Deprecated("This class is deprecated")
    inner class JoinExpr(private val join: SQLJoin) {
        fun join(table: TableOrView, on: String): JoinExpr {
            this.join.join(table, on)
            return this
        }

        fun leftOuterJoin(table: TableOrView, on: String): JoinExpr {
            this.join.leftOuterJoin(table, on)
            return this
        }

        fun where(selection: String?, vararg selectionArgs: Any?): Query<T> {
            this@Query.selection(selection)
            // Unlike Query.where, empty varargs here keep any previously set arguments rather than
            // clearing them.
            if (selectionArgs.isNotEmpty()) {
                this@Query.selectionArgs(selectionArgs)
            }
            return this@Query
        }
    }

    /**
     * A From is never changed in place. Each join returns a new From that nests the previous
     * expression as the left side.
     */
    inner class From(
        val sourceTable: Table,
        val expression: QuerySourceExpression? = null,
    ) {
        /**
         * The first join has no expression yet, so a placeholder table stands in as the left side,
         * and getJoinContent later cuts it away.
         */
        private fun join(joinType: JoinType, table: Table, on: ColumnDeclaring<Boolean>?): From {
            return From(
                this.sourceTable,
                JoinExpression(
                    joinType,
                    expression ?: Table("__placeholder__").asExpression(),
                    table.asExpression(),
                    on?.asExpression()
                )
            )
        }

        fun innerJoin(table: Table, on: ColumnDeclaring<Boolean>? = null): From {
            return join(JoinType.INNER_JOIN, table, on)
        }

        fun leftJoin(table: Table, on: ColumnDeclaring<Boolean>? = null): From {
            return join(JoinType.LEFT_JOIN, table, on)
        }

        fun where(condition: () -> ColumnDeclaring<Boolean>): Query<T> {
            return where(condition())
        }

        fun where(condition: ColumnDeclaring<Boolean>): Query<T> {
            // 引用 From 对象到外部
            this@Query.from = this@From
            return this@Query.where(condition)
        }

        fun where(selection: String?, selectionArgs: Array<out Any?>?): Query<T> {
            // 引用 From 对象到外部
            this@Query.from = this@From
            return this@Query.where(selection, selectionArgs)
        }

        /**
         * This attaches the join chain without setting any condition. The existing selection and
         * arguments stay as they are.
         */
        fun where(): Query<T> {
            // 引用 From 对象到外部
            this@Query.from = this@From
            return this@Query
        }
    }

    fun where(condition: () -> ColumnDeclaring<Boolean>): Query<T> {
        where(condition())
        return this
    }

    fun where(condition: ColumnDeclaring<Boolean>): Query<T> {
        // The condition is rendered to SQL text plus bound arguments. Only each argument's value
        // is kept for selectionArgs.
        val (sql, arguments) = CoreDatabase.formatExpression(condition.asExpression())
        selection(sql)
        if (arguments.isNotEmpty()) {
            selectionArgs(arguments.map { it.value }.toTypedArray())
        } else {
            // With no bound arguments, old arguments are cleared so they cannot pair with the new
            // selection.
            selectionArgs(null)
        }

        return this
    }

    fun where(selection: String?, selectionArgs: Array<out Any?>?): Query<T> {
        this.selection = selection
        // Both null and an empty array store null, so the two cases reach the Queryable the same
        // way.
        if (!selectionArgs.isNullOrEmpty()) {
            this.selectionArgs = selectionArgs
        } else {
            this.selectionArgs = null
        }

        return this
    }
}
