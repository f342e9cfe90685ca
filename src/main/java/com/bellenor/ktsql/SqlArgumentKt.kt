@file:JvmName("SqlArgumentKt")

package com.bellenor.ktsql

import com.bellenor.ktsql.expression.ArgumentExpression

/**
 * Returns expression argument.
 */
internal val <T> ArgumentExpression<T>.argument
    get() = SqlArgument(this.sqlType, this.value)

/**
 * Iterates through all arguments in this list and
 * binds them to the given `binder` instance (associating
 * entries in list with sequential argument indexes
 * starting from 1).
 */
internal fun List<SqlArgument<*>>.bind(binder: SqlArgsBinder) =
        forEachIndexed {
            // Binder indexes are 1-based, so list position 0 binds to index 1, following the list
            // order.
            offset, expressionArgument -> expressionArgument.bind(binder, offset + 1)
        }
