package com.bellenor.ktsql

import com.bellenor.ktsql.schema.SqlType

/**
 * Data class holding the argument value along with its specified
 * type.
 *
 * Instances of this class generated where [ArgumentExpression]
 * instances are bound to variables, paired with sql types specified
 * in variables.
 */
data class SqlArgument<T>(
        val sqlType: SqlType<T>,
        val value: T?
) {
    /**
     * Binds this argument instance to the given [index] using provided
     * [binder] implementation.
     *
     * Delegates binding work to the [sqlType] [SqlType.bindArg] implementation.
     *
     * @see SqlType.bindArg
     */
    fun bind(binder: SqlArgsBinder, index: Int) {
        // A null value is passed through unchanged, and sqlType.bindArg decides how it is bound.
        this.sqlType.bindArg(binder, index, this.value)
    }

    /**
     * Returns the value String representation of this argument.
     */
    override fun toString() = "$value: ${sqlType}"
}
