/*
 * Immutable limit and offset pair with value equality and copy.
 */
package com.bellenor.model.orm.query

data class LimitOffset(val limit: Int, val offset: Int)
