package com.bellenor.ktsql

import java.sql.Date
import java.sql.Time
import java.sql.Timestamp

/**
 * Binds argument values to statement variables by index.
 */
interface SqlArgsBinder {
    /**
     * Binds the variable at the given `index` location
     * to SQL NULL of the given `sqlType`.
     */
    fun bindNull(index: Int, sqlType: Int)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindBoolean(index: Int, value: Boolean)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindInt(index: Int, value: Int)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindLong(index: Int, value: Long)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindShort(index: Int, value: Short)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindFloat(index: Int, value: Float)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindDouble(index: Int, value: Double)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindString(index: Int, value: String)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindBytes(index: Int, value: ByteArray)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindDate(index: Int, value: Date)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindTime(index: Int, value: Time)
    /**
     * Binds the variable at the given `index` location
     * to the given `value`.
     */
    fun bindTimestamp(index: Int, value: Timestamp)
}
